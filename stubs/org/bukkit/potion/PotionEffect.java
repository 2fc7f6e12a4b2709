/* Stand-in for the Bukkit server API: an effect of a type; its length and level are not kept. */
package org.bukkit.potion;

public class PotionEffect {
	
	private final PotionEffectType type;
	
	/**
	 * Duration and amplifier are dropped, unlike Bukkit.
	 */
	public PotionEffect(final PotionEffectType type, final int duration, final int amplifier) {
		this.type = type;
	}
	
	public PotionEffectType getType() {
		return type;
	}
	
}
