/*
 * Shows a pull-to-refresh list of paged entries from InvitationViewModel, selected by a reqType
 * argument. Creating the view starts a load, and each list the view model emits is handed to the
 * adapter and ends the refresh spinner. A pull-to-refresh calls the same load with the same
 * arguments.
 */
package zyx.unico.sdk.main.hd.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invitation.InvitationAdapter
import app.invitation.InvitationViewModel
import app.ui.binding.FragmentDetailsBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class ProfitDetailsFragment : PureBaseFragment(){

    companion object

    private var binding : FragmentDetailsBinding? = null
    private val viewModel : InvitationViewModel by viewModels()
    /**
     * Reads the "reqType" argument once; with no arguments bundle the value is 0.
     */
    private val reqType : Int by lazy {
        arguments?.getInt("reqType") ?: 0
    }
    /**
     * One adapter per fragment instance, shared by every view the fragment creates.
     */
    private val pagingAdapter: InvitationAdapter by lazy { InvitationAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only on the first call; later calls return the same root view.
        if(binding == null){
            binding = FragmentDetailsBinding.inflate(inflater,container,false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding!!.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Requested before observing; a result that arrives later is still delivered to the
        // observer once it is registered.
        viewModel.loadPage(true, reqType)
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.pagedList.observe(viewLifecycleOwner, Observer {
            pagingAdapter.submitList(it)
            binding!!.refreshLayout.isRefreshing = false
        })
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = pagingAdapter
    }

    private fun refreshData(){
        viewModel.loadPage(true, reqType)
    }
}
