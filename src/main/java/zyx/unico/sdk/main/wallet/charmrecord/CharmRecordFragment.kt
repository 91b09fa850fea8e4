/*
 * Shows wallet records in a pull-to-refresh list, with income and expenditure tabs. The binding
 * exists only from onCreateView to onDestroyView, and every other method reaches the views through
 * it. Tab clicks, pull-to-refresh and the first setup all ask the activity-scoped view model to
 * load the current recordType. The pagedList observer passes each result to the adapter and stops
 * the spinner.
 */
package zyx.unico.sdk.main.wallet.charmrecord

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CharmRecordBinding
import app.wallet.WalletDetailAdapter
import app.wallet.WalletDetailViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class CharmRecordFragment: PureBaseFragment() {

    private var binding: CharmRecordBinding? = null
    /**
     * 0 means income and 1 means expenditure. Refresh reloads whatever type is stored here, and as
     * a field it keeps its value when the view is rebuilt.
     */
    private var recordType: Int = 0

    private val viewModel: WalletDetailViewModel by lazy {
        // Because it is scoped to the activity, other fragments of the same activity share this
        // view model and its pagedList.
        ViewModelProvider(requireActivity()).get(WalletDetailViewModel::class.java)
    }
    private val adapter: WalletDetailAdapter by lazy { WalletDetailAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when no binding is held. Since onDestroyView sets it to null, a rebuilt
        // view gets a fresh layout.
        if (binding == null) {
            binding = CharmRecordBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached before the binding is dropped, so no callback still points at
        // views that are gone.
        binding!!.income.setOnClickListener(null)
        binding!!.expenditure.setOnClickListener(null)
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // throttleClick is an extension declared inside the ViewExtensions companion
        with(ViewExtensions) {
            // Each tab handler restyles both buttons so that only one looks checked. It then
            // stores its type and reloads the list.
            binding!!.income.setDebouncedClickListener {
                binding!!.income.setTextColor(Util.getColor(R.color.primary))
                binding!!.expenditure.setTextColor(Color.parseColor("#FF7B7B7B"))
                binding!!.income.background = Util.findDrawable(R.drawable.drawable_detail_checked)
                binding!!.expenditure.background = Util.findDrawable(R.drawable.drawable_detail_uncheck)
                recordType = 0
                viewModel.loadOnMainThread(recordType, true)
            }
            binding!!.expenditure.setDebouncedClickListener {
                binding!!.expenditure.setTextColor(Util.getColor(R.color.primary))
                binding!!.expenditure.background = Util.findDrawable(R.drawable.drawable_detail_checked)
                binding!!.income.background = Util.findDrawable(R.drawable.drawable_detail_uncheck)
                binding!!.income.setTextColor(Color.parseColor("#FF7B7B7B"))
                recordType = 1
                viewModel.loadOnMainThread(recordType, true)
            }
        }
        // Tied to viewLifecycleOwner, so it stops before onDestroyView nulls the binding. Each
        // delivered list also ends refreshing.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding!!.refreshLayout.isRefreshing = false
        }
        viewModel.loadOnMainThread(recordType, true)
        binding!!.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.loadOnMainThread(recordType, true)
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)
        binding!!.recyclerView.adapter = adapter
        // With no animator, replacing the list causes no item change animations.
        binding!!.recyclerView.itemAnimator = null
    }

    companion object

}
