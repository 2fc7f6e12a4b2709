/* Stand-in for the Bukkit server API: an event about a player. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class PlayerEvent extends Event {
	
	/**
	 * All player events share this one list here.
	 */
	private static final HandlerList HANDLERS_LIST = new HandlerList();
	private final Player player;
	
	public PlayerEvent(final Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	@Override
	public HandlerList getHandlers() {
		return HANDLERS_LIST;
	}
	
}
