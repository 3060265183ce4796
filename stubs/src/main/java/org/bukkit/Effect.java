// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Effect {
	POTION_BREAK
}
