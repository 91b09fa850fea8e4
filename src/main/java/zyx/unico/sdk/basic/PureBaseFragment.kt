/*
 * Base fragment that applies grayscale through GrayscaleManager once its view exists. It also
 * reports resume, pause, hidden changes and user-visible-hint changes to
 * SensorsDataAutoTrackHelper.
 */
package zyx.unico.sdk.basic

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.core.GrayscaleManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class PureBaseFragment : Fragment() {

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super, so grayscale is applied before any subclass code that follows the
        // super call.
        GrayscaleManager.instance.grayscaleFragment(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        // The helper is called before super in each of these overrides.
        SensorsDataAutoTrackHelper.onFragmentResume(this)
        super.onResume()
    }

    override fun onPause() {
        SensorsDataAutoTrackHelper.onFragmentPause(this)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        SensorsDataAutoTrackHelper.onFragmentHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        SensorsDataAutoTrackHelper.onFragmentSetUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
