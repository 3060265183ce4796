// Stand-in for the Bukkit server API: primed TNT explodes when its fuse is counted down to 0 or below.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed {
	private final Location location;
	private int fuseTicks = 80;

	public TNTPrimed(Location location) { this.location = location; }

	public void setFuseTicks(int fuseTicks) { this.fuseTicks = fuseTicks; }

	/** Counts one tick down; true when it has exploded. */
	public boolean tick() {
		if (--fuseTicks > 0) {
			return false;
		}
		System.out.println("TNT explodes at " + location);
		return true;
	}
}
