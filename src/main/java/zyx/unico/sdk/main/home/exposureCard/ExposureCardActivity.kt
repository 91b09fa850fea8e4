/*
 * Shows users from the friends view model's paged list in a two-column grid, with pull-to-refresh.
 * onCreate sets the content view, wires the list and loading observers, starts a refreshing load,
 * sets up the grid, and then installs the item listener. Tapping an exposure card logs an
 * analytics event with the viewer's id, reports the click to the view model, and opens that user's
 * profile.
 */
package zyx.unico.sdk.main.home.exposureCard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.CellTypes
import app.adapter2.PagedCells
import app.core.isLoading
import app.media.AppLogAnalytics
import app.registry.ProviderRegistry
import app.ui.binding.ExposureCardBinding2
import app.ui.friends.FriendsViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util

class ExposureCardActivity : PureBaseActivity(){
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, ExposureCardActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ExposureCardBinding2.inflate(layoutInflater) }
    
    /**
     * The adapter comes from the CellHelper extension scoped through with.
     */
    private val adapter by with(PagedCells.CellHelper) { adapterForActivity() }

    private val viewModel by viewModels<FriendsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each new paged list is handed to the adapter, which replaces what it shows.
        viewModel.pagedList.observe(this){
            adapter.submitList(it)
        }

        viewModel.loading.observe(this) {
            // The spinner mirrors the view model's loading state, so it stops on its own when a
            // load ends.
            binding.refreshLayout.isRefreshing = it.isLoading
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.scheduleLoad(true)
        }
        // The first load is a refresh, so the grid fills without the user pulling.
        viewModel.scheduleLoad(refresh = true)

        setupRecyclerView()

        // The listener gets a string tag and a payload, and only the "ExposureCardClick" tag is
        // acted on.
        adapter.itemListener = { s, any ->
            when (s) {
                "ExposureCardClick" -> {
                    // A safe cast makes payloads of any other type fall through without effect.
                    val bean = any as? HomeFriendsBean?
                    if (bean != null) {
                        val userMap = HashMap<String, String>();
                        userMap["id"] = "${Util.getSelfUserInfo().id}"
                        userMap["ExposureCardClickPosition"] = "ExposureCardList"
                        AppLogAnalytics.shared.trackEvent("exposureCardUserClick", userMap)
                        viewModel.reportClick(bean.memberId, "ExposureListUserClick")
                        UserInfoActivity.start( this, bean.memberId )
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setPadding(Util.dpToPx(12), Util.dpToPx(4), Util.dpToPx(12), Util.dpToPx(8))
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Header, footer and l_id cells take both spans, while all other cells
                        // take one. For example, a header followed by four cards gives one
                        // full-width row and then two rows of two cards.
                        return if (this@ExposureCardActivity.adapter.getItemViewType(position) == ProviderRegistry.l_id || this@ExposureCardActivity.adapter.getItemViewType(position) == CellTypes.typeHeader || this@ExposureCardActivity.adapter.getItemViewType(position) == CellTypes.typeFooter) 2 else 1
                    }
                }
            }
            // With no item animator, submitted list changes show without change animations.
            itemAnimator = null
            adapter = this@ExposureCardActivity.adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
