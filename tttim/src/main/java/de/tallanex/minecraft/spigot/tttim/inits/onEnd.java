/*
 * Constructing it ends the round by shutting the whole server down.
 */
package de.tallanex.minecraft.spigot.tttim.inits;

import org.bukkit.Bukkit;

public class onEnd {

	public onEnd(){
		Bukkit.getServer().shutdown();
	}
	
}
