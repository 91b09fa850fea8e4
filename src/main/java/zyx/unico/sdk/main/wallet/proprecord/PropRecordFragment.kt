/*
 * Shows a paged list of records that can be switched between an income tab (tabType 0) and an
 * expenditure tab (tabType 1). Tapping a tab restyles both buttons, stores tabType and asks the
 * activity-scoped RecordViewModel to reload that tab. Pull-to-refresh reloads the current tab. The
 * view model's pagedList LiveData feeds the adapter and stops the refresh spinner. The binding
 * only exists between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.wallet.proprecord

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallet3.RecordViewModel
import app.wallet3.WalletDetailAdapter
import app.ui.binding.GoldRecordBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 道具记录Fragment，分收入和支出两个标签
 */
class PropRecordFragment: PureBaseFragment() {
    companion object

    /**
     * Non-null only while the view exists, so every binding!! access assumes it is between
     * onCreateView and onDestroyView.
     */
    var binding: GoldRecordBinding? = null // 布局对象的绑定类对象
    /**
     * The view model is scoped to the activity, so other fragments of the same activity share this
     * instance and its pagedList.
     */
    val viewModel: RecordViewModel by lazy { ViewModelProvider(requireActivity())[RecordViewModel::class.java] }
    val adapter: WalletDetailAdapter by lazy { WalletDetailAdapter() }
    /**
     * Only the binding is cleared on view destruction, so this value survives it and a recreated
     * view reloads the last chosen tab.
     */
    var tabType = 0 // 0：收入，1：支出

    /* 生命周期回调函数 */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: GoldRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners are cleared before the binding is dropped, so the views hold no lambdas
        // that reach back into this fragment.
        binding!!.income.setOnClickListener(null)
        binding!!.expenditure.setOnClickListener(null)
        binding!!.refreshLayout.setOnRefreshListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /* 初始化 */

    private fun setupViews() {
        binding!!.income.setDebouncedClickListener {
            binding!!.income.setTextColor(Util.getColor(R.color.primary))
            binding!!.expenditure.setTextColor(Color.parseColor("#FF7B7B7B"))
            binding!!.income.background = Util.findDrawable(R.drawable.drawable_detail_checked)
            binding!!.expenditure.background = Util.findDrawable(R.drawable.drawable_detail_uncheck)
            tabType = 0
            // A tab switch passes the same true flag as the first load and pull-to-refresh.
            viewModel.postLoadPage(tabType, true)
        }
        binding!!.expenditure.setDebouncedClickListener {
            binding!!.expenditure.setTextColor(Util.getColor(R.color.primary))
            binding!!.expenditure.background = Util.findDrawable(R.drawable.drawable_detail_checked)
            binding!!.income.background = Util.findDrawable(R.drawable.drawable_detail_uncheck)
            binding!!.income.setTextColor(Color.parseColor("#FF7B7B7B"))
            tabType = 1
            viewModel.postLoadPage(tabType, true)
        }

        viewModel.apply {
            // Observing with viewLifecycleOwner ends delivery at onDestroyView, so the binding!!
            // inside never runs after the binding is nulled.
            pagedList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                binding!!.refreshLayout.isRefreshing = false
            }
            // The first load uses the current tabType, which is 0 on first creation.
            postLoadPage(tabType, true)
        }

        binding!!.refreshLayout.apply {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener {
                viewModel.postLoadPage(tabType, true)
            }
        }
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PropRecordFragment.adapter
            // With no item animator, submitted list changes appear without change animations.
            itemAnimator = null
        }
    }

}
