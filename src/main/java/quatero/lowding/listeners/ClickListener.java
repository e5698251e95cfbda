/*
 * Routes every inventory click made by a player through a chain of checks on the clicked item's
 * material and display name and the inventory's title. The checks cover the reports list, the
 * reset confirmation, the bug menu and the report menu. Fixed-reason items send a report at once.
 * The personalised-reason and bug items instead add the player to LionReport's pending collections
 * and start a 200-tick timer, leaving ChatListener to take their next chat message. Matched clicks
 * are cancelled so menu items cannot be taken. Each branch returns except the two bug branches,
 * whose items cannot match any later check.
 */
package quatero.lowding.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.scheduler.BukkitRunnable;

import quatero.lowding.spigot.LionReport;
import quatero.lowding.utils.SendReport;

public class ClickListener implements Listener {
	
	/**
	 * The plugin argument is not kept; the scheduler and shared state use
	 * LionReport.getInstance().
	 */
	public ClickListener(LionReport pl) {}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	private void onClick(InventoryClickEvent e) throws EventException {
		if(e.getWhoClicked() instanceof Player) {
			final Player player = (Player)e.getWhoClicked();
			
			// A click outside any inventory has no clicked inventory, and every check below
			// dereferences it.
			if(e.getClickedInventory() == null) {
				return;
			}
			if(e.getClickedInventory().getTitle() == null) {
				return;
			}
			
			// Computed for every click. The report menu title "§eSteve" becomes "Steve"; for any
			// other menu it is whatever online player, if any, the stripped title matches, else
			// null.
			final Player reported = Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§e", ""));
			
			if(e.getClickedInventory().getType().equals(InventoryType.CREATIVE)) {
				return;
			}
			if(e.getCurrentItem() == null) {
				return;
			}
			if(e.getCurrentItem().getItemMeta() == null) {
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			
			// Both the title and the identity of SendReport.reports are checked. The skull's
			// display name with "§c" removed names the player to teleport to. The skull is removed
			// only when that player is online, and the click is cancelled either way.
			if(e.getCurrentItem().getType().equals(Material.SKULL_ITEM) && e.getClickedInventory().getTitle().equals("§bReports List") && e.getClickedInventory().equals(SendReport.reports)) {
				final Player tpPlayer = Bukkit.getPlayer(e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", ""));
				if(tpPlayer != null) {
					e.getClickedInventory().remove(e.getCurrentItem());
					player.teleport(tpPlayer.getLocation());
				}
				e.setCancelled(true);
				return;
			}
			
			// Any of the three YES slots clears the whole shared reports inventory; the title
			// check confines this to the confirmation menu.
			if(e.getCurrentItem().getType().equals(Material.GREEN_RECORD) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§aYES") && e.getClickedInventory().getTitle().equals("§bConfirmation")) {
				SendReport.reports.clear();
				player.sendMessage("§aCleared reports list.");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			// NO closes the menu and leaves the reports untouched.
			if(e.getCurrentItem().getType().equals(Material.RECORD_4) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§cNO") && e.getClickedInventory().getTitle().equals("§bConfirmation")) {
				player.closeInventory();
				player.sendMessage("§cCancelled.");
				e.setCancelled(true);
				return;
			}
			// Bug report menu
			if(e.getCurrentItem().getType().equals(Material.GOLDEN_APPLE) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eClient oriented bug")) {
				// Only a player with no pending bug prompt is added; ChatListener's onChatBug
				// consumes their next message.
				if(LionReport.getInstance().bugPlayers.contains(player.getUniqueId()) == false) {
					LionReport.getInstance().bugPlayers.add(player.getUniqueId());
					
					player.sendMessage("§m§e----------------------------");
					player.sendMessage("§6You have §e§l10 SECONDES §6to write in the chat the bug that you've found.");
					player.sendMessage("§m§e----------------------------");
					player.closeInventory();
					e.setCancelled(true);
					
					// 200 ticks is ten seconds at 20 ticks per second. The task removes the flag
					// and warns only if ChatListener has not already consumed it.
					new BukkitRunnable()
					{
						
						public void run()
						{
							if(LionReport.getInstance().bugPlayers.contains(player.getUniqueId())) {
								LionReport.getInstance().bugPlayers.remove(player.getUniqueId());
								player.sendMessage("§cThe 10 SECONDS has ended. You did'nt specified any reason. Cancelling report.");
							}
						}
					}.runTaskLater(LionReport.getInstance(), 200L);
				} else {
					// A click while a prompt is pending clears it instead of starting another, so
					// the player must click once more to begin.
					player.sendMessage("§cError occured: re-try");
					LionReport.getInstance().bugPlayers.remove(player.getUniqueId());
					e.setCancelled(true);
				}
			}
			
			// Same flow as the client branch; SendBug receives only the player and message, not
			// which category was chosen.
			if(e.getCurrentItem().getType().equals(Material.APPLE) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eServer oriented bug")) {
				if(LionReport.getInstance().bugPlayers.contains(player.getUniqueId()) == false) {
					LionReport.getInstance().bugPlayers.add(player.getUniqueId());
					
					player.sendMessage("§m§e----------------------------");
					player.sendMessage("§6You have §e§l10 SECONDES §6to write in the chat the bug that you've found.");
					player.sendMessage("§m§e----------------------------");
					player.closeInventory();
					e.setCancelled(true);
					
					new BukkitRunnable()
					{
						
						public void run()
						{
							if(LionReport.getInstance().bugPlayers.contains(player.getUniqueId())) {
								LionReport.getInstance().bugPlayers.remove(player.getUniqueId());
								player.sendMessage("§cThe 10 SECONDS has ended. You did'nt specified any reason. Cancelling report.");
							}
						}
					}.runTaskLater(LionReport.getInstance(), 200L);
				} else {
					player.sendMessage("§cError occured: re-try");
					LionReport.getInstance().bugPlayers.remove(player.getUniqueId());
					e.setCancelled(true);
				}
			}
			
			// The header item only has its click cancelled.
			if(e.getCurrentItem().getType().equals(Material.TORCH) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§2Select the type of the bug that you've found")) {
				e.setCancelled(true);
				return;
			}
			
			// The reason is passed as fixed text. reported comes from the menu title and may be
			// null if the target left after the menu opened.
			if(e.getCurrentItem().getType().equals(Material.DIAMOND_AXE) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eKillAura")) {
				SendReport.sendReport(player, reported, "KillAura");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			if(e.getCurrentItem().getType().equals(Material.GOLD_BOOTS) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eSpeedHack")) {
				SendReport.sendReport(player, reported, "SpeedHack");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			if(e.getCurrentItem().getType().equals(Material.STONE_SWORD) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eReach")) {
				SendReport.sendReport(player, reported, "Reach");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			if(e.getCurrentItem().getType().equals(Material.DIAMOND_SWORD) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eAimBot")) {
				SendReport.sendReport(player, reported, "AimBot");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			if(e.getCurrentItem().getType().equals(Material.SUGAR_CANE) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eNoSlowDown")) {
				SendReport.sendReport(player, reported, "NoSlowDown");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			if(e.getCurrentItem().getType().equals(Material.FEATHER) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§eFlight")) {
				SendReport.sendReport(player, reported, "Flight");
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			
			if(e.getCurrentItem().getType().equals(Material.BOOK) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§bPersonalised reason.")) {
				// Requires the target still online and no reason already pending. The map stores
				// the target's name rather than the Player, so ChatListener looks them up again.
				if(reported != null && LionReport.getInstance().reasonPlayers.contains(player.getUniqueId()) == false) {
					LionReport.getInstance().reasonPlayers.add(player.getUniqueId());
					
					player.sendMessage("§m§e----------------------------");
					player.sendMessage("§eYou have §6§l10 SECONDES §eto write in the chat the reason of your report.");
					player.sendMessage("§m§e----------------------------");
					player.closeInventory();
					LionReport.getInstance().reportPlayers.put(player.getUniqueId(), reported.getName());
					
					new BukkitRunnable()
					{
						
						public void run()
						{
							// The warning shows only when both entries remain. The task then
							// removes the flag and stops, which is enough for ChatListener to
							// ignore later chat. The map entry is removed here only when the flag
							// was already gone.
							if(LionReport.getInstance().reasonPlayers.contains(player.getUniqueId()) && LionReport.getInstance().reportPlayers.containsKey(player.getUniqueId())) {
								player.sendMessage("§cThe 10 SECONDS has ended. You did'nt specified any reason. Cancelling report.");
							}
							if(LionReport.getInstance().reasonPlayers.contains(player.getUniqueId())) {
								LionReport.getInstance().reasonPlayers.remove(player.getUniqueId());
								return;
							}
							if(LionReport.getInstance().reportPlayers.containsKey(player.getUniqueId())) {
								LionReport.getInstance().reportPlayers.remove(player.getUniqueId());
								return;
							}
						}
					}.runTaskLater(LionReport.getInstance(), 200L);
					
					e.setCancelled(true);
				} else {
					// Reached when the target is offline or a reason is already pending. Clearing
					// the flag lets the next click start fresh.
					LionReport.getInstance().reasonPlayers.remove(player.getUniqueId());
					player.sendMessage("§cUnknown error while sending your report. Please retry.");
					e.setCancelled(true);
					player.closeInventory();
				}
			}
		}
	}
}
