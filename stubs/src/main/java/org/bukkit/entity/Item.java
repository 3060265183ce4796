// Stand-in for the Bukkit server API: a stack lying on the ground.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item {
	private final ItemStack stack;
	private final Location location;
	private int pickupDelay;

	public Item(ItemStack stack, Location location) {
		this.stack = stack;
		this.location = location;
	}

	public ItemStack getItemStack() { return stack; }

	public Location getLocation() { return location; }

	public int getPickupDelay() { return pickupDelay; }

	public void setPickupDelay(int ticks) { pickupDelay = ticks; }
}
