/*
 * Turns chests into one-time random loot while MainTTT.getItems is set. Opening is cancelled, and
 * a roll of 0 to 2 picks a stone sword, a wooden sword, or a bow with 32 arrows. A chest that gave
 * something is recorded in MainTTT.chests and replaced by air.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class GetItems implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getClickedBlock() != null) {
			if (e.getClickedBlock().getType() == Material.CHEST && MainTTT.getItems) {
				e.setCancelled(true);
				boolean remove = true;
				int i = new Random().nextInt(3);
				// Swords are exclusive: a roll of 0 or 1 gives nothing to a player who already
				// holds either sword.
				if (i == 0 && !e.getPlayer().getInventory().contains(new ItemStack(Material.STONE_SWORD)) && !e.getPlayer().getInventory().contains(new ItemStack(Material.WOOD_SWORD))) {
					e.getPlayer().getInventory().addItem(new ItemStack(Material.STONE_SWORD));
				} else if (i == 1 && !e.getPlayer().getInventory().contains(new ItemStack(Material.WOOD_SWORD)) && !e.getPlayer().getInventory().contains(new ItemStack(Material.STONE_SWORD))) {
					e.getPlayer().getInventory().addItem(new ItemStack(Material.WOOD_SWORD));
				} else if (i == 2 && !e.getPlayer().getInventory().contains(new ItemStack(Material.BOW))) {
					e.getPlayer().getInventory().addItem(new ItemStack(Material.BOW));
					e.getPlayer().getInventory().addItem(new ItemStack(Material.ARROW, 32));
				} else {
					// A roll that gives nothing keeps the chest in place so it can be opened
					// again.
					remove = false;
				}
				if (remove) {
					MainTTT.chests.add(e.getClickedBlock().getLocation());
					e.getClickedBlock().setType(Material.AIR);
				}
			}
		}

	}
}
