/*
 * On each activity resume, schedules the session's resume check 300 ms later on the decor view,
 * stores the activity through a weak reference so it isn't kept alive, and applies the session's
 * current state.
 */
package app.install;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ResumeTracker extends ActivityLifecycleAdapter {
    public final ForegroundSession watcher;

    public ResumeTracker(ForegroundSession watcher){
        this.watcher = watcher;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getWindow().getDecorView().postDelayed(ForegroundSession.resumeCheck(watcher), 300);
        ForegroundSession.setActivityRef(watcher, new WeakReference<>(activity));
        watcher.applyState(ForegroundSession.currentState(watcher));
    }
}
