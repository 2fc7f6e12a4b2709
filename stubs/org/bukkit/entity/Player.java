/* Stand-in for the Bukkit server API: an online player; what is sent to them prints as [name] message. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player {
	
	private final String name;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private World world;
	private double health = 20d;
	private double maxHealth = 20d;
	private boolean online = true;
	private boolean banned;
	
	public Player(final String name, final World world) {
		this.name = name;
		this.world = world;
	}
	
	public String getName() {
		return name;
	}
	
	public World getWorld() {
		return world;
	}
	
	// Fires a PlayerTeleportEvent while the player is still in the old world, then moves them.
	public void teleport(final Location location) {
		Bukkit.getPluginManager().callEvent(new PlayerTeleportEvent(this, new Location(world), location));
		// Unlike Bukkit, no handler can cancel the move.
		world = location.getWorld();
	}
	
	public void sendMessage(final String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}
	
	public void addPotionEffect(final PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}
	
	public void removePotionEffect(final PotionEffectType type) {
		effects.remove(type);
	}
	
	public double getHealth() {
		return health;
	}
	
	public void setHealth(final double health) {
		this.health = health;
	}
	
	public double getMaxHealth() {
		return maxHealth;
	}
	
	// Sets the maximum health, lowering the health to it when it is above.
	public void setMaxHealth(final double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}
	
	public boolean isOnline() {
		return online;
	}
	
	public void kickPlayer(final String message) {
		// Unlike Bukkit, a kick fires no quit event, and the player stays listed.
		online = false;
		System.out.println(name + " was kicked: " + message);
	}
	
	public boolean isBanned() {
		return banned;
	}
	
	public void setBanned(final boolean banned) {
		this.banned = banned;
	}
	
}
