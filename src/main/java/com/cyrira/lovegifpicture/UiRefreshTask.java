/*
 * Timer task that, on each tick on the timer's thread, posts the activity's uiRefreshTask runnable
 * to the UI thread.
 */
package com.cyrira.lovegifpicture;

import java.util.TimerTask;

class UiRefreshTask extends TimerTask {
    final TimerStarter starter;

    UiRefreshTask(TimerStarter starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        starter.activity.runOnUiThread(starter.activity.uiRefreshTask);
    }
}
