/*
 * Shows a pull-to-refresh, paged list of members for one member id and lets the user follow or
 * unfollow each entry, open its profile, or switch its live reminder. A FanMemberViewModel built
 * from that id does the loading; the fragment observes its loading state and paged list once the
 * view exists. Row clicks arrive through one string-keyed adapter callback and go to network
 * requests made with fromFragment. Follow changes are sent as local broadcasts on
 * "actionUserFollow", and the fragment's own receiver listens on that same action, so its own
 * changes also reach it.
 */
package zyx.unico.sdk.main.personal.relationship.follow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.isLoading
import app.selnelix.FanMemberViewModel
import app.selnelix.InvitationRankingAdapter
import app.selnelix.RoomViewModelFactory
import app.ui.binding.FragmentContactNewBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util

class MineFollowsFragment : PureBaseFragment() {
    companion object {
        fun newInstance(
            roomNo: Int
        ): MineFollowsFragment {
            // The value passed as roomNo is stored under "extra_member_id" and read back as
            // memberId.
            return MineFollowsFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_member_id", roomNo)
                }
            }
        }
    }

    /**
     * Null between onDestroyView and the next onCreateView, so the code that uses it with !!
     * assumes a live view.
     */
    private var binding: FragmentContactNewBinding? = null

    private val factory by lazy { RoomViewModelFactory(memberId) }
    private val viewModel: FanMemberViewModel by viewModels { factory }

    private val adapter by lazy { InvitationRankingAdapter() }
    private val memberId: Int by lazy {
        // Falls back to -1 when the key is missing and to 0 when there are no arguments at all.
        arguments?.getInt("extra_member_id", -1) ?: 0
    }

    private val receiver: BroadcastReceiver by lazy {
        FollowReceiver()
    }

    // Keeps the list in sync with follow state changes broadcast from elsewhere in the app
    inner class FollowReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A "followed" action calls unmarkMember and an "unfollow" action calls markMember on
            // the view model. Intents with any other action are ignored.
            when (intent.getStringExtra("action")) {
                "followed" -> {
                    val followId = intent.getIntExtra("memberId", 0)
                    viewModel.unmarkMember(followId)
                }

                "unfollow" -> {
                    val followId = intent.getIntExtra("memberId", 0)
                    viewModel.markMember(followId)
                }
            }
        }
    }

    /**
     * The type of data depends on the action: an Int member id for an item click, and the row bean
     * for the follow button and the reminder switch.
     */
    private fun handleAdapterListener(action: String, data: Any?) {
        when (action) {
            "item_follow_item_click" -> openUserInfo(data as Int)
            "item_follow_button_click" -> onFollowButtonClick(data as RankingForInvitationBean)
            "item_follow_switch_click" -> toggleLivingRemind(data as RankingForInvitationBean)
        }
    }

    private fun setupRecyclerView() {
        binding!!.apply {
            refreshLayout.setColorSchemeResources(R.color.pull_refresh)
            refreshLayout.setOnRefreshListener { refreshData() }
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context)
            // Without an item animator, rows redrawn by the notifyDataSetChanged calls after
            // in-place edits are not animated.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            adapter.itemListener = ::handleAdapterListener
        }
    }

    private fun saveRemindSetting(bean: RankingForInvitationBean) {
        fromFragment(this@MineFollowsFragment).updateLivingRemind(
            bean.memberId, bean.livingRemind,
            object : RequestHolder<Int>() {
                override fun onSuccess(data: Int) {
                    // Only 0 and 1 show a toast. Any other value succeeds silently.
                    if (bean.livingRemind == 0) {
                        Util.showToastRes(R.string.reminder_closed)
                    } else if (bean.livingRemind == 1) {
                        Util.showToastRes(R.string.reminder_open)
                    }
                }
            }
        )
    }

    private fun unfollowMember(bean: RankingForInvitationBean) {
        fromFragment(this).unfollow(
            bean.memberId,
            object : RequestHolder<Any?>() {
                override fun onSuccess(data: Any?) {
                    // The bean is changed in place, so the row has to be redrawn with
                    // notifyDataSetChanged rather than through a new list.
                    bean.isFollowMember = 0
                    adapter.notifyDataSetChanged()
                    LocalBroadcastManager.getInstance(Util.appContext)
                        .sendBroadcast(
                            Intent("actionUserFollow")
                                .putExtra("memberId", bean.memberId)
                                .putExtra("action", "unfollow")
                        )
                }
            }
        )
    }

    private fun followMember(bean: RankingForInvitationBean) {
        // A loading dialog blocks the screen for the follow request and is dismissed on both
        // success and failure.
        LoadingDialog.Builder(binding!!.rootView.context)
            .build()
            .apply {
                show()
            }.let {
                fromFragment(this).follow(
                    bean.memberId, null,
                    object : RequestHolder<Any?>() {
                        override fun onFailure(e: Throwable) {
                            super.onFailure(e)
                            it.dismiss()
                        }

                        override fun onSuccess(data: Any?) {
                            it.dismiss()
                            bean.isFollowMember = 1
                            adapter.notifyDataSetChanged()
                            LocalBroadcastManager.getInstance(Util.appContext)
                                .sendBroadcast((
                                        Intent("actionUserFollow")
                                            .putExtra("memberId", bean.memberId)
                                            .putExtra("action", "followed")
                                        )
                                )
                        }
                    }
                )
            }
    }

    private fun onFollowButtonClick(bean: RankingForInvitationBean) {
        val ac = activity ?: return
        // Unfollowing needs confirmation in a dialog, while following starts at once. Any value
        // other than 0 or 1 does nothing.
        if (bean.isFollowMember == 1) {
            MessageDialog2.MessageDialogBuilder(ac)
                .setTitle(getString(R.string.not_follow))
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.sure), callback = { _, _ ->
                    unfollowMember(bean)
                })
                .show()
        } else if (bean.isFollowMember == 0) {
            followMember(bean)
        }
    }

    private fun toggleLivingRemind(bean: RankingForInvitationBean) {
        // Any value other than 0 becomes 0, so 1 becomes 0 and 2 also becomes 0. The new value is
        // shown before the request finishes.
        if (bean.livingRemind == 0) {
            bean.livingRemind = 1
        } else {
            bean.livingRemind = 0
        }
        saveRemindSetting(bean)
        adapter.notifyDataSetChanged()
    }

    private fun openUserInfo(memberId: Int) {
        activity?.let {
            UserInfoActivity.start(it, memberId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists. The pagedList LiveData keeps its latest value and
        // delivers it to the observer added in onViewCreated.
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused. After onDestroyView it is null, so a new view is
        // inflated.
        binding = binding ?: FragmentContactNewBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        // The refresh listener is cleared and the receiver unregistered before the binding is
        // dropped. This keeps callbacks from reaching a view that is gone, and the next
        // onViewCreated can register the receiver again.
        binding!!.refreshLayout.setOnRefreshListener(null)
        LocalBroadcastManager.getInstance(Util.appContext)
            .unregisterReceiver(receiver)
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows on return, because beans may have been changed in place while the fragment
        // was paused.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(
            receiver,
            IntentFilter("actionUserFollow")
        )

        setupRecyclerView()

        // The refresh spinner follows the view model's loading state, whether the load came from
        // onCreate or from a pull.
        viewModel.loading.observe(viewLifecycleOwner) { binding!!.refreshLayout.isRefreshing = it.isLoading }
        viewModel.pagedList.observe(
            viewLifecycleOwner
        ) { adapter.submitList(it) }
    }

    private fun refreshData() {
        // The true argument is passed to loadMoreLater both for the first load in onCreate and for
        // each pull to refresh.
        viewModel.loadMoreLater(true)
    }
}
