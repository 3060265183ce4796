// Stand-in for the Bukkit server API: the enchantments that the plug-ins name, with their highest level.
package org.bukkit.enchantments;

public enum Enchantment {
	FIRE_ASPECT(2), DURABILITY(3), DAMAGE_ALL(5), DIG_SPEED(5);

	private final int maxLevel;

	Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

	public int getMaxLevel() { return maxLevel; }
}
