/*
 * Captures the next chat message of a player who was prompted for a free-text report reason or bug
 * description. It hands the message to SendReport or SendBug and cancels it so it stays out of
 * public chat. The pending state lives in LionReport's reasonPlayers, reportPlayers and
 * bugPlayers, which ClickListener fills and its ten-second timers empty.
 */
package quatero.lowding.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import quatero.lowding.spigot.LionReport;
import quatero.lowding.utils.SendBug;
import quatero.lowding.utils.SendReport;

public class ChatListener implements Listener {
	
	/**
	 * The plugin argument is not kept; shared state is reached through LionReport.getInstance().
	 */
	public ChatListener(LionReport pl) {}
	
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	private void onChat(AsyncPlayerChatEvent e) {
		
		final Player player = e.getPlayer();
		
		// Both entries are needed: reasonPlayers marks the prompt as open and reportPlayers holds
		// the target's name. Once the timer has removed the flag, the message passes through as
		// normal chat.
		if(LionReport.getInstance().reasonPlayers.contains(player.getUniqueId()) && LionReport.getInstance().reportPlayers.containsKey(player.getUniqueId())) {
			e.setCancelled(true);
			// The target is looked up again by the stored name, so it is null if they have left
			// since clicking.
			final Player reported = Bukkit.getPlayer(LionReport.getInstance().reportPlayers.get(player.getUniqueId()));
			SendReport.sendReport(player, reported, e.getMessage());
			// Removing both entries makes the capture one-shot; a second message is ordinary chat.
			LionReport.getInstance().reasonPlayers.remove(player.getUniqueId());
			LionReport.getInstance().reportPlayers.remove(player.getUniqueId());
		}
	}
	
	/**
	 * Both handlers ignore cancelled events, so whichever runs second skips a message the first
	 * has cancelled. One message never yields both a report and a bug report.
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	private void onChatBug(AsyncPlayerChatEvent e) {
		
		final Player player = e.getPlayer();
				
		if(LionReport.getInstance().bugPlayers.contains(player.getUniqueId())) {
			SendBug.sendBug(player, e.getMessage());
			LionReport.getInstance().bugPlayers.remove(player.getUniqueId());
			e.setCancelled(true);
		}
	}
}
