/*
 * Puts the user into the waiting queue as soon as the view is created and takes the user out when
 * back is pressed. onViewCreated sends setMatchEnable and, on success, sets
 * MatchManager.girlOnlineState to true. The back button calls MatchManager.stopQuickMatch and
 * finishes the activity from its callback. The beauty button opens the beauty filter panel.
 */
package zyx.unico.sdk.main.t1v1.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RequestHolder
import app.api.empty
import app.match.MatchManager
import app.ui.binding.QuickMatchFragmentBinding
import app.video4.BeautyVideoFilter
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 女用户速配等待页：进入即上线坐等，返回即结束速配，可打开美颜面板。
 */
class T1v1QuickMatchGirlFragment : PureBaseFragment() {

    companion object {
        fun newInstance() = T1v1QuickMatchGirlFragment()
    }

    /**
     * Nullable so that onDestroyView can drop the view tree while the fragment itself lives on.
     */
    private var binding: QuickMatchFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = QuickMatchFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The spacer takes the status bar height so that the content starts below the bar.
        b.fitsSysImage.layoutParams.height = ViewExtensions.loadStatusBarHeight()
        b.backImage.setDebouncedClickListener {
            MatchManager.stopQuickMatch(empty(), activity, "T1v1QuickMatchGirlFragment") {
                // The page finishes only when stopQuickMatch runs this callback, not directly on
                // the click.
                activity?.finish()
            }
        }
        b.beautyView.setDebouncedClickListener { BeautyVideoFilter.requireInstance().openPanel(it.context) }
        // 进入坐等队列：服务端开始派单，返回时由 stopQuickMatch 退出
        empty().setMatchEnable(1, 2, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                // Only a success marks the user online; a failed request leaves girlOnlineState as
                // it was.
                MatchManager.girlOnlineState.value = true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
