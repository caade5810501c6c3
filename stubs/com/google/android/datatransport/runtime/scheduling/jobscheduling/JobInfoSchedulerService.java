// Stand-in for datatransport's JobInfoSchedulerService: runs the upload pass its job names, then finishes the job.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import app.dispatch.DispatchTask;
import app.jobs.JobSchedulerProvider;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        X1.j_2 context = new X1.j_2(extras.getString("backendName"), U1.d_2.values()[extras.getInt("priority")]);
        // Uploads inline on this thread; the real service uploads on an executor.
        JobSchedulerProvider.getInstance().scheduler.schedule(context, extras.getInt("attemptNumber"));
        new DispatchTask(this, 8, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
