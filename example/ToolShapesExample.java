// Plays the server's part against the stand-in in stubs/: loads ToolShapes, crafts and upgrades a hammer and mines with it.
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.java.JavaPlugin;

public class ToolShapesExample {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin();

		// eight diamonds around a diamond pickaxe, then three diamond blocks above the hammer
		ItemStack diamond = new ItemStack(Material.DIAMOND);
		// Slots go row by row, so the pickaxe fifth sits in the centre of the grid.
		ItemStack hammer = server.craftItem(diamond, diamond, diamond, diamond, new ItemStack(Material.DIAMOND_PICKAXE), diamond, diamond, diamond, diamond);
		print("Crafted", hammer);
		ItemStack diamondBlock = new ItemStack(Material.DIAMOND_BLOCK);
		// Diamond blocks fill the top row; null slots are empty.
		ItemStack upgraded = server.craftItem(diamondBlock, diamondBlock, diamondBlock, null, hammer, null, null, null, null);
		print("Upgraded", upgraded);

		// a 3x3x3 stone cube; the player clicks the north face of the middle of its north side and breaks it
		World world = new World();
		for (int i = 0; i < 27; i++) {
			// i runs over the cube as x i / 9, y i / 3 % 3 and z i % 3, so i 14 gives 1,1,2.
			world.getBlockAt(i / 9, i / 3 % 3, i % 3).setType(Material.STONE);
		}
		Player player = new Player("Steve");
		player.getInventory().setItemInMainHand(upgraded);
		Block target = world.getBlockAt(1, 1, 0);
		// The click comes before the break because the face it reports decides which plane the
		// tool mines.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, BlockFace.NORTH));
		server.getPluginManager().callEvent(new BlockBreakEvent(target, player));
		target.breakNaturally(upgraded);

		int air = 0;
		for (int i = 0; i < 27; i++) {
			air += world.getBlockAt(i / 9, i / 3 % 3, i % 3).getType() == Material.AIR ? 1 : 0;
		}
		// air - 1 leaves out the target, which breakNaturally turned to air.
		System.out.println("Broke 1 block; the tool broke " + (air - 1) + " more and has damage " + ((Damageable) upgraded.getItemMeta()).getDamage());
		plugin.onDisable();
	}

	private static void print(String what, ItemStack tool) {
		System.out.println(what + ": " + tool.getType() + " named \"" + tool.getItemMeta().getDisplayName() + "\" with lore " + tool.getItemMeta().getLore());
	}
}
