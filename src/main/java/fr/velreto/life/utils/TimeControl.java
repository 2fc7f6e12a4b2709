package fr.velreto.life.utils;

import fr.velreto.life.MineLife;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * A runnable, run each second, that gives a world a day and a night of their own lengths.
 */

public class TimeControl implements Runnable {
	
	private final World world;
	private final int dayLength;										// In seconds.
	private final int nightLength;										// In seconds.
	private int second;													// The second of the day and night cycle.
	
	/**
	 * Builds a TimeControl starting from the world's time of day, where 0 to 11999 is the day and
	 * 12000 to 23999 the night.
	 * 
	 * @param world The world.
	 * @param dayLength The day length, in seconds.
	 * @param nightLength The night length, in seconds.
	 */
	
	public TimeControl(final World world, final int dayLength, final int nightLength) {
		this.world = world;
		this.dayLength = dayLength;
		this.nightLength = nightLength;
		final long time = world.getTime() % 24000L;
		// With day 4 and night 2, time 3000 gives second 3000 * 4 / 12000 = 1, and 18000 gives 4 +
		// 6000 * 2 / 12000 = 5.
		second = (int) (time < 12000L ? time * dayLength / 12000L : dayLength + (time - 12000L) * nightLength / 12000L);
	}
	
	@Override
	public void run() {
		// Wraps to 0 after day plus night seconds; a sum of zero throws ArithmeticException.
		second = (second + 1) % (dayLength + nightLength);
		if(second < dayLength) {
			// Day 4, second 1: 1 * 12000 / 4 = 3000.
			world.setTime(second * 12000L / dayLength);
		}
		else {
			world.setTime(12000L + (second - dayLength) * 12000L / nightLength);
		}
		// Messages go out only at the two switches, and only to players in this world.
		if(second == 0 || second == dayLength) {
			for(final Player player : world.getPlayers()) {
				player.sendMessage(second == 0 ? MineLife.config.Day_Message : MineLife.config.Night_Message);
			}
		}
	}
	
}
