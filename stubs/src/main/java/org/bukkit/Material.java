/* Stand-in for the Bukkit 1.8 API (stubs/). */
package org.bukkit;

public enum Material {
	TORCH, APPLE, GOLDEN_APPLE, DIAMOND_AXE, STONE_SWORD, DIAMOND_SWORD, GOLD_BOOTS, FEATHER, SUGAR_CANE, BOOK, GREEN_RECORD, RECORD_4, SKULL_ITEM
}
