/*
 * Shows a screen with a pull-to-refresh list of members. onCreate connects the list adapter and
 * the refresh gesture to the view model, watches its loading state to drive the spinner and its
 * data list to fill the adapter, then asks for the first page.
 */
package zyx.unico.sdk.main.shouhu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ShMyListBinding
import app.core.isLoading
import app.memberlist.MemberListAdapter
import app.memberlist.MemberListViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity

/**
 * 列表
 */
class SHMyListActivity : PureBaseActivity() {

    companion object{
        /**
         * 打开页面
         */
        fun start(context: Context?) {
            // A null context opens nothing and returns quietly.
            context ?: return
            context.startActivity(Intent(context, SHMyListActivity::class.java))
        }
    }

    private val binding by lazy { ShMyListBinding.inflate(layoutInflater) }

    private val viewModel: MemberListViewModel by viewModels()

    private val adapter by lazy { MemberListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.run{
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@SHMyListActivity.adapter
        }
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener { viewModel.loadPage() }
        }
        // The spinner follows the view model's loading value, so it also shows during the first
        // load started below.
        viewModel.loading.observe(this) { binding.refreshLayout.isRefreshing = it.isLoading() }
        viewModel.dataList.observe(this) { adapter.submitList(it) }
        viewModel.loadPage()
    }

}
