/*
 * Builds a menu item of one material that carries a display name and exactly two lore lines.
 */
package quatero.lowding.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	
	public static ItemStack createItem(String name, String lore1, String lore2, Material material) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore1, lore2));
		// getItemMeta hands out a copy, so the edits only take hold once it is set back.
		item.setItemMeta(meta);
		return item;
	}
}
