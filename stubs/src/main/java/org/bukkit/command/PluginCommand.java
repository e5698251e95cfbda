/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Null until set, unlike Bukkit's owning-plugin default.
	 */
	public CommandExecutor getExecutor() {
		return executor;
	}
}
