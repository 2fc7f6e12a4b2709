/* Stand-in for the Bukkit server API: runs repeating tasks, tick by tick. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	
	public int scheduleSyncRepeatingTask(final Plugin plugin, final Runnable task, final long delay, final long period) {
		tasks.add(new Task(task, tick + delay, period));
		return tasks.size();
	}
	
	// Moves one tick on and runs the tasks that are due; what a task throws is printed.
	public void tick() {
		tick++;
		for(final Task task : tasks) {
			if(task.next == tick) {
				task.next += task.period;
				try {
					task.runnable.run();
				}
				catch(final RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	private static final class Task {
		
		private final Runnable runnable;
		private final long period;
		private long next;
		
		private Task(final Runnable runnable, final long next, final long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
		
	}
	
}
