/*
 * Opens a bug report menu for a player who runs the reportbug command: a header item and one item
 * per bug category. ClickListener recognises these items by material and display name and then
 * waits for the player's chat message. A sender that is not a player gets no menu and no reply.
 */
package quatero.lowding.commands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import quatero.lowding.utils.Items;

public class BugreportCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		
		
		if(cmd.getName().equalsIgnoreCase("reportbug")) {
			if(sender instanceof Player) {
				Player player = (Player)sender;
				// 2 * 9 gives 18 slots in two rows. Slot 4 is the middle of the top row, and 11
				// and 15 sit either side of the centre of the second row (slots 9 to 17).
				Inventory inventory = Bukkit.createInventory(null, 2 * 9, "§bFound a bug?");
				
				inventory.setItem(4, Items.createItem("§2Select the type of the bug that you've found", "§e-Server oriented", "§e-Client oriented", Material.TORCH));
				inventory.setItem(11, Items.createItem("§eServer oriented bug", "§6-Bugs that are concerned by the server(Glitch, stcuk..)", "§aClick !", Material.APPLE));
				inventory.setItem(15, Items.createItem("§eClient oriented bug", "§6-Bugs that are concerned by the client(Crash, Lag..)", "§aClick !", Material.GOLDEN_APPLE));
				
				player.openInventory(inventory);
			}
		}
		
		// Always true, so Bukkit never prints the command's usage text, even for the console.
		return true;
	}

}
