/*
 * Shows a bottom-sheet dialog where the user types a search term, searches users and picks one
 * from the results. A submit click trims the text and calls searchFriends, which sends a
 * searchUsers request and gives the returned list to SearchResultAdapter. Each FriendViewHolder
 * keeps its UserInfo in the item view's tag, and a click sends "itemClicked" with that tag to
 * handleAdapterListener. That method broadcasts the user locally and dismisses the dialog. The
 * binding exists only between onCreateView and onDestroyView, while the lazy adapter outlives view
 * recreation and is reattached each time.
 */
package zyx.unico.sdk.main.home.shop

import android.app.Dialog
import app.api.fromFragment
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import app.api.RequestHolder
import app.ui.binding.SearchFriendDialogBinding
import app.ui.binding.ShopUserBinding
import app.list.StateListAdapter
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardFromDialog
import zyx.unico.sdk.tools.ViewExtensions

class ShopSearchFriendDialogFragment: BottomSheetDialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; every `binding!!` below relies on
     * running inside that window.
     */
    private var binding: SearchFriendDialogBinding? = null
    /**
     * Created once per fragment, so onViewCreated attaches it to each new view and onDestroyView
     * detaches it and clears its listener.
     */
    private val adapter by lazy { SearchResultAdapter() }

    companion object {
        fun createFragment() = ShopSearchFriendDialogFragment()
    }

    fun show(manager: FragmentManager?) {
        // Shows the dialog only when the manager is non-null and its state is not saved; a null
        // manager makes the comparison false, so nothing happens.
        if (manager?.isStateSaved == false) show(manager, ShopSearchFriendDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The 428dp height matches the peek height set in onStart, so the sheet opens fully at
        // that size.
        dialog.window?.setLayout(Util.screenWidth, Util.dpToPx(428))
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps an existing binding instead of inflating a second one.
        this.binding = binding ?: SearchFriendDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val view = view ?: return
        val parent = view.parent as FrameLayout? ?: return
        val behavior = BottomSheetBehavior.from(parent)
        // Not hideable, so dragging down cannot collapse the sheet out of view; closing happens
        // through cancel or dismissal.
        behavior.isHideable = false
        behavior.peekHeight = Util.dpToPx(428)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the sheet background closes the soft keyboard.
        view.setDebouncedClickListener { hideKeyboardFromDialog() }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.adapter = adapter
        adapter.itemClickListener = this::handleAdapterListener
        binding!!.submit.setDebouncedClickListener {
            // Trimming makes input of only spaces count as empty, so searchFriends rejects it.
            val searchText = binding!!.search.text.toString().trim()
            searchFriends(searchText)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view's hold on the long-lived adapter and clears click callbacks so no
        // listener points at the destroyed view.
        binding!!.recyclerView.adapter = null
        binding!!.submit.setOnClickListener(null)
        adapter.itemClickListener = null
        binding = null
    }

    // Broadcasts the selected user and closes the dialog
    private fun handleAdapterListener(event: String, param: Any?) {
        when (event) {
            "itemClicked" -> {
                // Ignores clicks whose tag is not a UserInfo, for example a holder that has not
                // been bound yet.
                val userInfo = param as? UserInfo ?: return
                // Receivers register for this action string and read the member id, picture and
                // nickname from the extras.
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("com.dotc.shopUserSelected").putExtra("memberId", userInfo.id).putExtra("profilePicture", userInfo.profilePicture).putExtra("nickName", userInfo.nickName))
                // Allowing state loss lets the dismissal go through even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun searchFriends(searchText: String) {
        // An empty term shows a toast and sends no request.
        if (searchText.isEmpty()) { Util.showToast("搜索内容不能为空"); return }
        hideKeyboardFromDialog()
        fromFragment(this).searchUsers(searchText, object: RequestHolder<List<UserInfo>>() {
            override fun onSuccess(data: List<UserInfo>) {
                if (data.isEmpty()) Util.showToast("暂无相关好友")
                // With an empty result, emptyText is shown and setItems clears the old list;
                // otherwise emptyText is hidden.
                binding!!.emptyText.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                adapter.setItems(data)
            }
        })
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    inner class SearchResultAdapter: StateListAdapter() {
        private val items: MutableList<UserInfo> = arrayListOf()

        fun setItems(sourceList: List<UserInfo>) {
            // Replaces the whole list by copying the elements into its own list, so later changes
            // to sourceList do not reach the adapter.
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is FriendViewHolder -> holder.bind(items[position])
            }
        }

        /**
         * Every view type becomes a FriendViewHolder, which gets the adapter's itemClickAction as
         * its callback.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FriendViewHolder(parent, itemClickAction)

        override fun getItemCount() = items.size
    }

    inner class FriendViewHolder(parent: ViewGroup, val callback: (String, Any?) -> Unit, val binding: ShopUserBinding = ShopUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root) {
        init {
            // The tag is read at click time, so a recycled holder reports the user bound to it at
            // that moment.
            itemView.setDebouncedClickListener { callback("itemClicked", itemView.tag) }
        }

        fun bind(data: UserInfo) {
            itemView.tag = data
            binding.nickname.text = data.nickName
            binding.avatar.loadImage(data.profilePicture, Util.dpToPx(39), options = ViewExtensions.defaultImageOptions())
            // A roomNo of 1234 displays as "ID: 1234".
            binding.idInfo.text = "ID: ${data.roomNo}"
        }
    }
}
