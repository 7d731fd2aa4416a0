package com.cyrira.lovegifpicture;

import java.util.Timer;
import java.util.TimerTask;

class TimerStarter implements Runnable {
    final BaseActivity activity;

    TimerStarter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adTimer = new Timer();
        TimerTask uiRefreshTask1 = new UiRefreshTask(this);
        // Fires at once, then every 1000 ms, on the timer's own thread.
        activity.adTimer.schedule(uiRefreshTask1, 0, 1000);
    }
}
