/*
 * Shows a pull-to-refresh paged list of invite recharge records from an InviteRechargeLogViewModel
 * shared at activity scope. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated observes the paged list, requests a deferred first load and then wires the refresh
 * layout and RecyclerView. Each PagedList the view model publishes is handed to the adapter and
 * stops the refresh spinner.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import app.adapter2.Cell
import androidx.recyclerview.widget.LinearLayoutManager
import app.invite.InviteRechargeLogViewModel
import app.ui.binding.InviteDataListBinding
import com.quaratia.xiaohuanle.R
import androidx.lifecycle.ViewModelProvider
import zyx.unico.sdk.basic.PureBaseFragment

class InviteRechargeLogFragment : PureBaseFragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InviteRechargeLogViewModel::class.java)
    }
    private var binding: InviteDataListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = InviteDataListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener before dropping the binding, so no refresh reaches a fragment
        // without a view.
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle has started, which is after this method
        // returns, so the RecyclerView is wired before submitData runs.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            submitData(it)
        }
        viewModel.loadPageDeferred(true)
        binding!!.apply {
            refreshLayout.setColorSchemeResources(R.color.pull_refresh)
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
        }
    }

    private fun submitData(pagedList: PagedList<Cell>) {
        adapter.submitList(pagedList)
        binding!!.refreshLayout.isRefreshing = false
    }

    private fun refreshData() {
        viewModel.loadPageDeferred(true)
    }



    companion object {

    }


    /**
     * Held by the fragment rather than the view, so the same adapter is reused across view
     * recreation.
     */
    val adapter by lazy(RechargeAdapterFactory)

}
