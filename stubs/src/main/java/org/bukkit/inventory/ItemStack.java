// Stand-in for the Bukkit server API: type, amount, durability, display name and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private String name;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		durability = stack.durability;
		name = stack.name;
		enchantments.putAll(stack.enchantments);
	}

	public Material getType() { return type; }

	public void setType(Material type) { this.type = type; }

	public int getTypeId() { return type.getId(); }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public void setDurability(short durability) { this.durability = durability; }

	public ItemMeta getItemMeta() { return type == Material.AIR ? null : new ItemMeta(name); }

	/**
	 * Copies only the display name and returns nothing. Bukkit's setItemMeta returns a boolean and
	 * applies the whole meta.
	 */
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }

	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException(enchantment + " has no level " + level);
		}
		enchantments.put(enchantment, level);
	}

	/** Same type, durability, name and enchantments: the amount aside. */
	public boolean isSimilar(ItemStack stack) {
		return type == stack.type && durability == stack.durability && Objects.equals(name, stack.name)
				&& enchantments.equals(stack.enchantments);
	}

	@Override
	public String toString() {
		// Prints its own compact form, unlike Bukkit's ItemStack{TYPE x N} form.
		String text = type + " x" + amount + (name == null ? "" : " \"" + name + "\"")
				+ (durability == 0 ? "" : " durability " + durability);
		for (Map.Entry<Enchantment, Integer> enchantment : enchantments.entrySet()) {
			text += " " + enchantment.getKey() + " " + enchantment.getValue();
		}
		return text;
	}
}
