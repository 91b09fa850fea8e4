/*
 * Shows a centered, dimmed dialog that loads one item's detail by id through a view model shared
 * with the host activity. It adds a preview view chosen by the item's type and offers cancel and
 * reply buttons. The id travels in the arguments. onViewCreated starts the load and observes two
 * LiveData streams. Replying asks the view model to delete the item, and when refreshData then
 * emits a non-null value, the dialog opens a conversation with the item's member and dismisses
 * itself.
 */
package zyx.unico.sdk.main.renlevel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.ui.binding.ScoopRenlevelBinding
import app.renlevel.RenleVelViewModel
import app.media.AppLogAnalytics
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.RenleVelDetailBean
import zyx.unico.sdk.main.renlevel.widgets.RenleVelPicPreviewView
import zyx.unico.sdk.main.renlevel.widgets.RenleVelTextPreviewView
import zyx.unico.sdk.main.renlevel.widgets.RenleVelVoicePreviewView
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class ScoopRenleVelFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * The id is stored under the same key that bottleId reads back lazily.
         */
        fun createInstance(bottleId: Int): ScoopRenleVelFragment {
            return ScoopRenleVelFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_bottle_id", bottleId)
                }
            }
        }
    }

    private var _binding: ScoopRenlevelBinding? = null
    private val binding get() = _binding!!
    private var bottleDetail: RenleVelDetailBean? = null
    /**
     * This falls back to 0 when the fragment has no arguments.
     */
    private val bottleId: Int by lazy { arguments?.getInt("extra_bottle_id") ?: 0 }
    /**
     * The view model is scoped to the activity, so its LiveData values outlive this dialog, which
     * is why handled detail is reset to null below.
     */
    private val viewModel: RenleVelViewModel by activityViewModels()
    /**
     * This stays a no-op unless showWithCallback replaced it, and it runs each time non-null
     * detail arrives.
     */
    private var requestCallback: () -> Unit = {}

    override fun getCancelOnTouchOutside() = true

    override fun applyDialogWindowStyle(window: Window) {
        super.applyDialogWindowStyle(window)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        window.setDimAmount(0.5f)
    }

    fun showWithCallback(manager: FragmentManager?, requestCallback: () -> Unit) {
        super.show(manager)
        this.requestCallback = requestCallback
    }

    private fun bindBottle(detailBean: RenleVelDetailBean) {
        // Type 1 gets a picture preview, type 2 a voice preview, and any other value a text
        // preview.
        when (detailBean.bottleType) {
            1 -> {
                // 使用 .apply 来设置属性，并直接获取父容器的 context
                RenleVelPicPreviewView(binding.contentLayout.context).apply {
                    set(detailBean)
                }.also {
                    binding.contentLayout.addView(it)
                }
            }
            2 -> {
                RenleVelVoicePreviewView(binding.contentLayout.context).apply {
                    set(detailBean)
                }.also {
                    binding.contentLayout.addView(it)
                }
            }
            else -> {
                RenleVelTextPreviewView(binding.contentLayout.context).apply {
                    set(detailBean)
                }.also {
                    binding.contentLayout.addView(it)
                }
            }
        }
        // Until this is set, reply does nothing, and the analytics events leave out bottleType.
        this.bottleDetail = detailBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An existing binding is reused instead of inflating again.
        _binding = _binding ?: ScoopRenlevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadDetail(bottleId)
        viewModel.detailData.observe(this) {
            // A null value marks detail that was already handled.
            if (it == null) return@observe
            requestCallback()
            bindBottle(it)
            // Resetting to null stops the same detail from being bound again by a later observer
            // of the shared view model.
            viewModel.detailData.value = null
        }
        viewModel.refreshData.observe(this) {
            if (it == null) return@observe
            // If detail never arrived, both memberId and nickName are passed as null.
            ConversationActivity.startConversation(view.context, bottleDetail?.memberId, bottleDetail?.nickName)
            dismissAllowingStateLoss()
        }
        setupButtons()
    }

    private fun setupButtons() {
        binding.cancelButton.setDebouncedClickListener {
            // The value -1 stands for "not loaded", so the check below skips the field; a loaded
            // type 2 adds bottleType "2".
            val bottleType = bottleDetail?.bottleType ?: -1
            AppLogAnalytics.trackEvent("clickGoRenleVel_SCOOP_CANCEL", hashMapOf<String, String>().also {
                it["id"] = Util.getSelfUserInfo().id.toString()
                it["gender"] = Util.getSelfUserInfo().gender.toString()
                if (bottleType >= 0) {
                    it["bottleType"] = bottleType.toString()
                }
            })
            dismissAllowingStateLoss()
        }
        binding.sendButton.setDebouncedClickListener {
            val bottleType = bottleDetail?.bottleType ?: -1
            AppLogAnalytics.trackEvent("clickGoRenleVel_SCOOP_REPLY", hashMapOf<String, String>().also {
                it["id"] = Util.getSelfUserInfo().id.toString()
                it["gender"] = Util.getSelfUserInfo().gender.toString()
                if (bottleType >= 0) {
                    it["bottleType"] = bottleType.toString()
                }
            })
            bottleDetail?.let {
                // A null bottleId is sent to deleteRenleVel as 0.
                viewModel.deleteRenleVel(it.bottleId ?: 0)
            }
        }
    }

}
