/*
 * Runs a scheduled job whose only work is a debug log line. onStartJob passes the JobParameters to
 * jobHandler and returns true, so the job stays open until the handler calls jobFinished.
 * onStopJob drops any queued messages.
 */
package com.evnevex.guide.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evnevex.tools.Logger2;

@TargetApi(21)
public class HbcJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Message m = new Message();
        m.obj = params;
        jobHandler.sendMessage(m);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        jobHandler.removeCallbacksAndMessages(null);
        return false;
    }

    private Handler jobHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                obtainMessage();
                Logger2.logDebug("HbcJobService is running");
                JobParameters jobParameters = (JobParameters) msg.obj;
                // Passing true asks the scheduler to reschedule the job, so each finished run
                // leads to another.
                jobFinished(jobParameters, true);
            } catch (Exception e) {
                Logger2.logWarn(e.getMessage());
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }
}
