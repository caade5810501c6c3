// Stand-in for Sentry's scheduled task.
package app.tasks;

public interface ScheduledTask extends Runnable {
}
