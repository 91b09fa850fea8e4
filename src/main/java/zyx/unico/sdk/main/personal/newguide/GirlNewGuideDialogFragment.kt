/*
 * Shows a bottom-anchored, near-full-height dialog of guide tasks and keeps it current. Each
 * resume or pull-to-refresh calls loadTasks, which fetches the guide info and fills the progress
 * view and up to five task item views. While the view exists, a local broadcast with action
 * "newGirlOpenedBox" goes through GuideBoxReceiver to claimBox, whose success reloads the tasks.
 * The receiver is registered in onViewCreated and unregistered in onDestroyView, which also clears
 * the listeners and the binding.
 */
package zyx.unico.sdk.main.personal.newguide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.GirlNewGuideDialogBinding
import app.cache.UserManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GirlNewGuideInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class GirlNewGuideDialogFragment : PureBaseDialogFragment() {
    override fun getNoTitle(): Boolean = true
    override fun getDimEnabled(): Boolean = true

    /**
     * Lazily built so one receiver instance is used for both registering and unregistering.
     */
    private val receiver by lazy { GuideBoxReceiver(this) }
    private val binding get() = _binding!!
    private var _binding: GirlNewGuideDialogBinding? = null

    override fun applyDialogWindowStyle(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.decorView.setPadding(0, 0, 0, 0)
        val params = win.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is the screen height in pixels plus the status bar height, minus one dp, so the
        // bottom-anchored window reaches up under the status bar.
        params.height = Util.dpToPx(resources.configuration.screenHeightDp) + ViewExtensions.loadStatusBarHeight() - Util.dpToPx(1)
        win.attributes = params
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps a binding that is still set; onDestroyView clears it, so a recreated view inflates
        // a fresh one.
        _binding = _binding ?: GirlNewGuideDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onViewCreated, so broadcasts arriving after the view is
        // gone no longer reach claimBox.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        binding.outside.setOnClickListener(null)
        binding.close.setOnClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)
        // Refetches the user's own info on close, which GirlNewGuideEnterView observes to show or
        // hide its entry image.
        UserManager.fetchSelfUserInfo()
        // From here on the binding getter throws until onCreateView runs again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so progress made on other screens shows when the dialog comes
        // back.
        loadTasks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opening the dialog turns off the auto-show check read by GirlNewGuideEnterView, whose
        // default is true.
        Util.writePref("girlNewGuideEnterAuto", false)
        binding.outside.setDebouncedClickListener { dismissAllowingStateLoss() }
        binding.close.setDebouncedClickListener { dismissAllowingStateLoss() }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { refreshGuide() }
        // Stays hidden until the first successful load makes it visible.
        binding.scrollView.visibility = View.INVISIBLE

        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("newGirlOpenedBox"))
    }

    private fun refreshGuide() {
        // Stops the spinner at once instead of waiting for the request.
        binding.refreshLayout.isRefreshing = false
        loadTasks()
    }

    private fun claimBox(boxId: Int) {
        // Only success reloads the tasks; failures get no handling here.
        fromFragment().claim(boxId, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                loadTasks()
            }
        })
    }

    private fun loadTasks() {
        fromFragment().getGirlNewGuideInfo(object : RequestHolder<GirlNewGuideInfo>() {
            override fun onSuccess(data: GirlNewGuideInfo) {
                binding.scrollView.visibility = View.VISIBLE
                binding.progressView.set(data)

                // Only five task slots exist, so any task after the fifth is not shown.
                val itemList = listOf(
                    binding.item1,
                    binding.item2,
                    binding.item3,
                    binding.item4,
                    binding.item5,
                )
                // Each item view shows the task at the same position, if there is one
                for ((index, view) in itemList.withIndex()) {
                    // A missing task, or a null tasks list, leaves that item view as it was.
                    data.tasks?.getOrNull(index)?.let { task ->
                        view.setup(task)
                    }
                }
            }
        })
    }

    /**
     * Holds the fragment directly and calls its private claimBox.
     */
    class GuideBoxReceiver(private val fragment: GirlNewGuideDialogFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.action == "newGirlOpenedBox") {
                // A broadcast without a "boxId" extra claims box 0.
                val boxId = intent.getIntExtra("boxId", 0)
                fragment.claimBox(boxId)
            }
        }
    }

    companion object {
        fun create(): GirlNewGuideDialogFragment {
            val fragment = GirlNewGuideDialogFragment()
            // Gives the fragment an empty arguments bundle.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
