// Stands in for the Bukkit API: a recipe of three rows, each character an ingredient or a space for an empty slot.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
	private final NamespacedKey key;
	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<>();
	private String[] rows;

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.key = key;
		this.result = result;
	}

	public void shape(String... rows) {
		this.rows = rows;
	}

	public void setIngredient(char key, Material ingredient) {
		// Unlike Bukkit, accepts a key missing from the shape.
		ingredients.put(key, ingredient);
	}

	public NamespacedKey getKey() {
		return key;
	}

	public ItemStack getResult() {
		return result;
	}

	public String[] getShape() {
		return rows;
	}

	public Map<Character, Material> getIngredientMap() {
		return ingredients;
	}
}
