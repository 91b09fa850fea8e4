/*
 * Hosts the friend grid inside a fragment, with a FriendListViewModel kept in this fragment's own
 * ViewModelStore. The binding is inflated in onCreateView and reused if it already exists.
 * onViewCreated wires pull-to-refresh, a three-span grid and observers, then starts a load. The
 * view model's loadState toggles the spinner and dataList feeds the adapter. A nested span lookup
 * lets grid-type cells share a row while every other cell fills it.
 */
package zyx.unico.sdk.main.closefriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.CellAdapter2
import app.adapter2.PagedCells.CellHelper.adapterForFragment
import app.core.isLoading
import app.friends.FriendListViewModel
import app.registry.ProviderRegistry
import app.ui.binding.FragmentContactNewBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class CloseFriendFragment : PureBaseFragment() {

    /**
     * The owner is the fragment itself, so the view model lives as long as this fragment and is
     * not shared with the activity.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Creation extras come from the owner's defaults, or CreationExtras.Empty when the owner
     * provides none.
     */
    private val viewModel: FriendListViewModel by createViewModelLazy(
        viewModelClass = FriendListViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = { FriendListViewModel.ViewModelFactory() },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    private val adapter by adapterForFragment()

    private var binding: FragmentContactNewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only when no binding is held yet; attachToParent is false because the returned
        // view is attached by the fragment manager.
        this.binding = binding ?: FragmentContactNewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        getBinding().refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        getBinding().recyclerView.itemAnimator = null  // 禁用动画
        getBinding().recyclerView.layoutManager = GridLayoutManager(activity, 3).apply {
            spanSizeLookup = AdapterSpanSizeLookup(adapter)
        }
        getBinding().recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner ties updates to the view, so they stop once the view
        // is destroyed.
        viewModel.loadState.observe(viewLifecycleOwner) {
            getBinding().refreshLayout.isRefreshing = isLoading(it)
        }
        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.refresh()
    }

    /**
     * Throws if called before onCreateView has set the binding.
     */
    private fun getBinding() = binding!!

    class AdapterSpanSizeLookup(
        val adapter: CellAdapter2
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Example: in the 3-span grid a grid-type cell takes 1 span, so three sit in one row;
            // any other view type takes all 3 spans and fills the row alone.
            return if (adapter.getItemViewType(position) == ProviderRegistry.gridViewType) {
                1
            } else {
                3
            }
        }
    }

}
