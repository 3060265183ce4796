// Stand-in for the Bukkit server API: an op has every permission.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Location location;
	private boolean op;
	private int level;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public PlayerInventory getInventory() { return inventory; }

	public Location getLocation() { return location; }

	public void setOp(boolean op) { this.op = op; }

	/**
	 * Ignores the name; Bukkit also checks permissions granted to the player individually.
	 */
	public boolean hasPermission(String name) { return op; }

	public int getLevel() { return level; }

	public void setLevel(int level) { this.level = level; }

	public void openWorkbench(Location location, boolean force) {
		System.out.println(getName() + " opens a workbench");
	}
}
