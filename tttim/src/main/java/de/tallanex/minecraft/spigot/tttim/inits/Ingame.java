/*
 * Starts a round by flagging the game as running and chests as lootable. A background thread then
 * waits 30 one-second steps of peace, announces the end of peace, clears MainTTT.peace and hands
 * role assignment back to the server thread. Roles are drawn at random from a copy of ingame.
 * Under six players there is one traitor and one detective; from six to 99 there are three
 * traitors and two detectives. Everyone else is innocent, and each role gets a tab-list colour
 * prefix.
 */
package de.tallanex.minecraft.spigot.tttim.inits;

import de.tallanex.minecraft.spigot.tttim.main.MainTTT;
import de.tallanex.minecraft.spigot.tttim.main.Strings;
import de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs.Time;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Ingame {

	public Ingame(){
		MainTTT.gameruns = true;
		MainTTT.getItems = true;
		new Thread(endpeace).start();
	}
	
	Runnable endpeace = new Runnable(){

		@Override
		public void run() {
			// Waiting one second at a time for 30 steps gives the 30-second peace phase without
			// blocking the server thread.
			for(int i = 0; i < 30; i++){
				Time.WaitSeconds(1);
			}
			Bukkit.broadcastMessage(Strings.peaceend);
			MainTTT.peace = false;
			// runTask queues the role draw for the server thread's next tick, where player state
			// and the tab list are changed.
			Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin(MainTTT.name), whoiswho);
		}
		
	};

	Runnable whoiswho = new Runnable(){

		@Override
		public void run() {
			// The copy shrinks as roles are drawn, so each player gets exactly one role and ingame
			// itself stays unchanged.
			ArrayList<Player> nochnet = new ArrayList<>();
			for(Player p : MainTTT.ingame){
				nochnet.add(p);
			}
			
			if(MainTTT.ingame.size() < 6){
				//execute small
				
				if(nochnet.isEmpty()) return;
				Player traitor = nochnet.get(new Random().nextInt(nochnet.size()));
				traitor.sendMessage(Strings.aretraitor);
				MainTTT.traitor.add(traitor);
				traitor.setPlayerListName("§2"+traitor.getName());
				nochnet.remove(traitor);
				
				if(nochnet.isEmpty()) return;
				Player detec = nochnet.get(new Random().nextInt(nochnet.size()));
				detec.sendMessage(Strings.aredetective);
				MainTTT.detective.add(detec);
				detec.setPlayerListName("§1"+detec.getName());
				nochnet.remove(detec);
				
				for(Player p : nochnet){
					p.sendMessage(Strings.areinnocent);
					MainTTT.innocent.add(p);
					p.setPlayerListName("§2"+p.getName());
				}
				
				return;
				
			} else if(MainTTT.ingame.size() < 100){
				//execute middle
				
				Player traitor = nochnet.get(new Random().nextInt(nochnet.size()));
				traitor.sendMessage(Strings.aretraitor);
				MainTTT.traitor.add(traitor);
				traitor.setPlayerListName("§2"+traitor.getName());
				nochnet.remove(traitor);
				
				Player traitor2 = nochnet.get(new Random().nextInt(nochnet.size()));
				traitor2.sendMessage(Strings.aretraitor);
				MainTTT.traitor.add(traitor2);
				traitor2.setPlayerListName("§2"+traitor2.getName());
				nochnet.remove(traitor2);
				
				Player traitor3 = nochnet.get(new Random().nextInt(nochnet.size()));
				traitor3.sendMessage(Strings.aretraitor);
				MainTTT.traitor.add(traitor3);
				traitor3.setPlayerListName("§2"+traitor3.getName());
				nochnet.remove(traitor3);
				
				Player detec = nochnet.get(new Random().nextInt(nochnet.size()));
				detec.sendMessage(Strings.aredetective);
				MainTTT.detective.add(detec);
				detec.setPlayerListName("§1"+detec.getName());
				nochnet.remove(detec);
				
				Player detec2 = nochnet.get(new Random().nextInt(nochnet.size()));
				detec2.sendMessage(Strings.aredetective);
				MainTTT.detective.add(detec2);
				detec2.setPlayerListName("§1"+detec2.getName());
				nochnet.remove(detec2);
				
				for(Player p : nochnet){
					p.sendMessage(Strings.areinnocent);
					MainTTT.innocent.add(p);
					p.setPlayerListName("§2"+p.getName());
				}
				
				return;
				
			}
			
		}
		
	};
	
}
