// Stand-in for the Bukkit server API: a shape of three rows of three, a space for an empty slot.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) { this.result = result; }

	public ItemStack getResult() { return result; }

	public void shape(String... shape) { this.shape = shape; }

	public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

	/** The grid holds nine materials row by row, null for an empty slot. */
	public boolean matches(Material[] grid) {
		for (int i = 0; i < 9; i++) {
			if (grid[i] != ingredients.get(shape[i / 3].charAt(i % 3))) {
				return false;
			}
		}
		return true;
	}
}
