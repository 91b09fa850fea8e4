/*
 * Shows a pull-to-refresh list of labels the user can select, starting from the IDs passed to
 * start as a JSON string. The activity forwards item clicks, refreshes and submit taps to
 * LabelSelectViewModel, then redraws from its LiveData. The loading state drives the refresh
 * spinner. Each emitted label list replaces the adapter's data and updates the title with the
 * selected count against the configured limit.
 */
package zyx.unico.sdk.main.personal.edit.label

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityUserEditTagListBinding
import app.core.isLoading
import pa.label.LabelAdapter
import pa.label.LabelSelectViewModel
import app.media.AppConfig
import com.google.gson.reflect.TypeToken
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class UserEditLabelActivity: PureBaseActivity() {
    companion object {
        fun start(context: Context?, lastSelected: String) {
            // A null context makes the call do nothing, with no error.
            if (context == null) return
            val intent = Intent(context, UserEditLabelActivity::class.java)
            intent.putExtra("lastSelected", lastSelected)
            context.startActivity(intent)
        }
    }

    private val title = "个性标签"
    private val selectedLabels: List<Int> by lazy {
        // If parsing yields null, the list falls back to empty, so the view model always receives
        // a list.
        Util.fromJsonType(intent.getStringExtra("lastSelected"), object: TypeToken<List<Int>>() {}.type) ?: listOf()
    }

    private val binding by lazy { ActivityUserEditTagListBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<LabelSelectViewModel>()

    private val adapter by lazy { LabelAdapter() }
    private val maxCount by lazy { AppConfig.instance.hobbyCountLimit }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewExtensions.statusBarHeightCache.observe(this) {
            // Half the cached height is applied to all four sides, so a cached 80 gives 40 of
            // padding on each edge.
            val statusBarHeight = it / 2
            binding.fitsSys.setPadding(statusBarHeight, statusBarHeight, statusBarHeight, statusBarHeight)
        }

        binding.back.setDebouncedClickListener { finish() }
        binding.submit.setDebouncedClickListener { viewModel.submitSelection() }

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = ::handleAdapterCallback

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadLabels() }
        viewModel.loading.observe(this) {
            binding.refreshLayout.isRefreshing = it.isLoading()
        }
        viewModel.selectedLabels.observe(this) { list ->
            adapter.setLabels(list)
            val selectedCount = list.count { it.selected }
            // With 3 labels selected and a limit of 5, the title ends in "(3/5)".
            binding.tvTitle.text = "$title($selectedCount/$maxCount)"
        }

        binding.tvTitle.text = title
        // The previous IDs are handed over before the first load starts.
        viewModel.setLastSelectedIds(selectedLabels)
        viewModel.loadLabels()
    }

    private fun handleAdapterCallback(msg: String, data: Any?) {
        if (msg == "adapter_item_clicked") {
            // Data that is not a UserLabelInfo reaches toggleLabel as null.
            viewModel.toggleLabel(data as? UserLabelInfo)
        }
    }

}
