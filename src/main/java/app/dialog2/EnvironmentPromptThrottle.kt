/*
 * Counts calls to maybeShow only while ApiHostRouter.getIsDebug() is true, and shows
 * SwitchEnvironmentDialogFragment on every fifth counted call.
 */
package app.dialog2

import androidx.fragment.app.FragmentManager
import app.core.ApiHostRouter
import zyx.unico.sdk.main.personal.settings.main.SwitchEnvironmentDialogFragment

object EnvironmentPromptThrottle {
    private var clickCount = 0L

    @JvmStatic
    fun maybeShow(childFragmentManager: FragmentManager) {
        if (!ApiHostRouter.getIsDebug()) return

        clickCount += 1
        // Calls 5, 10, 15 and so on fall through to the dialog; calls 1 to 4 return here.
        if (clickCount % 5L != 0L) return

        SwitchEnvironmentDialogFragment.newInstance().show(childFragmentManager)
    }
}
