/*
 * Recipe for the hammer shape, with the tool ringed by eight ore items. BlockBreakListener checks
 * the returned lore to break a square around each mined block.
 */
package rentevio.toolshapes;

import com.sun.istack.NotNull;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class HammerRecipe extends ShapedRecipe implements RecipeWithLoreString {
	
	static String LORE_STRING = "3x3";

	public HammerRecipe(Material pickaxe, Material ore, @NotNull NamespacedKey key) {
		super(key, new ItemStack(pickaxe, 1));
		this.shape(new String[] {"ooo","opo","ooo"});
		this.setIngredient('o', ore);
		this.setIngredient('p', pickaxe);
	}

	@Override
	public String getLoreString() {
		return LORE_STRING;
	}

	@Override
	public String getDisplayName() {
		return "3x3 Hammer";
	}
}
