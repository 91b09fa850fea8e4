/*
 * Shows a dialog that loads a list of members, marks each one selected and shows them in a
 * two-column grid whose height follows the number of rows. Send posts the selected members' ids as
 * one comma-joined string, then closes the dialog. The bottom area switches between the send
 * button, a countdown and a recharge entry, following the fateState values observed from
 * FreeJallaLixCDView. A static destroy callback fires once when the view is destroyed and is then
 * cleared.
 */
package zyx.unico.sdk.main.jallalix.freev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.FreeJallalixDialogBinding
import app.ui.loading.LoadingDialog
import app.media.AppLogAnalytics
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.JallalixOneKeyInfo
import zyx.unico.sdk.bean.JallalixOneKeyUserInfo
import zyx.unico.sdk.bean.TodayFateBean
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class FreeJallaLixDialogFragment : PureBaseDialogFragment() {

    companion object Factory {
        /**
         * Lives in the companion, so it outlives any one dialog instance; onDestroyView invokes it
         * and then sets it to null, so one registration serves one dialog only.
         */
        private var onDestroyCallback: (() -> Unit)? = null

        fun newInstance() = FreeJallaLixDialogFragment().apply { arguments = Bundle() }

        fun setDestroyCallback(callback: (() -> Unit)?) {
            onDestroyCallback = callback
        }
    }

    /**
     * Pads the window 36dp on each side, then asks for full width and wrapped height; assigning
     * win.attributes back is what applies the edited params.
     */
    override fun applyDialogWindowStyle(win: Window) {
        win.decorView.setPadding(Util.dpToPx(36), 0, Util.dpToPx(36), 0)
        win.attributes.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            win.attributes = this
        }
    }

    override fun getNoTitle(): Boolean = true
    override fun getDimEnabled(): Boolean = true

    private var _binding: FreeJallalixDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel by lazy { JallalixAdapter() }

    private fun setupViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, so a reload shows no progress of its own.
            binding.refreshLayout.isRefreshing = false
            loadOneKeyInfo()
        }
        // 设置刷新布局高度为3行
        binding.refreshLayout.layoutParams = binding.refreshLayout.layoutParams.apply {
            // Starting height before data arrives; loadOneKeyInfo resizes it to the real row
            // count.
            height = calculateItemHeight() * 3 // 固定3行高度
        }

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            itemAnimator = null // 禁用RecyclerView的自动动画
            adapter = viewModel
        }
        binding.send1.setDebouncedClickListener {
            val selectedItems = viewModel.selectedItems
            if (selectedItems.isEmpty()) {
                Util.showToast("您尚未选择任何聊天对象")
                return@setDebouncedClickListener
            }
            sendJallaLix(selectedItems)
        }
        binding.rechargeButton.setDebouncedClickListener { RechargeActivity.start(it.context, "freeJallaLixDialog") }
    }

    private fun updateFateUi(bean: TodayFateBean) {
        // 0 shows the send button with the server's text, 1 shows the countdown text, and any
        // other status shows the recharge entry.
        when (bean.fateStatus) {
            0 -> {
                binding.send1.visibility = View.VISIBLE
                binding.countdownLayout.visibility = View.INVISIBLE
                binding.recharge3.visibility = View.INVISIBLE
                binding.send1.text = bean.fateButton
            }

            1 -> {
                binding.send1.visibility = View.INVISIBLE
                binding.countdownLayout.visibility = View.VISIBLE
                binding.recharge3.visibility = View.INVISIBLE
                binding.countdownText.text = bean.leftTimeDesc
            }

            else -> {
                binding.send1.visibility = View.INVISIBLE
                binding.countdownLayout.visibility = View.INVISIBLE
                binding.recharge3.visibility = View.VISIBLE
            }
        }
    }

    // 计算每个项目的高度
    private fun calculateItemHeight(): Int {
        // (屏幕宽度 - 112dp - 12dp) / 2 + 10dp
        return (Util.screenWidth - Util.dpToPx(112) - Util.dpToPx(12)) / 2 + Util.dpToPx(10)
    }

    private fun loadOneKeyInfo() {
        fromFragment(this).getJallaLixOneKeyInfo(object : RequestHolder<JallalixOneKeyInfo>() {
            override fun onSuccess(data: JallalixOneKeyInfo) {
                // Every returned member starts selected, so Send works without the user ticking
                // anyone.
                val items = data?.memberList?.onEach {
                    it.selected = true
                }
                val total = items?.size ?: 0
                viewModel.items = items
                // Rounds up to whole rows: 5 members give 2 + 1 = 3 rows; max(1, …) keeps at least
                // one row of height when the list is empty or null.
                val lineCount = total / 2 + (if (total % 2 == 0) 0 else 1)
                binding.refreshLayout.run {
                    layoutParams = layoutParams.apply {
                        height = max(1, lineCount) * calculateItemHeight()
                    }
                }
                // Pull-to-refresh stays enabled only when no members came back, so an empty result
                // can be retried.
                binding.refreshLayout.isEnabled = items.isNullOrEmpty()
            }
        })
    }

    private fun sendJallaLix(list: List<JallalixOneKeyUserInfo>) {
        // Members without a memberId are dropped; ids 12 and 34 give the string "12,34".
        val ids = list.mapNotNull { it.memberId }
        val id = ids.joinToString(",")
        val loadingDialog = LoadingDialog.Builder(binding.root.context).build()
        loadingDialog.show()
        // The loading dialog is dismissed on both the failure path and the success path.
        fromFragment(this).jallaLix(id, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
            }
            override fun onSuccess(data: Any?) {
                loadingDialog.dismiss()
                AppLogAnalytics.shared.trackEvent("jallalix")
                Util.showToast("免费聊天成功")
                dismissAllowingStateLoss()
                FreeJallaLixCDView.getLatestContactInfo()
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 已有绑定时复用
        _binding = _binding ?: FreeJallalixDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs the shared callback, then clears it so a later dialog does not run it again.
        onDestroyCallback?.invoke()
        onDestroyCallback = null
        binding.refreshLayout.setOnRefreshListener(null)
        viewModel.setItemClickListener(null)
        _binding = null
    }
    override fun onResume() {
        super.onResume()
        // Requests fresh contact info every time the dialog resumes.
        FreeJallaLixCDView.getLatestContactInfo()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadOneKeyInfo()
        // Bound to viewLifecycleOwner, so updates stop once the view, and with it the binding, is
        // gone.
        FreeJallaLixCDView.fateState.observe(viewLifecycleOwner, this::updateFateUi)
    }

}
