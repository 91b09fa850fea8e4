/*
 * Binds a URL to a tag and cancels the tag's requests through Requester.cancelAll when the tag's
 * owner goes away, while createRequest builds requests that carry that tag. The constructor checks
 * the tag once: a Fragment gets a lifecycle observer, an Activity gets application-wide activity
 * callbacks, a View gets a detach listener, and any other tag gets no automatic cancellation. Each
 * hook removes itself after it cancels.
 */
package zyx.unico.sdk.basic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.RequestBuilder
import app.core.RequestMethod
import zyx.unico.sdk.tools.Util
import com.selrolix.requester.Requester

class MethodInfix(
    private val tag: Any,
    private val url: String
) {

    companion object {
        /**
         * Observes the view lifecycle when the fragment already has a view owner, and the
         * fragment's own lifecycle otherwise.
         */
        private fun observeFragment(infix: MethodInfix) {
            val fragment = infix.tag as Fragment
            (fragment.viewLifecycleOwnerLiveData.value ?: fragment).lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    Requester.cancelAll(infix.tag)
                }
            })
        }
    }

    init {
        when {

            tag is Fragment -> {
                // Posting means the observer is added on the main thread after the constructor has
                // returned.
                Util.getMainHandler().post { observeFragment(this) }
            }

            tag is Activity -> {
                // These callbacks fire for every activity in the application, so each handler
                // checks by identity that the activity is the tag.
                tag.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

                    // Set once the requests were already cancelled while pausing
                    private var finishing = false

                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                    override fun onActivityStarted(activity: Activity) {}

                    override fun onActivityResumed(activity: Activity) {}

                    override fun onActivityPaused(activity: Activity) {
                        if (activity === tag && activity.isFinishing) {
                            finishing = true
                            Requester.cancelAll(activity)
                            tag.application.unregisterActivityLifecycleCallbacks(this)
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {}

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    // Covers an activity that was not finishing when it paused; the flag keeps a
                    // cancel already done at pause from being repeated here.
                    override fun onActivityDestroyed(activity: Activity) {
                        if (activity === tag && !finishing) {
                            Requester.cancelAll(activity)
                            tag.application.unregisterActivityLifecycleCallbacks(this)
                        }
                    }

                })
            }

            tag is View -> {
                tag.addOnAttachStateChangeListener(ViewDetachListener())
            }

        }
    }

    fun createRequest(method: RequestMethod) = RequestBuilder(tag, url, method)

    private class ViewDetachListener : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            // The listener removes itself first, so a later reattach and detach of the same view
            // cancels nothing more.
            v.removeOnAttachStateChangeListener(this)
            Requester.cancelAll(v)
        }

    }

}
