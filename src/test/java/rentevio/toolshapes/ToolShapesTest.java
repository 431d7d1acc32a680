/*
 * Checks the ToolShapes plugin against the stubbed server, which loads it from plugin.yml before
 * each test. Tools come from server crafting, using grids built from nine-character patterns.
 * Mining fires a PlayerInteractEvent with the clicked face, then a BlockBreakEvent on the centre
 * of a stone cube, and reports which cube places turned to air. One test registers this class as a
 * listener that plays a second plugin cancelling breaks by x.
 */
package rentevio.toolshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ToolShapesTest implements Listener {
	
	// crafting grids, row by row: o is the ore, p the tool
	static final String AROUND = "oooopoooo";
	static final String ROW_ABOVE = "ooo p    ";
	static final String ROW_BELOW = "    p ooo";
	
	/**
	 * JUnit makes a fresh instance for each test, so each test gets its own server, recipe list
	 * and listeners.
	 */
	private final Server server = new Server();
	private final Player player = new Player("Steve");
	private int protectedFromX;
	
	@BeforeEach
	void loadPlugin() throws Exception {
		server.loadPlugin();
	}
	
	static ItemStack[] grid(String rows, Material ore, ItemStack tool) {
		ItemStack[] grid = new ItemStack[9];
		for (int i = 0; i < 9; i++) {
			// Each 'o' gets a fresh stack, each 'p' reuses the same tool object, and any other
			// character leaves the slot null; for ROW_ABOVE, slots 0 to 2 hold ore and slot 4 the
			// tool.
			grid[i] = rows.charAt(i) == 'o' ? new ItemStack(ore) : rows.charAt(i) == 'p' ? tool : null;
		}
		return grid;
	}
	
	ItemStack craft(String rows, Material ore, ItemStack tool) {
		return server.craftItem(grid(rows, ore, tool));
	}
	
	ItemStack shapedTool(String rows) {
		return craft(rows, Material.DIAMOND, new ItemStack(Material.DIAMOND_PICKAXE));
	}
	
	ItemStack upgrade(ItemStack tool) {
		return craft(ROW_ABOVE, Material.DIAMOND_BLOCK, tool);
	}
	
	// a stone cube, x and y from -1 to 1 and z from 0 to 2, so that its north face is at z 0
	static World cube() {
		World world = new World();
		for (int i = 0; i < 27; i++) {
			// x changes slowest and z fastest: i 5 gives -1,0,2 and i 12 gives 0,0,0.
			world.getBlockAt(i / 9 - 1, i / 3 % 3 - 1, i % 3).setType(Material.STONE);
		}
		return world;
	}
	
	// clicks a face of the block at 0,0,0 and breaks it; returns the places that the tool broke besides
	List<String> mine(World world, ItemStack tool, BlockFace face) {
		player.getInventory().setItemInMainHand(tool);
		// The click goes out before the break, and mine never breaks 0,0,0 itself, so that block
		// stays stone and is absent from the result.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, face));
		server.getPluginManager().callEvent(new BlockBreakEvent(world.getBlockAt(0, 0, 0), player));
		List<String> broken = new ArrayList<>();
		for (int i = 0; i < 27; i++) {
			// This uses the same order as cube, so the list comes sorted by x, then y, then z,
			// which is how the expected lists are written.
			Block block = world.getBlockAt(i / 9 - 1, i / 3 % 3 - 1, i % 3);
			if (block.getType() == Material.AIR) {
				broken.add(block.getX() + "," + block.getY() + "," + block.getZ());
			}
		}
		return broken;
	}
	
	// another plugin protects the blocks from protectedFromX on
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void protect(BlockBreakEvent event) {
		if (event.getBlock().getX() >= protectedFromX) {
			event.setCancelled(true);
		}
	}
	
	static int damage(ItemStack tool) {
		return ((Damageable) tool.getItemMeta()).getDamage();
	}
	
	@Test
	void enablingAddsTheRecipes() throws Exception {
		Server unloaded = new Server();
		// craftItem returns null when no recipe matches, so null here shows that the new server
		// has no recipes before the plugin loads.
		assertNull(unloaded.craftItem(grid(AROUND, Material.DIAMOND, new ItemStack(Material.DIAMOND_PICKAXE))));
		unloaded.loadPlugin();
		assertNotNull(unloaded.craftItem(grid(AROUND, Material.DIAMOND, new ItemStack(Material.DIAMOND_PICKAXE))));
	}
	
	@Test
	void craftsAHammerKeepingTheToolsDamage() {
		ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
		// getItemMeta hands out a copy, so the damage only sticks once the meta is set back with
		// setItemMeta.
		ItemMeta worn = pickaxe.getItemMeta();
		((Damageable) worn).setDamage(5);
		pickaxe.setItemMeta(worn);
		ItemStack hammer = craft(AROUND, Material.DIAMOND, pickaxe);
		assertEquals(Material.DIAMOND_PICKAXE, hammer.getType());
		assertEquals("3x3 Hammer", hammer.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("3x3"), hammer.getItemMeta().getLore());
		assertEquals(5, damage(hammer));
	}
	
	@Test
	void upgradesAShapedTool() {
		assertEquals(Arrays.asList("3x3", "Upgraded"), upgrade(shapedTool(AROUND)).getItemMeta().getLore());
	}
	
	@Test
	void minesTheSquareFacingThePlayer() {
		ItemStack hammer = shapedTool(AROUND);
		assertEquals(Collections.emptyList(), mine(cube(), hammer, null));
		assertEquals(Arrays.asList("-1,-1,0", "-1,0,0", "-1,1,0", "0,-1,0", "0,1,0", "1,-1,0", "1,0,0", "1,1,0"),
			mine(cube(), hammer, BlockFace.NORTH));
		// The test expects one point of damage for each extra block; the fresh hammer broke eight.
		assertEquals(8, damage(hammer));
		server.getPluginManager().registerEvents(this, null);
		protectedFromX = 1;
		// Blocks at x 1 are cancelled, which drops the three 1,*,0 places from the eight.
		assertEquals(Arrays.asList("-1,-1,0", "-1,0,0", "-1,1,0", "0,-1,0", "0,1,0"), mine(cube(), hammer, BlockFace.NORTH));
		protectedFromX = 0;
		// Now the target itself, at x 0, is cancelled, and nothing around it breaks.
		assertEquals(Collections.emptyList(), mine(cube(), hammer, BlockFace.NORTH));
	}
	
	@Test
	void craftsTheDrills() {
		assertEquals("1x2 Top Drill", shapedTool(ROW_ABOVE).getItemMeta().getDisplayName());
		assertEquals("1x2 Bottom Drill", shapedTool(ROW_BELOW).getItemMeta().getDisplayName());
	}
	
	@Test
	void refusesToUpgradePlainOrUpgradedTools() {
		// A matched recipe whose result comes back as air shows a refusal, unlike the null that
		// craftItem gives when nothing matches.
		assertEquals(Material.AIR, upgrade(new ItemStack(Material.DIAMOND_PICKAXE)).getType());
		assertEquals(Material.AIR, upgrade(upgrade(shapedTool(AROUND))).getType());
	}
	
	@Test
	void leavesHardBlocksAndMinesNothingMoreWhenSneakingOrWithAPlainTool() {
		World world = cube();
		world.getBlockAt(1, 0, 0).setType(Material.OBSIDIAN);
		// Obsidian has hardness 50 in the stub Material; the test expects it left standing, so
		// seven of the eight break.
		assertEquals(7, mine(world, shapedTool(AROUND), BlockFace.NORTH).size());
		assertEquals(Material.OBSIDIAN, world.getBlockAt(1, 0, 0).getType());
		assertEquals(Collections.emptyList(), mine(cube(), new ItemStack(Material.DIAMOND_PICKAXE), BlockFace.NORTH));
		player.setSneaking(true);
		assertEquals(Collections.emptyList(), mine(cube(), shapedTool(AROUND), BlockFace.NORTH));
	}
	
	@Test
	void drillsAndUpgradedToolsMineTheirShapes() {
		assertEquals(Arrays.asList("0,1,0"), mine(cube(), shapedTool(ROW_ABOVE), BlockFace.NORTH));
		assertEquals(Arrays.asList("0,-1,0"), mine(cube(), shapedTool(ROW_BELOW), BlockFace.NORTH));
		ItemStack upgradedDrill = upgrade(shapedTool(ROW_ABOVE));
		// The upgraded top drill also reaches along z, away from the clicked north face.
		assertEquals(Arrays.asList("0,0,1", "0,0,2", "0,1,0", "0,1,1", "0,1,2"), mine(cube(), upgradedDrill, BlockFace.NORTH));
		assertEquals(Arrays.asList("0,1,0"), mine(cube(), upgradedDrill, BlockFace.UP));
		// 26 is the whole cube except the target at 0,0,0.
		assertEquals(26, mine(cube(), upgrade(shapedTool(AROUND)), BlockFace.NORTH).size());
	}
}
