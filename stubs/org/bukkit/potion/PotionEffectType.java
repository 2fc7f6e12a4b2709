/* Stand-in for the Bukkit server API: the potion effect types that this project names. */
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {
	
	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<String, PotionEffectType>();
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE");
	public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE");
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING");
	private final String name;
	
	private PotionEffectType(final String name) {
		this.name = name;
		BY_NAME.put(name, this);
	}
	
	public String getName() {
		return name;
	}
	
	// Gets a type by its name, in any case.
	public static PotionEffectType getByName(final String name) {
		// Only these six types exist here, so other names Bukkit knows give null.
		return BY_NAME.get(name.toUpperCase());
	}
	
}
