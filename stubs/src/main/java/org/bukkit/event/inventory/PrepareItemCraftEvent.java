// Stands in for the Bukkit API: a crafting grid matches a recipe.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class PrepareItemCraftEvent extends Event {
	private final Recipe recipe;
	private final InventoryView view;
	private final CraftingInventory inventory;

	// slots: the result, then the grid row by row
	public PrepareItemCraftEvent(Recipe recipe, ItemStack[] slots) {
		this.recipe = recipe;
		this.view = new InventoryView(slots);
		this.inventory = new CraftingInventory(slots);
	}

	public Recipe getRecipe() {
		return recipe;
	}

	public InventoryView getView() {
		return view;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}
}
