/*
 * Extends a tool's block breaking to nearby blocks, based on lore that the crafting recipes write.
 * Clicking a block records the face touched, keyed by player name, and that record must exist
 * before the break. When the player then breaks a block with a shaped tool and is not sneaking,
 * getSurroundingBlocks turns the face into a list of positions. Each position that is soft enough
 * and has drops is broken through its own BlockBreakEvent. A shared flag stops those nested events
 * from spreading further.
 */
package rentevio.toolshapes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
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
import org.bukkit.util.Vector;

public class BlockBreakListener implements Listener{
	
	/**
	 * Last clicked face per player name. recordFace writes it and getSurroundingBlocks reads it;
	 * an entry is only replaced by that player's next interaction.
	 */
	private HashMap<String, BlockFace> faces = new HashMap<String, BlockFace>();
	/**
	 * True while the loop below fires its own BlockBreakEvents, which reach this same handler.
	 * Nested calls then return at once, so extra breaks do not set off more extra breaks.
	 */
	private boolean breakingSurroundings;
	
	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void recordFace(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (player == null) { return; }
		
		// record the block face they are pointing at
		BlockFace bf = event.getBlockFace();
		if (bf == null) { return; }
		String name = player.getName();
		faces.put(name, bf);
	}
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void checkToolAndBreakBlocks(BlockBreakEvent event) {
		Player player = event.getPlayer();
		if (player == null || !(player instanceof Player) || breakingSurroundings) { return; }
		
		// get player tool
		ItemStack handItem = player.getInventory().getItemInMainHand();
		Damageable tool = (Damageable) handItem.getItemMeta();
		// Items without meta or lore are plain tools and break only the one block.
		if (handItem.getItemMeta() == null || !handItem.getItemMeta().hasLore()) {
			return;
		}
		if (!(handItem.getItemMeta().getLore().contains(TopDrillRecipe.LORE_STRING)
		||    handItem.getItemMeta().getLore().contains(BottomDrillRecipe.LORE_STRING)
		||    handItem.getItemMeta().getLore().contains(HammerRecipe.LORE_STRING))) {
			return;
		}
		// Sneaking lets the player break a single block with a shaped tool.
		if (player.isSneaking()) {
			return;
		}
		
		// get a list of the surrounding blocks so we can break them
		Block block = event.getBlock();
		float hardness = block.getBlockData().getMaterial().getHardness();
		breakingSurroundings = true;
		for (Block surroundingBlock : getSurroundingBlocks(player, handItem, block)) {
			// Only neighbours up to twice the target's hardness are broken: a target of 0.5 allows
			// up to 1.0, so a 1.5 neighbour is left standing.
			if (surroundingBlock.getBlockData().getMaterial().getHardness() <= 2 * hardness) {
				// block will check for drops; if it has them and no plugin cancels its break, only then will it break it and damage the tool
				Collection<ItemStack> drops = surroundingBlock.getDrops(handItem);
				if (drops.size() > 0) {
					BlockBreakEvent surroundingEvent = new BlockBreakEvent(surroundingBlock, player);
					// Other listeners see each extra break as if the player made it and may cancel
					// it.
					Bukkit.getPluginManager().callEvent(surroundingEvent);
					if (surroundingEvent.isCancelled()) { continue; }
					surroundingBlock.breakNaturally(handItem);
					// Each extra block costs one damage, kept on the meta object until the loop
					// ends.
					tool.setDamage(tool.getDamage() + 1);
				}
			}
		}
		breakingSurroundings = false;
		// The damage changes reach the item only when the meta is set back here.
		handItem.setItemMeta((ItemMeta) tool);
	}
	
	/**
	 * Builds the list of positions from the tool's shape lore. The list is empty if no face has
	 * been recorded for this player.
	 */
	public ArrayList<Block> getSurroundingBlocks(Player player, ItemStack handItem, Block targetBlock) {
		ArrayList<Block> blocks = new ArrayList<Block>();
		World world = targetBlock.getWorld();
		int x = targetBlock.getX();
		int y = targetBlock.getY();
		int z = targetBlock.getZ();
		
		// use the face the player is pointing at to determine which blocks to pass back
		if (!faces.containsKey(player.getName())) { return blocks; }
		// The face direction is a unit vector, such as (0,0,-1) for a north face. The absolute
		// parts mark the face's axis, and subtracting the signed parts steps away from the player
		// into the wall.
		Vector v = faces.get(player.getName()).getDirection();
		int dx = (int)Math.abs(v.getX());
		int dy = (int)Math.abs(v.getY());
		int dz = (int)Math.abs(v.getZ());
		int sdx = (int)v.getX();
		int sdy = (int)v.getY();
		int sdz = (int)v.getZ();
		List<String> lores = handItem.getItemMeta().getLore();
		// Shape lores are checked in the order top, bottom, hammer, so the first one found wins.
		if (lores.contains(TopDrillRecipe.LORE_STRING)) {
			blocks.add(world.getBlockAt(x, y+1, z));
			// dy != 1 keeps the upgrade to side faces. For a south face (sdz 1) it adds z-1 and
			// z-2 plus the block above each, making a 1x2 tunnel three deep.
			if (dy != 1 && lores.contains(UpgradedDrillRecipe.LORE_STRING)) {
				blocks.add(world.getBlockAt(x-sdx, y, z-sdz));
				blocks.add(world.getBlockAt(x-sdx, y+1, z-sdz));
				blocks.add(world.getBlockAt(x-sdx*2, y, z-sdz*2));
				blocks.add(world.getBlockAt(x-sdx*2, y+1, z-sdz*2));
			}
		}
		else if (lores.contains(BottomDrillRecipe.LORE_STRING)) {
			blocks.add(world.getBlockAt(x, y-1, z));
			if (dy != 1 && lores.contains(UpgradedDrillRecipe.LORE_STRING)) {
				blocks.add(world.getBlockAt(x-sdx, y, z-sdz));
				blocks.add(world.getBlockAt(x-sdx, y-1, z-sdz));
				blocks.add(world.getBlockAt(x-sdx*2, y, z-sdz*2));
				blocks.add(world.getBlockAt(x-sdx*2, y-1, z-sdz*2));
			}
		}
		else if (lores.contains(HammerRecipe.LORE_STRING)) {
			for (int tx = -1; tx <= 1; tx++) {
				for (int ty = -1; ty <= 1; ty++) {
					for (int tz = -1; tz <= 1; tz++) {
						// For a north face (dz 1) tz stays 0, which leaves the 3x3 square in the
						// x-y plane. A direction with no whole component casts every d to 0 and
						// lets the whole 3x3x3 cube through.
						if ((tx == 0 || dx == 0)
							&& (ty == 0 || dy == 0)
							&& (tz == 0 || dz == 0)) {
							if (lores.contains(UpgradedDrillRecipe.LORE_STRING)) {
								// With the upgrade, each of the nine square cells also adds the
								// cells one and two steps deeper: 18 more positions, centre line
								// included.
								blocks.add(world.getBlockAt(x+tx-sdx, y+ty-sdy, z+tz-sdz));
								blocks.add(world.getBlockAt(x+tx-sdx*2, y+ty-sdy*2, z+tz-sdz*2));
							}
							// The centre is the block the event is already breaking.
							if (!(tx == 0 && ty == 0 && tz == 0)) {
								blocks.add(world.getBlockAt(x+tx, y+ty, z+tz));
							}
						}
					}
				}
			}
		}
		// Drops any null entries before the list is returned.
		blocks.removeAll(Collections.singleton(null));
		return blocks;
	}
}
