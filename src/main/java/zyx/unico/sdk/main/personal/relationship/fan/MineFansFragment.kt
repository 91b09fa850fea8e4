/*
 * Shows the room's fans in a pull-to-refresh list and lets the user follow or unfollow each one. A
 * view model, built by a factory from the room number in the arguments, loads pages and exposes
 * the loading state and the paged list. The view observes both and feeds them to the spinner and
 * the adapter. Follow changes go through the request helper, update the row's bean in place,
 * redraw the adapter and send a local "actionUserFollow" broadcast. The fragment's own receiver
 * also hears that broadcast, so it lives only from onViewCreated to onDestroyView.
 */
package zyx.unico.sdk.main.personal.relationship.fan

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromFragment
import app.core.isLoading
import app.fans.FanListAdapter
import app.fans.FanListViewModel
import app.fans.FanListViewModelFactory
import app.ui.binding.FragmentContactNewBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity

class MineFansFragment : PureBaseFragment() {
    /**
     * 字段
     */
    private var _binding: FragmentContactNewBinding? = null
    /**
     * Non-null access that throws if used before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding: FragmentContactNewBinding
        get() = _binding!!

    /**
     * Lazy, so roomNo is first read when the view model is first created, which is the refreshFans
     * call in onCreate.
     */
    private val factory: FanListViewModelFactory by lazy { FanListViewModelFactory(roomNo) }
    private val viewModel: FanListViewModel by viewModels<FanListViewModel> { factory }
    private val listAdapter by lazy { FanListAdapter() }
    private val roomNo: Int by lazy {
        // newInstance(7) gives 7. Arguments without the key give -1, and null arguments give 0.
        arguments?.getInt("extra_room_no", -1) ?: 0
    }
    private val receiver by lazy {
        object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts sent by this fragment also come back here, so a follow made in this
                // list also marks the member in the view model. A missing memberId reads as 0.
                when (intent.getStringExtra("action")) {
                    "followed" -> {
                        val memberId = intent.getIntExtra("memberId", 0)
                        viewModel.markMemberFollowed(memberId)
                    }

                    "unfollow" -> {
                        val memberId = intent.getIntExtra("memberId", 0)
                        viewModel.unmarkMemberFollowed(memberId)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(roomNo: Int): MineFansFragment {
            return MineFansFragment().apply {
                arguments = Bundle().apply { putInt("extra_room_no", roomNo) }
            }
        }
    }

    private fun handleAdapterListener(event: String, payload: Any?) {
        when (event) {
            "item_fans_item_click" -> {
                // The payload must be the member id as an Int, or the cast throws.
                UserInfoActivity.start(requireContext(), payload as Int)
            }

            "item_fans_follow_click" -> {
                onFollowClick(payload as RankingForInvitationBean)
            }
        }
    }

    private fun setupViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { refreshFans() }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = listAdapter
        listAdapter.itemListener = { event, payload -> handleAdapterListener(event, payload) }
    }

    private fun cancelFollow(bean: RankingForInvitationBean) {
        fromFragment(this).cancelFollow(bean.memberId, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                // The bean is changed in place, so the list item updates without a new list being
                // submitted. notifyDataSetChanged then redraws every row.
                bean.isFollowMember = 0
                listAdapter.notifyDataSetChanged()
                LocalBroadcastManager.getInstance(zyx.unico.sdk.tools.Util.appContext).sendBroadcast(
                    Intent("actionUserFollow").putExtra("memberId", bean.memberId).putExtra("action", "unfollow")
                )
            }
        })
    }

    private fun follow(bean: RankingForInvitationBean) {
        // The dialog is dismissed on both success and failure. The unfollow path shows none.
        val progressDialog = LoadingDialog.Builder(binding.root.context).build()
        progressDialog.show()
        fromFragment(this).follow(bean.memberId, null,  object : RequestHolder<Any?>() {
            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                progressDialog.dismiss()
            }
            override fun onSuccess(data: Any?) {
                progressDialog.dismiss()
                bean.isFollowMember = 1
                listAdapter.notifyDataSetChanged()
                LocalBroadcastManager.getInstance(zyx.unico.sdk.tools.Util.appContext).sendBroadcast(
                    Intent("actionUserFollow").putExtra("memberId", bean.memberId).putExtra("action", "followed")
                )
            }
        })
    }

    private fun onFollowClick(bean: RankingForInvitationBean) {
        val activity = activity
        if (activity == null) return
        // A value of 1 asks for confirmation before unfollowing, 0 follows at once, and any other
        // value does nothing.
        if (bean.isFollowMember == 1) {
            MessageDialog2.MessageDialogBuilder(activity)
                .setTitle(getString(R.string.not_follow))
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                }.setPositiveButton(getString(R.string.sure)) { _, _ ->
                    cancelFollow(bean)
                }.show()
        } else if (bean.isFollowMember == 0) {
            follow(bean)
        }
    }
    /**
     * 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists. The results wait in the view model's LiveData
        // until onViewCreated observes them.
        refreshFans()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView nulls _binding, so a new view usually inflates a fresh binding.
        _binding = _binding ?: FragmentContactNewBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        binding.refreshLayout.setOnRefreshListener(null)
        // This pairs with the registration in onViewCreated, so a recreated view does not leave a
        // second receiver registered.
        LocalBroadcastManager.getInstance(zyx.unico.sdk.tools.Util.appContext).unregisterReceiver(receiver)
        super.onDestroyView()
        // It is cleared after super so the binding is not kept once the view is gone.
        _binding = null
    }
    override fun onResume() {
        super.onResume()
        // Rebinds every row on return, so rows whose data changed while the fragment was paused
        // show the new state.
        listAdapter.notifyDataSetChanged()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcastManager.getInstance(zyx.unico.sdk.tools.Util.appContext).registerReceiver(receiver, IntentFilter("actionUserFollow"))
        setupViews()
        // The spinner tracks the view model's loading state, whether the load came from a pull or
        // from onCreate.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isRefreshing = isLoading(loading)
        }
        viewModel.pagedList.observe(viewLifecycleOwner) { list ->
            listAdapter.submitList(list)
        }
    }
    /**
     * 接口
     */
    private fun refreshFans() {
        // Both onCreate and the pull-to-refresh listener reach the view model through this call
        // with true.
        viewModel.loadPage(true)
    }
}
