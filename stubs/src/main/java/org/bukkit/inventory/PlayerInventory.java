// Stand-in for the Bukkit server API: 36 slots, one of them held.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int held;

	public ItemStack getItem(int slot) { return slots[slot]; }

	public ItemStack getItemInHand() { return slots[held] == null ? new ItemStack(Material.AIR, 0) : slots[held]; }

	public void setItemInHand(ItemStack stack) { slots[held] = stack; }

	public void setHeldItemSlot(int slot) { held = slot; }

	/** Each stack goes onto the first similar one, else into the first empty slot. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			ItemStack similar = null;
			for (ItemStack slot : slots) {
				if (similar == null && slot != null && slot.isSimilar(stack)) {
					similar = slot;
				}
			}
			int empty = Arrays.asList(slots).indexOf(null);
			if (similar != null) {
				similar.setAmount(similar.getAmount() + stack.getAmount());
			} else if (empty >= 0) {
				slots[empty] = stack;
			}
		}
	}

	/** Takes each stack's amount from similar stacks in slot order. */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].isSimilar(stack)) {
					int taken = Math.min(left, slots[i].getAmount());
					left -= taken;
					slots[i].setAmount(slots[i].getAmount() - taken);
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}
}
