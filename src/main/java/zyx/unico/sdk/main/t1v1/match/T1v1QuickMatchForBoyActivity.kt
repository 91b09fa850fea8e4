/*
 * Hosts the men's quick match fragment full screen in android.R.id.content and passes it the
 * callType extra.
 */
package zyx.unico.sdk.main.t1v1.match

import android.content.Context
import android.content.Intent
import android.os.Bundle
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util

/**
 * The men's quick match page: it shows T1v1QuickMatchBoyV2Fragment for the call type it was
 * started with (1 voice, 2 video).
 */
class T1v1QuickMatchForBoyActivity : PureBaseActivity() {
    companion object Launcher {
        fun startMatch(context: Context?, callType: Int) {
            val from = context ?: Util.appContext
            from.startActivity(Intent(from, T1v1QuickMatchForBoyActivity::class.java).apply {
                putExtra("callType", callType)
                // The new-task flag is chosen by comparing with the application context, so a
                // caller that passes the application context explicitly also gets it.
                if (from == Util.appContext) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment; adding it again would
        // stack a second one. A missing callType extra falls back to 2.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, T1v1QuickMatchBoyV2Fragment.newInstance(intent.getIntExtra("callType", 2)))
                .commit()
        }
    }
}
