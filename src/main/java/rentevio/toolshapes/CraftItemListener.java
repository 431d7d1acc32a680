/*
 * Fills in the output of this plugin's recipes while the crafting grid is being prepared. Shape
 * recipes copy the centre tool's data and meta onto the result, then set the recipe's name and
 * lore. Upgrade recipes append the upgrade lore to a tool that already has a shape. Any other
 * input blanks the result.
 */
package rentevio.toolshapes;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemListener implements Listener{

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onCraftItem(PrepareItemCraftEvent event) {
		Recipe r = event.getRecipe();
		if (r == null) { return; }
		if (!(r instanceof ShapedRecipe)) { return; }
		ShapedRecipe recipe = (ShapedRecipe) r;
		// Matching is by recipe key, so each key in ToolShapes must be unique.
		ShapedRecipe matchRecipe = null;
		for (ShapedRecipe toolRecipe : ToolShapes.toolRecipes) {
			if (recipe.getKey().equals(toolRecipe.getKey())) {
				matchRecipe = toolRecipe;
			}
		}
		if (matchRecipe != null) {
			RecipeWithLoreString loreRecipe = (RecipeWithLoreString) matchRecipe;
			// In a crafting table view, slot 0 is the result and slot 5 is the grid centre, where
			// every shape puts the tool.
			ItemStack actualInput = event.getView().getItem(5);
			ItemStack actualResult = event.getView().getItem(0);
			actualResult.setData(actualInput.getData());
			ItemMeta meta = actualInput.getItemMeta();
			meta.setDisplayName(loreRecipe.getDisplayName());
			// setLore replaces any lore the tool had with the single shape tag.
			meta.setLore(Arrays.asList(loreRecipe.getLoreString()));
			actualResult.setItemMeta(meta);
		}
		else {
			for (ShapedRecipe upgradeRecipe : ToolShapes.upgradeRecipes) {
				if (recipe.getKey().equals(upgradeRecipe.getKey())) {
					matchRecipe = upgradeRecipe;
				}
			}
			
			if (matchRecipe != null) {
				ItemStack actualInput = event.getView().getItem(5);
				ItemMeta meta = actualInput.getItemMeta();
				List<String> lores = meta.getLore();
				if (lores != null
				&& (lores.contains(TopDrillRecipe.LORE_STRING)
				||  lores.contains(BottomDrillRecipe.LORE_STRING)
				||  lores.contains(HammerRecipe.LORE_STRING))) {
					if (!lores.contains(UpgradedDrillRecipe.LORE_STRING)) {
						ItemStack actualResult = event.getView().getItem(0);
						// The input's meta, with its name and enchantments, goes onto the result
						// with the upgrade tag added.
						lores.add(UpgradedDrillRecipe.LORE_STRING);
						meta.setLore(lores);
						actualResult.setData(actualInput.getData());
						actualResult.setItemMeta(meta);
						return;
					}
				}
				
				// if it got this far, the tool is not a shaped tool or is already upgraded
				event.getInventory().setResult(new ItemStack(Material.AIR));
			}
		}
	}
}
