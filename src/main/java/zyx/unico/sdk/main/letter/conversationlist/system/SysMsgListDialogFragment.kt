/*
 * Shows the system message list as a dialog pinned to the bottom of the screen. SysMsgListFragment
 * is hosted with the "dialog" mode. The window spans full width at 60% of the screen height, and
 * the toolbar's back button closes it.
 */
package zyx.unico.sdk.main.letter.conversationlist.system

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.ui.binding.SystemMsgListBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util

class SysMsgListDialogFragment : PureBaseDialogFragment() {
    private var binding: SystemMsgListBinding2? = null
    private val getBinding: SystemMsgListBinding2
        get() = binding!!

    override fun applyDialogWindowStyle(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        // With the decor padding removed, the MATCH_PARENT width reaches the screen edges.
        win.decorView.setPadding(0, 0, 0, 0)

        val layoutParams = win.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Sixty percent of screen height, truncated; for example, 2000 px gives 1200 px.
        layoutParams.height = (Util.screenHeight * 0.6F).toInt()
        win.attributes = layoutParams

        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = binding ?: SystemMsgListBinding2.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the toolbar rounded top corners to match the sheet.
        getBinding.toolbar.binding.bg.setBackgroundResource(R.drawable.shape_ffffff_15_top)
        getBinding.toolbar.binding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val ft = childFragmentManager.beginTransaction()
        // "dialog" tells the fragment it is inside this sheet rather than the full-screen
        // activity.
        val fragment = SysMsgListFragment.newInstance("dialog")
        ft.replace(R.id.frame, fragment)
        ft.commitAllowingStateLoss()
    }
}
