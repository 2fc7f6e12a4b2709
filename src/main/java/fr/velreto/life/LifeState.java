package fr.velreto.life;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * The different life states.
 */

public enum LifeState {
	
	/**
	 * No state.
	 */
	
	NOTHING("nothing"),
	
	/**
	 * The child state.
	 */
	
	CHILD("child"),
	
	/**
	 * The adult state.
	 */
	
	ADULT("adult"),
	
	/**
	 * The old state.
	 */
	
	OLD("old"),
	
	/**
	 * The dead state.
	 */
	
	DEAD("dead");
	
	private final String name;
	private static final Map<String, LifeState> BY_NAME = Maps.newHashMap();
	
	static {
		for(final LifeState state : values()) {
			// The keys are the lowercase names, not name(). fromName lowercases its input so that
			// name() values such as "ADULT" still match.
			BY_NAME.put(state.name, state);
		}
	}
	
	private LifeState(final String name) {
		this.name = name;
	}
	
	/**
	 * Gets the state's name.
	 * 
	 * @return The state's name.
	 */
	
	public final String getName() {
		return name;
	}
	
	/**
	 * Gets the message for this state.
	 * 
	 * @return The message for this state.
	 */
	
	public final String getMessage() {
		// NOTHING and DEAD also fall back to the child message.
		switch(this) {
			case ADULT:
				return MineLife.config.Adult_Message;
			case OLD:
				return MineLife.config.Old_Message;
			default:
				return MineLife.config.Child_Message;
		}
	}
	
	/**
	 * Gets a LifeState instance from a name.
	 * 
	 * @param name State's name.
	 * 
	 * @return LifeState instance.
	 */
	
	public final static LifeState fromName(final String name) {
		// Returns null for an unknown name. A null name throws.
		return BY_NAME.get(name.toLowerCase());
	}
	
	public final LifeState getPrevious() {
		switch(this) {
			case  ADULT:
				return CHILD;
			case OLD:
				return ADULT;
			default:
				return NOTHING;
		}
	}
	
	public final List<String> getPotionEffects() {
		switch(this) {
			case CHILD:
				return MineLife.config.Child_Effects;
			case ADULT:
				return MineLife.config.Adult_Effects;
			case OLD:
				return MineLife.config.Old_Effects;
			default:
				// Returns null for NOTHING and DEAD.
				return null;
		}
	}
	
	/**
	 * The result is a boxed Double, so unboxing it for NOTHING or DEAD throws.
	 */
	public final Double getMaxHealth() {
		switch(this) {
			case CHILD:
				return MineLife.config.Child_MaxHealth;
			case ADULT:
				return MineLife.config.Adult_MaxHealth;
			case OLD:
				return MineLife.config.Old_MaxHealth;
			default:
				return null;
		}
	}
	
	public final LifeState getNext() {
		switch(this) {
			case CHILD:
				return ADULT;
			case ADULT:
				return OLD;
			default:
				// NOTHING, OLD and DEAD all lead to DEAD.
				return DEAD;
		}
	}
	
}
