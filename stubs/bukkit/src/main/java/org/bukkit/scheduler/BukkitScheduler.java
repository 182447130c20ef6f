package org.bukkit.scheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler: tasks queued from any thread run one after another on the
 * server's main thread.
 */
public class BukkitScheduler {

	private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
	private volatile Thread thread;

	public void runTask(Plugin plugin, Runnable task) {
		queue.add(task);
	}

	/**
	 * Starts the main thread, which runs the queued tasks until stop().
	 */
	public Thread start() {
		thread = new Thread(() -> {
			while (thread != null) {
				try {
					queue.take().run();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}, "Server thread");
		thread.start();
		return thread;
	}

	public void stop() {
		thread = null;
	}

	public boolean isRunning() {
		return thread != null;
	}

	/**
	 * Runs the task on the main thread and waits for it; at once when called there or when no main
	 * thread runs.
	 */
	public void call(Runnable task) {
		if (thread == null || thread == Thread.currentThread()) {
			task.run();
			return;
		}
		FutureTask<Object> future = new FutureTask<>(task, null);
		queue.add(future);
		try {
			future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
