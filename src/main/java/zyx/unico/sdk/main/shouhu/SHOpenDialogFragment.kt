/*
 * Shows a bottom-sheet dialog for opening a guard on one member: it lists the privileges in a
 * four-column grid and the purchasable durations in a horizontal row, and lets the user confirm
 * the chosen one. Data flows one way, from the activity-scoped GuardDetailViewModel's openInfo and
 * privileges LiveData into the two adapters. Tapping a product goes back to the view model through
 * selectGuard. Confirming reads the product flagged defaultSelected from the adapter and sends the
 * open request. On success it branches on the top activity, and any non-null value posted to the
 * shared static resultEvent also closes the dialog.
 */
package zyx.unico.sdk.main.shouhu

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R
import app.api.fromFragment
import app.api.RequestHolder
import app.call.T1v1CallManager
import app.core.ActivityStack
import app.media.AppLogAnalytics
import app.media.TimeUtils
import app.memberlist.GuardDetailViewModel
import app.list.StateListAdapter
import app.message2.MessageSender
import app.ui.binding.ItemShQyBinding
import app.ui.binding.OpenDialogFragmentBinding
import app.ui.binding.ShBuyItemBinding
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.bean.SHDescItemInfo
import zyx.unico.sdk.bean.SHOpenInfo
import zyx.unico.sdk.bean.SHProductItemInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardFromDialog
import zyx.unico.sdk.tools.ViewExtensions

class SHOpenDialogFragment : BottomSheetDialogFragment() {
    private var binding: OpenDialogFragmentBinding? = null
    private var openInfo: SHOpenInfo? = null
    /**
     * Lazy, so it is read only once arguments exist; newInstance supplies the value, and if
     * arguments is null the !! throws on first access.
     */
    private val memberId: Int by lazy { arguments?.getInt("memberId")!! }
    private val descAdapter: DescAdapter by lazy { DescAdapter() }
    private val productAdapter: ProductAdapter by lazy { ProductAdapter() }
    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with anything
     * else in that activity using GuardDetailViewModel.
     */
    private val viewModel: GuardDetailViewModel by activityViewModels()

    private fun dismissOnResult(result: Any?) {
        if (result != null) dismissAllowingStateLoss()
    }

