/*
 * Plugin entry point: onLoad stores the running plugin in a static field so that static helpers
 * can read its config through getInstance(). onEnable writes the default config and compares the
 * first declared author against a fixed name. It then binds the command executors that config
 * enables and registers the chat and click listeners, passing them this plugin. The three public
 * collections, keyed by player UUID, are shared mutable state that other classes reach through the
 * instance.
 */
package quatero.lowding.spigot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import quatero.lowding.commands.BugreportCMD;
import quatero.lowding.commands.ReportCMD;
import quatero.lowding.commands.ResetReports;
import quatero.lowding.commands.SeeReportsCMD;
import quatero.lowding.listeners.ChatListener;
import quatero.lowding.listeners.ClickListener;

public class LionReport extends JavaPlugin{

	/**
	 * These are plain, unsynchronized collections; final fixes only the references, not their
	 * contents.
	 */
	public final ArrayList<UUID> reasonPlayers = new ArrayList<>();
	public final HashMap<UUID,String> reportPlayers = new HashMap<>();
	public final ArrayList<UUID> bugPlayers = new ArrayList<>();
	public static LionReport instance;
	
	
	/**
	 * onLoad runs before onEnable, so the instance is set before any command or listener can call
	 * getInstance().
	 */
	@Override
	public void onLoad() {
		//INSTANCE
		instance = this;
		super.onLoad();
	}
	
	@Override
	public void onEnable() {
		
		//CONFIG
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		
		//AUTHOR CHECK
		if(!getDescription().getAuthors().get(0).equals("SampleMaker")) {
			// Only the first entry of the author list is compared.
			log("§cPlugin Damaged. The real author is SampleMaker");
			pm.disablePlugin(this);
		}
		
		//COMMANDS REGISTERING
		if(getConfig().getBoolean("options.report")) this.getCommand("report").setExecutor(new ReportCMD());
		// When a toggle is false, that command is left without an executor.
		if(getConfig().getBoolean("options.bugreport")) this.getCommand("reportbug").setExecutor(new BugreportCMD());
		if(getConfig().getBoolean("options.seereports")) this.getCommand("seereports").setExecutor(new SeeReportsCMD());
		// resetreports gets an executor no matter what the config says.
		this.getCommand("resetreports").setExecutor(new ResetReports());
		
		//EVENTS REGISTERING
		pm.registerEvents(new ChatListener(this), this);
		pm.registerEvents(new ClickListener(this), this);
		
		
		log(" ");
		log("§bThe §eLion§3Report §bPlugin started succefully");
		log("§aVersion: §d"+getDescription().getVersion());
		log(" ");
		
		
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		//LionReport is now off :<
		super.onDisable();
	}
	
	public static LionReport getInstance() {
		return instance;
	}
	private void log(String log) {
		// Sending to the console sender lets the § colour codes render in the server log.
		Bukkit.getServer().getConsoleSender().sendMessage(log);
	}
}
