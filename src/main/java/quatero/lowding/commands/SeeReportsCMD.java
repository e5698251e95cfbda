package quatero.lowding.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import quatero.lowding.utils.SendReport;

public class SeeReportsCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("seereports") && sender instanceof Player) {
			// Returning false makes Bukkit print the command's usage text, so any argument is
			// rejected that way.
			if(args.length != 0) {
				return false;
			} else if(args.length == 0) {
				Player player = (Player)sender;
				
				if(player.hasPermission("lionreport.seecmd")) {
				
					player.openInventory(SendReport.reports);
				} else {
					player.sendMessage("§cYou don't have the permission");
				}
			}
		}
		
		return true;
	}

}
