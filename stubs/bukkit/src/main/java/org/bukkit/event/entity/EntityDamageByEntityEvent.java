package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's EntityDamageByEntityEvent: one entity hits another.
 */
public class EntityDamageByEntityEvent extends Event {

	private final Entity damager, entity;
	/**
	 * Fixed here; Bukkit's event also has setDamage to change it.
	 */
	private final double damage;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return entity;
	}
}
