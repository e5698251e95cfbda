package quatero.lowding.commands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import quatero.lowding.utils.Items;

public class ResetReports implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("resetreports")) {
			if(sender instanceof Player) {
				if(((Player) sender).hasPermission("lionreport.reset")) {
					
					
					// Nine slots is a single row: YES items at slots 0 to 2 and NO items at 6 to
					// 8. ClickListener acts on the "§bConfirmation" title together with each
					// item's material and display name, so all three must stay matched there.
					Inventory inventory = Bukkit.createInventory(null, 9, "§bConfirmation");
					inventory.setItem(0, Items.createItem("§aYES", "§aConfirm", "", Material.GREEN_RECORD));
					inventory.setItem(1, Items.createItem("§aYES", "§aConfirm", "", Material.GREEN_RECORD));
					inventory.setItem(2, Items.createItem("§aYES", "§aConfirm", "", Material.GREEN_RECORD));
					
					inventory.setItem(8, Items.createItem("§cNO", "§cCancel", "", Material.RECORD_4));
					inventory.setItem(7, Items.createItem("§cNO", "§cCancel", "", Material.RECORD_4));
					inventory.setItem(6, Items.createItem("§cNO", "§cCancel", "", Material.RECORD_4));
					
					((Player) sender).openInventory(inventory);
				}
			}
		}
		
		return true;
	}

}
