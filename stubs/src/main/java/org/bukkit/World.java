// Stand-in for the Bukkit server API: the one world, which plays effects and counts down primed TNT.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.TNTPrimed;

public class World {
	private final List<TNTPrimed> primed = new ArrayList<TNTPrimed>();

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " at " + location);
	}

	public TNTPrimed spawn(Location location, Class<TNTPrimed> type) {
		TNTPrimed tnt = new TNTPrimed(location);
		primed.add(tnt);
		System.out.println("spawned TNTPrimed at " + location);
		return tnt;
	}

	public void tick() { primed.removeIf(TNTPrimed::tick); }
}
