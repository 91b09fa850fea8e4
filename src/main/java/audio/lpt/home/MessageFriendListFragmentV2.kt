/*
 * Shows a pull-to-refresh list of users whose data comes from a view model shared with the host
 * activity. When the view is created it starts a load, passes each list the view model emits to
 * the adapter, and mirrors the loading state onto the refresh spinner. It also registers a local
 * broadcast receiver that reloads on two actions. When the view is destroyed, the receiver is
 * unregistered and the binding is released.
 */
package audio.lpt.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentFriendListBinding
import app.core.isLoading
import app.home.UserListAdapter
import app.home.UserListViewModel
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util

class MessageFriendListFragmentV2 : PureBaseFragment() {

    private var _binding: FragmentFriendListBinding? = null
    /**
     * Throws if read after onDestroyView clears _binding, which is why the observers below are
     * tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so any fragment of that activity asking for UserListViewModel gets
     * this same instance and its data.
     */
    private val viewModel: UserListViewModel by activityViewModels()

    /**
     * Outlives view recreation, so setupRecyclerView reattaches this same adapter to each new
     * RecyclerView.
     */
    private val adapter by lazy {
        UserListAdapter()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    // Reloads the list when a friend is added or the CP status changes
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                if (intent.action == "actionAddFriend" || intent.action == "RefreshCpStatus") {
                    viewModel.loadUsers(true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // _binding is null again after onDestroyView, so each new view gets a fresh inflate.
        if(_binding == null) {
            _binding = FragmentFriendListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same call that the refresh gesture and the receiver make.
        viewModel.loadUsers(true)
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isLoading()
        }

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadUsers(true)
        }

        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, IntentFilter().apply {
            addAction("actionAddFriend")
            addAction("RefreshCpStatus")
        })

        setupRecyclerView()
    }
}
