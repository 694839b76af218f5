/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
	private boolean cancel;
	private final double damage;

	/**
	 * Drops damagee and cause, which Bukkit's event keeps and returns.
	 */
	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		this.damage = damage;
	}

	public double getDamage() { return damage; }
	public boolean isCancelled() { return cancel; }
	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public enum DamageCause {
		ENTITY_ATTACK
	}
}
