// Stand-in for Bukkit's scheduler: one thread plays the server's main thread, with 50 ms ticks.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
	public final Map<Integer, Future<?>> tasks = new ConcurrentHashMap<>();
	private int lastId;

	public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, main.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return lastId;
	}

	public void cancelTask(int id) {
		Future<?> task = tasks.remove(id);
		if (task != null)
			task.cancel(false);
	}

	/**
	 * Starts a new thread named Async for each task and returns nothing, whereas Bukkit returns a
	 * BukkitTask.
	 */
	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		new Thread(task, "Async").start();
	}

	public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
		return main.submit(task);
	}
}
