//STAND-IN FOR THE BUKKIT SERVER API: a task on the stand-in server's tick counter.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class BukkitRunnable implements Runnable {
	private long due;
	private long period;
	private boolean cancelled;
	
	public void cancel() {
		cancelled = true;
	}
	
	//FIRST RUN AFTER DELAY TICKS, THEN EVERY PERIOD TICKS UNTIL CANCELLED
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		StandInServer server = Bukkit.getServer();
		this.due = server.ticks + delay;
		this.period = period;
		server.tasks.add(this);
	}
	
	//CALLED BY THE SERVER ON EACH TICK; FALSE ONCE CANCELLED
	public boolean tick(long now) {
		if(!cancelled && now >= due) {
			due += period;
			run();
		}
		return !cancelled;
	}
}
