/*
 * Shows the friend list as a three-column grid with pull-to-refresh, fed by a FriendListViewModel
 * scoped to this activity. The view model's loadState drives the refresh spinner and its dataList
 * is passed to the adapter, so the screen only reacts to view model state. A refresh is requested
 * at the end of onCreate, so data loads without a pull gesture.
 */
package zyx.unico.sdk.main.closefriend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.PagedCells.CellHelper.adapterForActivity
import app.core.isLoading
import app.friends.FriendListViewModel
import app.friends.FriendSpanSizeLookup
import app.ui.binding.ActivityCloseFriendBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity

class CloseFriendActivity : PureBaseActivity() {

    private val binding by lazy { ActivityCloseFriendBinding.inflate(layoutInflater) }

    private val viewModel: FriendListViewModel by viewModels { FriendListViewModel.ViewModelFactory() }

    private val adapter by adapterForActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Item animations are off, so lists from submitList redraw without animating.
        binding.recyclerView.itemAnimator = null
        // The grid has 3 spans; the lookup decides for each position how many of those spans its
        // cell takes.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = FriendSpanSizeLookup(adapter)
        }
        binding.recyclerView.adapter = adapter

        viewModel.loadState.observe(this) {
            binding.refreshLayout.isRefreshing = isLoading(it)
        }
        viewModel.dataList.observe(this) {
            adapter.submitList(it)
        }

        // Starts the first load; otherwise the list would stay empty until the user pulls to
        // refresh.
        viewModel.refresh()
    }

    companion object{
        /**
         * Entry point for other screens; the intent carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CloseFriendActivity::class.java))
        }
    }

}
