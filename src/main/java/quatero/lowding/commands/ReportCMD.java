package quatero.lowding.commands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import quatero.lowding.utils.Items;

public class ReportCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		
		if(sender instanceof Player && cmd.getName().equalsIgnoreCase("report")) {
			Player player = (Player)sender;
			
			// Exactly one argument is required, so the nested length check below is always true
			// once reached.
			if(args.length != 1) {
				player.sendMessage("§cUsage: /report <Player>");
			} else {
			
				if(args.length == 1) {
					// Bukkit.getPlayer looks up an online player by name and returns null when
					// none matches, which the else branch reports back to the sender.
					Player tPlayer = Bukkit.getPlayer(args[0]);
					
					if(tPlayer != null) {
						// The title is "§e" followed by the target's name, e.g. "§eSteve".
						// ClickListener removes "§e" to get "Steve" back, so this format and that
						// replace call must change together.
						Inventory inventory = Bukkit.createInventory(null, 2 * 9, "§e" + tPlayer.getName());
						
						// Slots 0 to 2 and 6 to 8 fill the two ends of the top row. The book at
						// slot 13 is the centre of the second row.
						inventory.setItem(0, Items.createItem("§eKillAura", "§6Report that player for KillAura", "§6Or Forcefield", Material.DIAMOND_AXE));
						inventory.setItem(1, Items.createItem("§eReach", "§6Report that player for Reach hacks", "§6If he's hitting players from big distance", Material.STONE_SWORD));
						inventory.setItem(2, Items.createItem("§eAimBot", "§6Report that player if his aim", "§6is sketchy ", Material.DIAMOND_SWORD));
	
						inventory.setItem(6, Items.createItem("§eSpeedHack", "§6Report that player", "§6if hes SpeedHacking", Material.GOLD_BOOTS));
						inventory.setItem(7, Items.createItem("§eFlight", "§6Report that player ", "§6if h'es using reach hacks", Material.FEATHER));
						inventory.setItem(8, Items.createItem("§eNoSlowDown", "§6Report this player", "§6if he's running abnormally", Material.SUGAR_CANE));
						
						inventory.setItem(13, Items.createItem("§bPersonalised reason.", "§6Use this if the player is using", "§6a hack that is not listed before", Material.BOOK));
						
						player.openInventory(inventory);
					} else {
						player.sendMessage("§cThe player §l" + args[0] + " §cIs invalid");
					}
				}
			}
		}
		
		// Returning true in every case keeps Bukkit from printing the usage text; the usage
		// message above is sent by hand instead.
		return true;
	}

}
