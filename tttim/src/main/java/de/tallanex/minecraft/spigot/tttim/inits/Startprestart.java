package de.tallanex.minecraft.spigot.tttim.inits;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;
import de.tallanex.minecraft.spigot.tttim.main.Strings;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.Time;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Startprestart {

	public Startprestart(){
		// The countdown runs on its own thread, with Time.WaitSeconds(1) between each message from 5
		// down to NOW, so the server thread does not stop; tpall is handed back to it.
		new Thread(pres).start();
	}
	
	Runnable pres = new Runnable(){

		@Override
		public void run() {
			Bukkit.broadcastMessage(Strings.startin.replace("%T", "5"));
			Time.WaitSeconds(1);
			Bukkit.broadcastMessage(Strings.startin.replace("%T", "4"));
			Time.WaitSeconds(1);
			Bukkit.broadcastMessage(Strings.startin.replace("%T", "3"));
			Time.WaitSeconds(1);
			Bukkit.broadcastMessage(Strings.startin.replace("%T", "2"));
			Time.WaitSeconds(1);
			Bukkit.broadcastMessage(Strings.startin.replace("%T", "1"));
			Time.WaitSeconds(1);
			Bukkit.broadcastMessage(Strings.startin.replace("%T", "NOW"));
			Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin(MainTTT.name), Startprestart::tpall);
		}
		
	};

	/**
	 * Every ingame player is teleported to the arena and told peace has begun before Ingame sets
	 * gameruns.
	 */
	public static void tpall(){
		for(Player p : MainTTT.ingame){
			p.teleport(MainTTT.arena);
			p.sendMessage(Strings.peace);
		}
		
		new Ingame();
	}
	
}