    /**
     * Only handles taps that carry a product; the view model is told first, then an analytics
     * event records the user id and "name_price", e.g. a product named A priced 30 gives "A_30".
     */
    private fun trackProductSelect(info: SHProductItemInfo?) {
        if (info != null) {
            viewModel.selectGuard(info)
            val params = HashMap<String, String>()
            params["id"] = Util.getSelfUserInfo().id.toString()
            params["value"] = "${info.guardName}_${info.guardPrice}"
            AppLogAnalytics.shared.trackEvent("shProduct", params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            // The window gets the full screen width and a fixed 507 dp height; onStart uses the
            // same figure for the peek height.
            window?.setLayout(Util.screenWidth, Util.dpToPx(507))
            window?.setGravity(Gravity.BOTTOM)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the existing binding when the view is recreated
        binding = binding ?: OpenDialogFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super.onDestroyView but before binding is cleared, so getBinding() still
        // succeeds here.
        getBinding().close.setOnClickListener(null)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The content view's parent is the bottom sheet's FrameLayout, which
        // BottomSheetBehavior.from needs; if the view has no parent yet the safe calls skip the
        // peek-height change.
        val fb = view?.parent as FrameLayout?
        fb?.run { BottomSheetBehavior.from(this) }
            ?.setPeekHeight(Util.dpToPx(507))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any non-null value posted to resultEvent dismisses this dialog. Null values are ignored.
        // A value left over from an earlier dialog is cleared before observing.
        resultEvent.value = null
        resultEvent.observe(viewLifecycleOwner) { dismissOnResult(it) }
        view.setDebouncedClickListener {
            this@SHOpenDialogFragment.hideKeyboardFromDialog()
        }
        getBinding().close.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // The confirm button shows only when the current user's gender is 1; INVISIBLE still keeps
        // its space in the layout.
        getBinding().confirm.visibility =
            if (Util.getSelfUserInfo().gender == 1) View.VISIBLE else View.INVISIBLE
        getBinding().confirm.setDebouncedClickListener {
            openGuard()
        }
        getBinding().qy.let {
            it.itemAnimator = null
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = descAdapter
        }
        // ViewHolders report taps as ("reselect", itemView.tag), and the tag is the bound
        // SHProductItemInfo, so the safe cast only yields null if the tag is missing.
        productAdapter.itemClickListener = { action: String, context: Any? ->
            if (action == "reselect") {
                trackProductSelect(context as? SHProductItemInfo)
            }
        }
        getBinding().buy.let {
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(
                getBinding().qy.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            it.adapter = productAdapter
        }
        // Each emission overwrites openInfo, which openGuard later reads for the nickname, and
        // then refreshes the header and the product list.
        viewModel.openInfo.observe(viewLifecycleOwner) {
            openInfo = it
            getBinding().text1.let { text1 ->
                text1.text = "${it.nickName}的守护"
                getBinding().avatar.run {
                    loadImage(
                        it.profilePicture,
                        Util.dpToPx(60),
                        0,
                        transformation = ViewExtensions.circleCrop()
                    )
                }
                it.expireTime.run {
                    // The guardStatus check wins over the expiry: status 0 gives the not-opened
                    // text (worded by gender) even with a future expireTime. For any other status,
                    // including null, a future expireTime gives the formatted date and a past or
                    // null one gives the expired text.
                    getBinding().status.text = if (it.guardStatus?.takeIf { i -> i == 0 } != null) {
                        if (Util.getSelfUserInfo().gender == 1) "暂未开通" else "对方还未成为你的守护"
                    } else {
                        if (this != null && this > System.currentTimeMillis()) {
                            "有效期至${
                                TimeUtils.formatMillisWithPattern(
                                    this,
                                    "yyyy年MM月dd日"
                                )
                            }"
                        } else {
                            "已过期"
                        }
                    }
                }
                // A null product list clears the row, and findDefaultSelected then returns null.
                productAdapter.setItems(it.guardConfigInfos ?: listOf())
            }
        }
        viewModel.privileges.observe(viewLifecycleOwner) {
            // Null entries are dropped, and a null list empties the grid.
            descAdapter.setItems(it?.filterNotNull() ?: listOf())
        }
        // Called after every observer is attached, so the results of this load reach the adapters.
        viewModel.loadOpenInfo(memberId)
    }

    fun show(manager: FragmentManager?) {
        // Skips the call when the manager is missing or its state is already saved, because
        // committing a fragment transaction after state is saved throws IllegalStateException.
        if (manager != null && !manager.isStateSaved) {
            show(manager, SHOpenDialogFragment::class.java.simpleName)
        }
    }

    private fun openGuard() {
        // Returns without doing anything if the fragment is no longer attached to a context.
        val context = context ?: return
        val id =
            productAdapter.findDefaultSelected()?.id
        // No product has defaultSelected == 1, so the user gets a toast, an "unselected" analytics
        // event is logged, and no request is sent.
        if (id == null) {
            Util.showToast("请选择开通时长")
            val info = HashMap<String, String>()
            info["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.shared.trackEvent("shOpenUnSelect", info)
            return
        }
        //埋点
        run {
            val info = HashMap<String, String>()
            info["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.shared.trackEvent("shOpen", info)
        }
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        val loading = LoadingDialog.Builder(context).build()
        loading.show()
        fromFragment(this).openGuard(
            memberId, id,
            object : RequestHolder<Any?>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loading.dismiss()
                }

                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    Util.showToast("已成功开启守护")
                    // Dismisses with state loss allowed, since the callback can arrive after the
                    // host has saved its state.
                    dismissAllowingStateLoss()
                    loading.dismiss()
                    // Picks the follow-up from the activity on top. In a 1v1 call it sends a
                    // message to the member. In a conversation it only logs. Any other activity
                    // opens the conversation with this member; from a profile during an active
                    // call it first finishes the profile activities and sends the same message.
                    val topActivity = ActivityStack.getInstance().getTopActivity()
                    if (topActivity is T1v1Activity) {
                        val info = HashMap<String, String>()
                        info["id"] = Util.getSelfUserInfo().id.toString()
                        AppLogAnalytics.shared.trackEvent("shOpenIn1v1", info)
                        MessageSender.sendShowPreviewOpened(memberId)
                    } else if (topActivity is ConversationActivity) {
                        val info = HashMap<String, String>()
                        info["id"] = Util.getSelfUserInfo().id.toString()
                        AppLogAnalytics.shared.trackEvent("shOpenInChat", info)
                    } else {
                        if (topActivity is UserInfoActivity) {
                            val info = HashMap<String, String>()
                            info["id"] = Util.getSelfUserInfo().id.toString()
                            AppLogAnalytics.shared.trackEvent("shOpenInProfile", info)
                            if (T1v1CallManager.hasCallStatus()) {
                                ActivityStack.getInstance().finishActivities(UserInfoActivity::class.java)
                                MessageSender.sendShowPreviewOpened(memberId)
                            }
                        }
                        ConversationActivity.refreshFragment(memberId, null)
                        ConversationActivity.startConversation(
                            context,
                            memberId,
                            openInfo?.nickName,
                            "shOpenDialog"
                        )
                    }
                }
            }
        )
    }

    /**
     * Valid only between onCreateView and the end of onDestroyView; any later call throws on the
     * !!.
     */
    private fun getBinding() = binding!!

    class DescViewHolder(
        parent: ViewGroup,
        private val binding: ItemShQyBinding =
            ItemShQyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.run {
                layoutParams = layoutParams.apply {
                    // The row width, minus 14 dp, is split into four equal integer cells, e.g.
                    // 1080 px screen and dpToPx(14) = 42 gives 1038 / 4 = 259 px.
                    val padding = Util.screenWidth - Util.dpToPx(14)
                    width = padding / 4
                }
            }
        }

        fun bind(info: SHDescItemInfo) {
            // The tag holds the bound item so click handlers can recover it without knowing the
            // position.
            itemView.tag = info
            binding.image1.loadImage(info.previewIconUrl, Util.dpToPx(50))
            binding.text2.text = info.privilegeName
        }
    }

