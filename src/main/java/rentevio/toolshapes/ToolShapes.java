/*
 * Plugin entry point. Two static arrays build every shape and upgrade recipe when the class loads.
 * onEnable registers the break and craft listeners and adds all the recipes to the server. The
 * recipes yield plain tools: CraftItemListener adds the lore that gives them shapes, finding these
 * same objects by key. BlockBreakListener reads that lore when blocks are mined.
 */
package rentevio.toolshapes;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public final class ToolShapes extends JavaPlugin{
	
	/**
	 * Shape recipes for stone, iron, golden and diamond pickaxes and shovels, each paired with its
	 * own ingot, gem or cobblestone. The 24 keys must stay distinct because crafting is matched by
	 * key. Every entry must implement RecipeWithLoreString, since CraftItemListener casts to it.
	 */
	public static ShapedRecipe[] toolRecipes = new ShapedRecipe[] {
		new HammerRecipe(Material.DIAMOND_PICKAXE, Material.DIAMOND, NamespacedKey.minecraft("diamond_hammer")),
		new HammerRecipe(Material.GOLDEN_PICKAXE, Material.GOLD_INGOT, NamespacedKey.minecraft("golden_hammer")),
		new HammerRecipe(Material.IRON_PICKAXE, Material.IRON_INGOT, NamespacedKey.minecraft("iron_hammer")),
		new HammerRecipe(Material.STONE_PICKAXE, Material.COBBLESTONE, NamespacedKey.minecraft("stone_hammer")),
		
		new HammerRecipe(Material.DIAMOND_SHOVEL, Material.DIAMOND, NamespacedKey.minecraft("diamond_excavator")),
		new HammerRecipe(Material.GOLDEN_SHOVEL, Material.GOLD_INGOT, NamespacedKey.minecraft("golden_excavator")),
		new HammerRecipe(Material.IRON_SHOVEL, Material.IRON_INGOT, NamespacedKey.minecraft("iron_excavator")),
		new HammerRecipe(Material.STONE_SHOVEL, Material.COBBLESTONE, NamespacedKey.minecraft("stone_excavator")),
		
		new TopDrillRecipe(Material.DIAMOND_PICKAXE, Material.DIAMOND, NamespacedKey.minecraft("diamond_top_drill")),
		new TopDrillRecipe(Material.GOLDEN_PICKAXE, Material.GOLD_INGOT, NamespacedKey.minecraft("golden_top_drill")),
		new TopDrillRecipe(Material.IRON_PICKAXE, Material.IRON_INGOT, NamespacedKey.minecraft("iron_top_drill")),
		new TopDrillRecipe(Material.STONE_PICKAXE, Material.COBBLESTONE,NamespacedKey.minecraft("stone_top_drill")),
		
		new TopDrillRecipe(Material.DIAMOND_SHOVEL, Material.DIAMOND, NamespacedKey.minecraft("diamond_top_scoop")),
		new TopDrillRecipe(Material.GOLDEN_SHOVEL, Material.GOLD_INGOT, NamespacedKey.minecraft("golden_top_scoop")),
		new TopDrillRecipe(Material.IRON_SHOVEL, Material.IRON_INGOT, NamespacedKey.minecraft("iron_top_scoop")),
		new TopDrillRecipe(Material.STONE_SHOVEL, Material.COBBLESTONE, NamespacedKey.minecraft("stone_top_scoop")),
		
		new BottomDrillRecipe(Material.DIAMOND_PICKAXE, Material.DIAMOND, NamespacedKey.minecraft("diamond_bottom_drill")),
		new BottomDrillRecipe(Material.GOLDEN_PICKAXE, Material.GOLD_INGOT, NamespacedKey.minecraft("golden_bottom_drill")),
		new BottomDrillRecipe(Material.IRON_PICKAXE, Material.IRON_INGOT, NamespacedKey.minecraft("iron_bottom_drill")),
		new BottomDrillRecipe(Material.STONE_PICKAXE, Material.COBBLESTONE, NamespacedKey.minecraft("stone_bottom_drill")),
		
		new BottomDrillRecipe(Material.DIAMOND_SHOVEL, Material.DIAMOND, NamespacedKey.minecraft("diamond_bottom_scoop")),
		new BottomDrillRecipe(Material.GOLDEN_SHOVEL, Material.GOLD_INGOT, NamespacedKey.minecraft("golden_bottom_scoop")),
		new BottomDrillRecipe(Material.IRON_SHOVEL, Material.IRON_INGOT, NamespacedKey.minecraft("iron_bottom_scoop")),
		new BottomDrillRecipe(Material.STONE_SHOVEL, Material.COBBLESTONE, NamespacedKey.minecraft("stone_bottom_scoop")),
	};
	
	/**
	 * Upgrades exist only for iron and diamond tools. They use full blocks, which sets them apart
	 * from the top drill grid that shares their shape. The array is really an
	 * UpgradedDrillRecipe[], so storing any other ShapedRecipe in it throws ArrayStoreException.
	 */
	public static ShapedRecipe[] upgradeRecipes = new UpgradedDrillRecipe[] {
		new UpgradedDrillRecipe(Material.DIAMOND_PICKAXE, Material.DIAMOND_BLOCK, NamespacedKey.minecraft("upgraded_diamond_drill")),
		new UpgradedDrillRecipe(Material.IRON_PICKAXE, Material.IRON_BLOCK, NamespacedKey.minecraft("upgraded_iron_drill")),
		new UpgradedDrillRecipe(Material.DIAMOND_SHOVEL, Material.DIAMOND_BLOCK, NamespacedKey.minecraft("upgraded_diamond_scoop")),
		new UpgradedDrillRecipe(Material.IRON_SHOVEL, Material.IRON_BLOCK, NamespacedKey.minecraft("upgraded_iron_excavator")),
	};
	
	@Override
    public void onEnable() {
		BlockBreakListener listener = new BlockBreakListener();
		getServer().getPluginManager().registerEvents(listener, this);
		
		CraftItemListener craftItemListener = new CraftItemListener();
		getServer().getPluginManager().registerEvents(craftItemListener, this);
		
		// Without the craft listener registered above, these recipes would yield tools with no
		// lore and no shape.
		for (ShapedRecipe recipe : toolRecipes) {
			getServer().addRecipe(recipe);
		}
		
		for (ShapedRecipe recipe : upgradeRecipes) {
			getServer().addRecipe(recipe);
		}
		
		getLogger().info("ToolShapes plugin was enabled.");
    }
	
	@Override
    public void onDisable() {
		getLogger().info("ToolShapes plugin was disabled.");
    }
}
