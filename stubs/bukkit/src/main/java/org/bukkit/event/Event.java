package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event; every event here can be cancelled, and the server reads that for
 * the ones where cancelling has an effect.
 */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