    class DescAdapter : StateListAdapter() {
        val items = mutableListOf<SHDescItemInfo>()
        /**
         * Replaces the whole list and redraws every row; there is no diffing, so any update
         * triggers a full rebind.
         */
        fun setItems(sourceList: List<SHDescItemInfo>) {
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? DescViewHolder)?.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            DescViewHolder(parent)

        override fun getItemCount() = items.size
    }

    class ProductViewHolder(
        parent: ViewGroup,
        private val callback: (String, Any?) -> Unit,
        private val binding: ShBuyItemBinding =
            ShBuyItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                // Three cells share the width left after 76 dp, e.g. 1080 px screen and dpToPx(76)
                // = 228 gives 852 / 3 = 284 px per product.
                val padding = Util.screenWidth - Util.dpToPx(76)
                width = padding / 3
            }
            // The listener is set once per holder and reads the tag at tap time, so after
            // rebinding it reports the item currently shown.
            itemView.setDebouncedClickListener {
                callback("reselect", itemView.tag)
            }
        }

        fun bind(item: SHProductItemInfo) {
            itemView.tag = item
            // Only defaultSelected == 1 gets the highlighted background and text colors; every
            // other value, including 0 or null, gets the plain style.
            if (item.defaultSelected != 1) {
                binding.state.setBackgroundResource(R.drawable.shape_cfcfcf_6)
                binding.primaryText.setTextColor(Util.parseColor("#373D49"))
                binding.secondaryText.setTextColor(Util.parseColor("#4A4F59"))
            } else {
                binding.state.setBackgroundResource(R.drawable.shape_ffeeee_6)
                binding.primaryText.setTextColor(Util.parseColor("#FF5475"))
                binding.secondaryText.setTextColor(Util.parseColor("#FF5475"))
            }
            binding.primaryText.text = item.guardName
            binding.secondaryText.text = item.guardPrice
        }
    }

    class ProductAdapter : StateListAdapter() {
        val items = mutableListOf<SHProductItemInfo>()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? ProductViewHolder)?.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ProductViewHolder(parent, itemClickAction)

        fun setItems(sourceList: List<SHProductItemInfo>) {
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        fun findDefaultSelected(): SHProductItemInfo? {
            // If several items are flagged, the first in list order is the one that gets opened.
            return items.firstOrNull { it.defaultSelected == 1 }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        // Any non-null value posted here closes the open dialog
        @JvmField
        val resultEvent = MutableLiveData<Any?>()

        /**
         * The only way the code sets memberId, which the lazy memberId property requires.
         */
        fun newInstance(memberId: Int): SHOpenDialogFragment {
            val fragment = SHOpenDialogFragment()
            val bundle = Bundle()
            bundle.putInt("memberId", memberId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
