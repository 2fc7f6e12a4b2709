package fr.velreto.life;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Minelife's main event class.
 */

public class LifeStateChangeEvent extends Event {
	
	private final static HandlerList HANDLERS_LIST = new HandlerList();
	private final String player;
	private final LifeState state;
	
	@Override
	public HandlerList getHandlers() {
		return HANDLERS_LIST;
    }
	
	/**
	 * Builds a LifeStateChangeEvent event using a LifeState instance and a player name.
	 * 
	 * @param state The LifeState instance.
	 * @param player The player name. The player should be connected.
	 */
	
	public LifeStateChangeEvent(final LifeState state, final String player) {
		this.state = state;
		this.player = player;
		// The constructor itself applies the change. If the player is offline nothing is applied
		// and the state and time are kept, so LifeManager keeps counting past the limit.
		final Player online = Bukkit.getPlayer(player);
		if(online == null) {
			return;
		}
		// Every active effect is cleared first, including effects this plugin did not give.
		for(final PotionEffect potion : online.getActivePotionEffects()) {
			online.removePotionEffect(potion.getType());
		}
		// CHILD and NOTHING only get their effects cleared. Nothing is added and the state is not
		// changed.
		switch(state) {
			case ADULT:
				for(final String type : MineLife.config.Adult_Effects) {
					// Integer.MAX_VALUE ticks makes the effect last indefinitely. Amplifier 0 is
					// level I.
					online.addPotionEffect(new PotionEffect(PotionEffectType.getByName(type), Integer.MAX_VALUE, 0));
				}
				online.sendMessage(MineLife.config.Adult_Message);
				online.setMaxHealth(MineLife.config.Adult_MaxHealth);
				MineLife.states.put(player, LifeState.ADULT);
				break;
			case OLD:
				for(final String type : MineLife.config.Old_Effects) {
					online.addPotionEffect(new PotionEffect(PotionEffectType.getByName(type), Integer.MAX_VALUE, 0));
				}
				online.sendMessage(MineLife.config.Old_Message);
				online.setMaxHealth(MineLife.config.Old_MaxHealth);
				MineLife.states.put(player, LifeState.OLD);
				break;
			case DEAD:
				// Both entries are removed first. If no ban happens, the state is then put back as
				// DEAD without a time, so LifeManager no longer counts this player.
				MineLife.states.remove(player);
				MineLife.times.remove(player);
				if(MineLife.config.BanAsDeath) {
					// The life ends here, so no saved life comes back after an unban.
					MineLife.config.Data.remove(player);
					// The player is kicked before being marked banned.
					online.kickPlayer(MineLife.config.Death_Message);
					online.setBanned(true);
				}
				else {
					online.sendMessage(MineLife.config.Death_Message);
					online.setHealth(0d);
					MineLife.states.put(player, LifeState.DEAD);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Gets the LifeState.
	 * 
	 * @return The LifeState.
	 */
	
	public LifeState getState() {
		return state;
	}
	
	/**
	 * Gets the player name.
	 * 
	 * @return The player name.
	 */
	
	public String getPlayer() {
		return player;
	}
	
	/**
	 * Gets all the handlers on the event.
	 * 
	 * @return All the handlers on the event.
	 */
	
	public static HandlerList getHandlerList() {
		return HANDLERS_LIST;
    }
	
}
