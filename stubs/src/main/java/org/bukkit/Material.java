// Stand-in for the Bukkit server API: the materials that the plug-ins name.
package org.bukkit;

public enum Material {
	AIR, EMERALD, DIAMOND, STICK, FLINT_AND_STEEL, SULPHUR, BOOK,
	DIAMOND_SWORD, IRON_SWORD, IRON_PICKAXE, IRON_AXE, IRON_SPADE;

	public int getId() { return ordinal(); }
}
