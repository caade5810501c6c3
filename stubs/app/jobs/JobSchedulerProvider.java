// Stand-in for datatransport's TransportRuntime: the process-wide runtime with its uploader.
package app.jobs;

public final class JobSchedulerProvider {
    private static volatile JobSchedulerProvider instance;

    public final d2.i scheduler;

    private JobSchedulerProvider(d2.i scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Each call replaces the instance; TransportRuntime keeps its first.
     */
    public static void initialize(d2.i scheduler) {
        instance = new JobSchedulerProvider(scheduler);
    }

    public static JobSchedulerProvider getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }
}
