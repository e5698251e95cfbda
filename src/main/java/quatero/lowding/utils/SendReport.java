/*
 * Delivers a player report. It rejects a missing target or a self-report, alerts staff, confirms
 * to the reporter, and adds a skull item to one static inventory that every viewer shares.
 */
package quatero.lowding.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class SendReport {
	
	/**
	 * The inventory is created once, at class initialization, and holds 45 slots. Once all slots
	 * are full, the leftover map that addItem returns is ignored, so new reports stop appearing.
	 */
	public static final Inventory reports = Bukkit.createInventory(null, 45, "§bReports List");
	
	@SuppressWarnings("deprecation")
	public static void sendReport(Player reporter,Player reported,String reason) {
		if(reported == null) {
			reporter.sendMessage("§cUnknown error while sending your report. Please retry.");
		} else if(reported == reporter) {
			reporter.sendMessage("§cAre you trying to report Yourself?");
	    }else {
    	// Breaks after the first player with lionreport.see, so only one is told; one head is
    	// added even with none online.
    	for(Player x: Bukkit.getOnlinePlayers()) {
    		if(x.hasPermission("lionreport.see")) {
    			x.sendMessage("§e§l" + reporter.getName()+" §6has reported §e§l"+reported.getName()+" §6for §b§l"+reason+".");
    			x.playSound(x.getLocation(), Sound.LEVEL_UP, 10, 10);
    			break;
    		}
    	}
    	reporter.sendMessage("§6We succefully received your report against §e§l"+reported.getName()+"§6.");
    	// Each accepted report adds one item, so reporting the same player twice gives two
    	// entries.
    	reports.addItem(Items.createItem("§c"+reported.getName(),"§6Reported by §e"+reporter.getName()+" §6For: §e"+reason,"-§aClick to teleport",Material.SKULL_ITEM));
	    }
		
    }
}
