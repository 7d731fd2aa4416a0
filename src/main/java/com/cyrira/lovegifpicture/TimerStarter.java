/*
 * Runnable that stores a fresh Timer in the activity's adTimer and schedules a UiRefreshTask to
 * fire at once and then every 1000 ms.
 */
package com.cyrira.lovegifpicture;

import java.util.Timer;

class TimerStarter implements Runnable {
    final BaseActivity activity;

    TimerStarter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adTimer = new Timer();
        activity.adTimer.schedule(new UiRefreshTask(this), 0, 1000);
    }
}
