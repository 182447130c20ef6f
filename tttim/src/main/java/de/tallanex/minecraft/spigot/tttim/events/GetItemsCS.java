/*
 * Turns a chest that a player clicks, while MainTTT.getItems is set, into one CrackShot weapon
 * named by a random line of Config.items.list, records the chest's place in MainTTT.chests and
 * replaces the block with air.
 */
package de.tallanex.minecraft.spigot.tttim.events;

import de.tallanex.minecraft.spigot.tttim.main.Config;
import de.tallanex.minecraft.spigot.tttim.main.MainTTT;

import com.shampaggon.crackshot.CSUtility;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class GetItemsCS implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// As GetItems, but a chest gives a random CrackShot weapon title of crackshot.items.
		if (e.getClickedBlock() != null) {
			if (e.getClickedBlock().getType() == Material.CHEST && MainTTT.getItems) {
				// Cancelling keeps the chest from opening for the clicking player.
				e.setCancelled(true);
				// nextInt throws on a size of zero, so the list must hold at least one title.
				String title = Config.items.list.get(new Random().nextInt(Config.items.list.size()));
				// A fresh CSUtility does the job, because giveWeapon reads its config from the
				// plug-in registered as CrackShot, not from this object.
				new CSUtility().giveWeapon(e.getPlayer(), title, 1);
				MainTTT.chests.add(e.getClickedBlock().getLocation());
				e.getClickedBlock().setType(Material.AIR);
			}
		}
	}
}
