/*
 * Shows a paged list of records in one of two categories, picked with two tab views, with
 * pull-to-refresh. Every tab click, every refresh and the initial setup call requestPage on the
 * activity-scoped RecordViewModel with the current selectedType and reset = true. The observed
 * pagedList is then pushed into RecordAdapter, and each emission also stops the refresh spinner.
 * The binding exists only between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.wallet.sweetpearecord

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.record.RecordAdapter
import app.record.RecordViewModel
import app.ui.binding.FragmentSweetpeaRecordBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class SweetPeaRecordFragment : PureBaseFragment() {

    private var _binding: FragmentSweetpeaRecordBinding? = null
    /**
     * Non-null accessor over _binding, which throws once onDestroyView has set _binding to null.
     */
    private val binding: FragmentSweetpeaRecordBinding get() = _binding!!
    /**
     * Scoped to requireActivity(), so other fragments in the same activity get the same instance,
     * and its pagedList lives as long as the activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(RecordViewModel::class.java) }
    private val adapter by lazy { RecordAdapter() }

    // 0: income, 1: expenditure
    private var selectedType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSweetpeaRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
    }

    private fun setupTabs() {
        with(ViewExtensions) {
            // Highlights this tab and dims the other, stores type 0, then reloads from the first
            // page; the expenditure handler below mirrors this with type 1.
            binding.income.setDebouncedClickListener {
                binding.income.setTextColor(Util.getColor(R.color.primary))
                binding.expenditure.setTextColor(Color.parseColor("#FF7B7B7B"))
                binding.income.background = Util.findDrawable(R.drawable.drawable_detail_checked)
                binding.expenditure.background = Util.findDrawable(R.drawable.drawable_detail_uncheck)
                selectedType = 0
                viewModel.requestPage(selectedType, reset = true)
            }
            binding.expenditure.setDebouncedClickListener {
                binding.income.setTextColor(Color.parseColor("#FF7B7B7B"))
                binding.expenditure.setTextColor(Util.getColor(R.color.primary))
                binding.income.background = Util.findDrawable(R.drawable.drawable_detail_uncheck)
                binding.expenditure.background = Util.findDrawable(R.drawable.drawable_detail_checked)
                selectedType = 1
                viewModel.requestPage(selectedType, reset = true)
            }
        }

        // Tied to viewLifecycleOwner so updates stop before _binding is cleared; every emission
        // ends the refresh spinner, whichever call started the load.
        viewModel.pagedList.observe(viewLifecycleOwner) { detailInfos ->
            adapter.submitList(detailInfos)
            binding.refreshLayout.isRefreshing = false
        }
        // Initial load with the current selectedType, which is 0 on a new fragment.
        viewModel.requestPage(selectedType, reset = true)

        // refresh layout
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.requestPage(selectedType, reset = true)
        }

        // recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // With no item animator, list updates apply without change animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached while the binding still exists, since the binding getter throws
        // once _binding is null.
        binding.income.setOnClickListener(null)
        binding.expenditure.setOnClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)
        _binding = null
    }

    companion object

}
