/*
 * Shows a pull-to-refresh paged list of invite income entries from an InviteIncomeViewModel shared
 * at activity scope. The binding exists only between onCreateView and onDestroyView. onViewCreated
 * wires the refresh layout and RecyclerView, observes the view model's paged list and asks for a
 * first fetch. Each PagedList the view model publishes goes to the adapter and stops the refresh
 * spinner, so a pull keeps spinning until a new list arrives.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import app.adapter2.Cell
import androidx.recyclerview.widget.LinearLayoutManager
import app.invite.InviteIncomeViewModel
import app.ui.binding.FragmentInviteDataList2Binding
import com.quaratia.xiaohuanle.R
import androidx.lifecycle.ViewModelProvider
import zyx.unico.sdk.basic.PureBaseFragment

class InviteIncomeLogFragment : PureBaseFragment() {
    /**
     * Scoped to the activity, so fragments in the same activity share this view model and its
     * list.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InviteIncomeViewModel::class.java)
    }
    private var binding: FragmentInviteDataList2Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInviteDataList2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener before dropping the binding, so the refresh layout cannot call
        // back into a fragment without a view.
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            refreshLayout.setColorSchemeResources(R.color.pull_refresh)
            refreshLayout.setOnRefreshListener {
                refreshData()
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
        }
        viewModel.pagedList.observe(viewLifecycleOwner) {
            submitData(it)
        }
        viewModel.postFetch(true)
    }

    private fun refreshData() {
        viewModel.postFetch(true)
    }

    private fun submitData(pagedList: PagedList<Cell>) {
        adapter.submitList(pagedList)
        binding!!.refreshLayout.isRefreshing = false
    }

    /**
     * Created on first access and held by the fragment, so the same adapter is reused when the
     * view is recreated.
     */
    val adapter by lazy(IncomeAdapterFactory)

    companion object {

    }
}
