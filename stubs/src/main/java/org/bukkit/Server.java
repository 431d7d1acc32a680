// Stands in for the Bukkit API and the Minecraft server's part: loading a plugin and crafting.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<ShapedRecipe> recipes = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}

	// reads plugin.yml from the class path, creates its main class and enables it
	public JavaPlugin loadPlugin() throws Exception {
		Properties description = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.setServer(this);
		Bukkit.server = this;
		plugin.onEnable();
		return plugin;
	}

	// grid: nine stacks row by row, null for an empty slot; returns the result slot, null when no recipe matches
	public ItemStack craftItem(ItemStack... grid) {
		for (ShapedRecipe recipe : recipes) {
			String slots = String.join("", recipe.getShape());
			boolean matches = true;
			for (int i = 0; i < 9; i++) {
				// Slot by slot against three rows, so unlike Minecraft a shape is neither shifted
				// nor mirrored.
				matches &= recipe.getIngredientMap().get(slots.charAt(i)) == (grid[i] == null ? null : grid[i].getType());
			}
			if (matches) {
				ItemStack[] view = new ItemStack[10];
				view[0] = new ItemStack(recipe.getResult());
				System.arraycopy(grid, 0, view, 1, 9);
				pluginManager.callEvent(new PrepareItemCraftEvent(recipe, view));
				return view[0];
			}
		}
		return null;
	}
}
