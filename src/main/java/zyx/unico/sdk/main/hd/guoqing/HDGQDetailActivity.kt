/*
 * Detail page of one National Day event CP, given by detailId: the top block shows both sides, and
 * below it come rewards and a ranking. The rank and reward layouts are built in code and added
 * into the binding's containers. The view model's detail LiveData is the only path that fills
 * them: the first load and each pull-to-refresh call requestDetail, and the observer binds the
 * entry for this detailId.
 */
package zyx.unico.sdk.main.hd.guoqing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.binding.GqHdDetailBinding
import pa.festival.MoonCakeViewModel
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.hd.guoqing.rank.HDGQDetailRankLayout
import zyx.unico.sdk.main.hd.guoqing.widgets.HDGQRewardLayout
import zyx.unico.sdk.tools.Util

/**
 * 国庆活动 CP 详情：顶部双方信息、奖励(月饼)与排行。
 */
class HDGQDetailActivity : PureBaseActivity() {

    companion object launcher {
        fun start(context: Context?, detailId: Int?) {
            val from = context ?: Util.appContext
            from.startActivity(Intent(from, HDGQDetailActivity::class.java).apply {
                // A null detailId is sent as 0, so the page then requests the detail for id 0.
                putExtra("detailId", detailId ?: 0)
                if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val binding by lazy { GqHdDetailBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<MoonCakeViewModel>()
    private val detailId by lazy { intent.getIntExtra("detailId", 0) }
    /**
     * Lazy, so both layouts are created with this activity as context once onCreate adds them.
     */
    private val rankLayout by lazy { HDGQDetailRankLayout(this) }
    private val rewardLayout by lazy { HDGQRewardLayout(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rankLayout.addView(rankLayout)
        binding.rewardLayout.addView(rewardLayout)
        binding.topLayout.applyStyle()
        binding.refreshLayout.setOnRefreshListener { viewModel.requestDetail(detailId) }
        viewModel.detailLiveData.observe(this) {
            // The spinner stops on every emission, even one without an entry for this detailId.
            binding.refreshLayout.isRefreshing = false
            // The LiveData is indexed by detailId; when it holds nothing for this id, the previous
            // content stays on screen unchanged.
            val info = it[detailId] ?: return@observe
            binding.topLayout.setData(info)
            // The reward layout gets the view model as well as the data, so it can make its own
            // requests for this detail.
            rewardLayout.bindReward(info, detailId, viewModel)
            rankLayout.setData(info)
        }
        // Requested after the observer is attached, so the answer finds an observer to bind it.
        viewModel.requestDetail(detailId)
    }
}
