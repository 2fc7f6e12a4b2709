package fr.velreto.life;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

/**
 * A runnable to check if the elapsed time matches with a LifeState change.
 */

public class LifeManager implements Runnable {
	
	/**
	 * The config is read when this object is built, so MineLife.config must already be
	 * initialised.
	 */
	private final int ChildLength = MineLife.config.Child_Length;							// The max length for a child.
	/**
	 * These are cumulative limits. With the defaults, childhood ends at 2592000, adulthood at
	 * 7776000 and old age at 10368000.
	 */
	private final int AdultLength = ChildLength + MineLife.config.Adult_Length;				// The max length for an adult.
	private final int OldLength = AdultLength + MineLife.config.Old_Length;					// The max length for an vieux.
	private String key;
	private int value;
	
	@Override
	public void run() {
		// Iterates over a copy because a death removes the player from the times.
		for(final Map.Entry<String, Integer> entry : new HashMap<String, Integer>(MineLife.times).entrySet()) {
			key = entry.getKey();
			value = entry.getValue();
			MineLife.times.put(key, value + 1);
			// This checks the count from before the increment, so each limit fires once. A count
			// already past a limit never fires it.
			if(value == ChildLength || value == AdultLength || value == OldLength) {
				Bukkit.getPluginManager().callEvent(new LifeStateChangeEvent(MineLife.states.get(key).getNext(), key));
			}
		}
	}
	
}
