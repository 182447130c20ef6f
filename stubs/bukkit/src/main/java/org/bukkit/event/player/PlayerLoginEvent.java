package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's PlayerLoginEvent: a login that a handler may refuse.
 */
public class PlayerLoginEvent extends PlayerEvent {

	public enum Result {
		/**
		 * Bukkit also has KICK_BANNED, KICK_WHITELIST and KICK_OTHER.
		 */
		ALLOWED, KICK_FULL
	}

	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.kickMessage = message;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}
}
