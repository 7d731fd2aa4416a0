/*
 * Completion handler for a remote config fetch that activates the fetched values on the activity's
 * remoteConfig.
 */
package com.cyrira.lovegifpicture;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TaskCompleteListener implements OnCompleteListener<Void> {
    final BaseActivity activity;

    TaskCompleteListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Acts only when task.isSuccessful() holds; otherwise the result is dropped.
        if (task.isSuccessful()) {
            // Fetched values take effect only after this activation.
            activity.remoteConfig.activateFetched();
        }
    }
}
