/*
 * Shows a bottom-sheet purchase dialog for one equipment item: it loads the product by the id
 * given to create, lets the user pick one of up to four periods and optionally a friend as
 * recipient, then submits the purchase. onViewCreated registers a local broadcast receiver and
 * starts loadProduct. bindProduct fills the view and wires the taps, and refreshPeriods redraws
 * the period tiles, expiry and price from selectedIndex. setFriend and submitPurchase share the
 * friendId, selectedIndex and product fields, so a purchase goes out only after the product has
 * loaded and a period is selected.
 */
package zyx.unico.sdk.main.home.shop

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.ShopBuyDialogBinding
import app.ui.loading.LoadingDialog
import app.media.TimeUtils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.ProductInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class ShopBuyDialogFragment: BottomSheetDialogFragment() {

    // Applies the friend delivered with the "com.dotc.shopUserSelected" broadcast.
    private class UserSelectedReceiver(val fragment: ShopBuyDialogFragment): BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dotc.shopUserSelected" -> {
                    // A missing "memberId" extra gives 0, which is still non-null, so setFriend
                    // treats it as a chosen friend and shows the friend views.
                    val friendId = intent.getIntExtra("memberId", 0)
                    val avatar = intent.getStringExtra("profilePicture")
                    val nickname = intent.getStringExtra("nickName")
                    fragment.setFriend(friendId, avatar, nickname)
                }
            }
        }

    }

    companion object {
        /**
         * The id is kept in the fragment arguments rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun create(equipId: Int): ShopBuyDialogFragment = ShopBuyDialogFragment().also {
            it.arguments = Bundle().also { args -> args.putInt("equipId", equipId) }
        }
    }

    private var _binding: ShopBuyDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the `!!` throws.
     */
    private val binding: ShopBuyDialogBinding
        get() = _binding!!

    /**
     * `!!` throws if the fragment was built without arguments. If arguments exist but lack the
     * key, getInt returns 0.
     */
    private val equipId: Int by lazy { arguments?.getInt("equipId")!! }

    private var product: ProductInfo? = null

    /**
     * One lazily built instance, so onViewCreated registers and onDestroyView unregisters the same
     * receiver object.
     */
    private val userSelectedReceiver by lazy { UserSelectedReceiver(this) }

    private var friendId: Int? = null

    /**
     * An index into product.periodDetails; it stays null until a default period or a tile tap sets
     * it.
     */
    private var selectedIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The window spans the full screen width, is 428dp tall and is anchored to the bottom.
        dialog.window?.setLayout(Util.screenWidth, Util.dpToPx(428))
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls the binding, so each new view lifecycle inflates a fresh one.
        _binding = _binding ?: ShopBuyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the registration in onViewCreated, so a late broadcast
        // cannot reach setFriend after the binding is gone.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(userSelectedReceiver)
        binding.item1.setOnClickListener(null)
        binding.item2.setOnClickListener(null)
        binding.item3.setOnClickListener(null)
        binding.item4.setOnClickListener(null)
        binding.shopDeleteUser.setOnClickListener(null)
        binding.submit.setOnClickListener(null)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as FrameLayout?)?.let {
            BottomSheetBehavior.from(it)
        }?.apply {
            // The peek height matches the 428dp window height from onCreateDialog, so the sheet
            // opens showing its whole content.
            peekHeight = Util.dpToPx(428)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intentFilter = IntentFilter("com.dotc.shopUserSelected")
        // The receiver lives only while the view exists, because setFriend writes to the binding.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(userSelectedReceiver, intentFilter)
        // Starts with no recipient: the button shows its "choose" label and the friend nickname,
        // avatar and delete views are hidden.
        setFriend(null, null, null)
        loadProduct()
    }

    fun show(fragmentManager: FragmentManager?) {
        // Skipping the show once state is saved avoids the IllegalStateException that a fragment
        // commit raises after onSaveInstanceState.
        if (fragmentManager != null && !fragmentManager.isStateSaved) {
            show(fragmentManager, this::class.java.simpleName)
        }
    }

    private fun setFriend(friendId: Int?, avatar: String?, nickname: String?) {
        this.friendId = friendId
        // The label switches between two texts, and the four friend views are visible only while
        // friendId is non-null.
        binding.song.text = if (friendId != null) {
            "重新选择好友"
        } else {
            "赠送好友"
        }
        binding.text5.isVisible = friendId != null
        binding.shopDeleteUser.isVisible = friendId != null
        binding.songNick.isVisible = friendId != null
        binding.songAvatar.isVisible = friendId != null

        if (friendId != null) {
            binding.songNick.text = nickname
            binding.songAvatar.loadImage(avatar, Util.dpToPx(16), lifecycleOwner = ViewExtensions.sharedLifecycleOwner)
        }
    }

    private fun submitPurchase() {
        // Each guard returns silently, so nothing is sent with no selection, no loaded product or
        // no period list.
        val index = selectedIndex ?: return
        val product = product ?: return
        val periodDetails = product.periodDetails ?: return
        val periodDetail = periodDetails[index] ?: return
        val configId = periodDetail.configId
        // The friend is copied at tap time; it is null when no recipient was picked.
        val friendId = friendId
        // The loading dialog stays up until PurchaseCallback dismisses it in onFailure or
        // onSuccess.
        LoadingDialog.Builder(binding.root.context).build().let { loadingDialog ->
            loadingDialog.show()
            PurchaseCallback(loadingDialog, this).let {
                fromFragment().purchase(configId, equipId, friendId, it)
            }
        }
    }

    private class PurchaseCallback(val loadingDialog: LoadingDialog, val fragment: ShopBuyDialogFragment): RequestHolder<Any?>() {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            loadingDialog.dismiss()
        }

        override fun invoke(t: BaseResponseBean<Any?>) {
            // A response with code 0 shows its message as a toast.
            when (t.code) {
                0 -> Util.showToast(t.message)
            }
        }

        override fun onSuccess(data: Any?) {
            loadingDialog.dismiss()
            // A successful purchase closes the whole sheet. The state-loss variant avoids throwing
            // if the host has already saved its state.
            fragment.dismissAllowingStateLoss()
        }
    }

    private fun loadProduct() {
        fromFragment().getProduct(equipId, object : RequestHolder<ProductInfo>() {
            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                // A failed product load closes the dialog instead of leaving the loading
                // placeholders showing.
                dismissAllowingStateLoss()
            }

            override fun onSuccess(data: ProductInfo) {
                super.onSuccess(data)
                product = data
                bindProduct(data)
            }
        })
    }

    private fun refreshPeriods() {
        // With no selection it returns before touching the tiles, so no tile is highlighted and
        // the expiry and price texts keep their layout values.
        val index = selectedIndex ?: return
        listOf(
            binding.item1,
            binding.item2,
            binding.item3,
            binding.item4
        ).forEachIndexed { index, textView ->
            if (index == selectedIndex) {
                textView.setBackgroundResource(R.drawable.shape_primary_30)
            } else {
                textView.setBackgroundResource(R.drawable.shape_d6d6d6_30)
            }
        }
        // For example, with selectedIndex 1 the second tile gets the primary background and the
        // others get the grey one. That period's expireTime is shown as yyyy-MM-dd, and its
        // periodPrice goes into the submit label.
        binding.text4Value.text = TimeUtils.formatMillisWithPattern(product?.periodDetails?.get(index)?.expireTime, "yyyy-MM-dd")
        binding.submit.text = "立即购买(${product?.periodDetails?.get(index)?.periodPrice})"
    }

    private fun bindProduct(product: ProductInfo) {

        // Hides the placeholder and spinner now that data has arrived.
        binding.initLoadingBg.visibility = View.GONE
        binding.loading.visibility = View.GONE

        binding.image.loadImage(product.imgUrl, Util.dpToPx(65))

        binding.name.text = product.equipmentName

        // Both description rows are hidden when describe is null or empty.
        if (product.describe.isNullOrEmpty()) {
            binding.text1.visibility = View.GONE
            binding.text1Value.visibility = View.GONE
        } else {
            binding.text1.visibility = View.VISIBLE
            binding.text1Value.visibility = View.VISIBLE
            binding.text1Value.text = product.describe
        }

        binding.text2Value.text = product.price.toString()

        binding.text3.text = product.buyDesc

        // Tiles 1 to 4 map to periodDetails 0 to 3. A tile with no matching period is hidden
        // below.
        val item1 = if (product.periodDetails.isNotEmpty()) product.periodDetails[0] else null

        val item2 = if (product.periodDetails.size > 1) product.periodDetails[1] else null

        val item3 = if (product.periodDetails.size > 2) product.periodDetails[2] else null

        val item4 = if (product.periodDetails.size > 3) product.periodDetails[3] else null

        // `indexOfFirst` yields -1 when no period has `defaultSelected == 1`, which is kept as null
        // so every tile stays unhighlighted.
        selectedIndex = product.periodDetails.indexOfFirst { it.defaultSelected == 1 }.takeIf { it >= 0 }

        binding.item1.visibility = if (item1 != null) View.VISIBLE else View.GONE
        binding.item1.text = item1?.periodDesc
        binding.item2.visibility = if (item2 != null) View.VISIBLE else View.GONE
        binding.item2.text = item2?.periodDesc
        binding.item3.visibility = if (item3 != null) View.VISIBLE else View.GONE
        binding.item3.text = item3?.periodDesc
        binding.item4.visibility = if (item4 != null) View.VISIBLE else View.GONE
        binding.item4.text = item4?.periodDesc

        refreshPeriods()

        // The friend button appears only when canSendStatus is 1.
        binding.song.visibility = if (product.canSendStatus == 1) View.VISIBLE else View.GONE

        binding.song.setDebouncedClickListener {
            // The search dialog is a child fragment. A recipient is applied only when the
            // "com.dotc.shopUserSelected" broadcast reaches UserSelectedReceiver.
            ShopSearchFriendDialogFragment.createFragment().show(childFragmentManager)
        }

        binding.item1.setDebouncedClickListener {
            // Hidden tiles cannot be tapped, so a tap sets an index that points at an existing
            // period.
            selectedIndex = 0
            refreshPeriods()
        }

        binding.item2.setDebouncedClickListener {
            selectedIndex = 1
            refreshPeriods()
        }

        binding.item3.setDebouncedClickListener {
            selectedIndex = 2
            refreshPeriods()
        }

        binding.item4.setDebouncedClickListener {
            selectedIndex = 3
            refreshPeriods()
        }

        binding.shopDeleteUser.setDebouncedClickListener {
            // Clears the recipient, and the next purchase is sent with a null friendId.
            setFriend(null, null, null)
        }

        binding.submit.setDebouncedClickListener {
            submitPurchase()
        }

    }

}
