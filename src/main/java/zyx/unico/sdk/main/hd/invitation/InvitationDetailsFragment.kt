/*
 * Lists invitation records for the request type found in the fragment arguments, loading them
 * through the view model and showing them in a vertical list. The first load and pull-to-refresh
 * both call loadPage with true. Each list the view model publishes replaces the adapter contents
 * and stops the refresh spinner.
 */
package zyx.unico.sdk.main.hd.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentDetailsBinding
import app.invitation.InvitationAdapter
import app.invitation.InvitationViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class InvitationDetailsFragment : PureBaseFragment() {

    companion object {

    }

    private var binding: FragmentDetailsBinding? = null
    /**
     * This is valid only after onCreateView has set binding; calling it earlier throws.
     */
    private fun getBinding(): FragmentDetailsBinding = binding!!

    private val viewModel: InvitationViewModel by viewModels()
    private val requestType by lazy {
        // Missing arguments or a missing key give type 0.
        arguments?.getInt("reqType") ?: 0
    }

    private val adapter by lazy {
        InvitationAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A binding kept from an earlier view is reused instead of being inflated again.
        binding = binding ?: FragmentDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        getBinding().refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        getBinding().refreshLayout.setOnRefreshListener {
            viewModel.loadPage(true, requestType)
        }

        viewModel.loadPage(true, requestType)
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // This stops the spinner whether the data came from the first load or from a pull.
            getBinding().refreshLayout.isRefreshing = false
        }

        getBinding().recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.adapter = adapter
    }

}
