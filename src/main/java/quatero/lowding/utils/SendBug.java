/*
 * Handles a player's bug report by notifying staff and thanking the reporter. When
 * options.savebugs is true, it also writes the report to its own YAML file under
 * plugins/LionReport/Bugs. The setting is read through the plugin's static instance, so calls must
 * come after the plugin has loaded.
 */
package quatero.lowding.utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import quatero.lowding.spigot.LionReport;

public class SendBug {
	public static void sendBug(Player bugger,String bug) {
		// Only the first online player holding lionreport.bug is notified; the reporter is thanked
		// and the bug saved once, even with none online.
		for(Player ps: Bukkit.getOnlinePlayers()) {
    		if(ps.hasPermission("lionreport.bug")) {
    			ps.sendMessage("§e§l" + bugger.getName()+"§6 Has found a new bug! ");
    			ps.sendMessage("§6The bug: §e§l: "+bug);
    			ps.playSound(ps.getLocation(), Sound.NOTE_PIANO, 10, 10);
    			break;
    		}
    	}
		bugger.sendMessage("§bThank you for reporting that bug !");
		saveBugs(bugger,bug);
	}
	private static void saveBugs(Player bugger, String bug) {
		
		final SimpleDateFormat timeStamp = new SimpleDateFormat("yyyy_MM_dd-HH:mm:ss");
		final Calendar cal = Calendar.getInstance();
		
		//Check if can or not save bugs
		if(LionReport.getInstance().getConfig().getBoolean("options.savebugs")) {
		File myFile;
		YamlConfiguration myFileConfiguration;
		Random rand = new Random();
		//Initialize the directory
		File bugdir = new File("plugins//LionReport//Bugs");
		if(!bugdir.exists()) bugdir.mkdirs();
		//Initialize the bug file
		myFile = new File("plugins//LionReport//Bugs//" + bugger.getName() + "_" + rand.nextInt(9999) + ".yml");
		// Loading a file that does not exist yet yields an empty configuration, which is then
		// filled and saved.
		myFileConfiguration = YamlConfiguration.loadConfiguration(myFile);
		if(!myFile.exists()) {
			try {
				myFile.createNewFile();
				
				myFileConfiguration.set("Founder", bugger.getName());
				// Four accented letters are swapped for plain ones before storing; for example
				// "été" becomes "ete".
				myFileConfiguration.set("The_Bug", bug.replace("é", "e").replace("à", "a").replace("è", "e").replace("ù", "u"));
				myFileConfiguration.set("Found_on", timeStamp.format(cal.getTime()));
				
				myFileConfiguration.save(myFile);
			} catch (IOException e) {
				// A write failure is only printed to the console; the reporter has already been
				// thanked.
				e.printStackTrace();
			}
		}
		}
	}
}
