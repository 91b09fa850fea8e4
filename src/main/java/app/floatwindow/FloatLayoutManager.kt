/*
 * registerLifecycleCallbacks hooks the app's activity lifecycle. On each resume of an
 * IndexActivity that has no float yet, a full-size float is added to its decor view and
 * remembered. On destroy the float is forgotten and its animation cancelled. Other activities are
 * ignored.
 */
package app.floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import java.util.WeakHashMap
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.widgets.GirlSendInviteFloatLayout

/**
 * Puts the women's group-invite float (GirlSendInviteFloatLayout) over the home page, once per
 * home activity. The float's button hides itself unless the user may send group invites.
 */
object FloatLayoutManager {
    /**
     * Weak keys let a destroyed activity be collected. The entry also marks that the float was
     * added, so later resumes of that activity add nothing.
     */
    private val attached = WeakHashMap<Activity, GirlSendInviteFloatLayout>()

    fun registerLifecycleCallbacks() {
        App.getInstance().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity !is IndexActivity || attached.containsKey(activity)) return
                val floatLayout = GirlSendInviteFloatLayout(activity)
                // Adding to the decor view places the float above the activity's content, filling
                // the whole window.
                attached[activity] = floatLayout
                (activity.window.decorView as ViewGroup).addView(floatLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the animation is cancelled; the view stays in the finishing activity's
                // decor view.
                attached.remove(activity)?.cancelAnimation()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
