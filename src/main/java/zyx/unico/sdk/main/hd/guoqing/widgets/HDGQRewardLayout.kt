/*
 * Shows the reward list of moon cake bags in a vertical RecyclerView, under a tip area styled from
 * StyleConfig. Each bindReward call sets the adapter's stage and items and replaces its click
 * listener. Only the "HDGQReward" action is acted on: it asks the view model to mark that bag as
 * used.
 */
package zyx.unico.sdk.main.hd.guoqing.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MoonCakeAdapter
import app.ui.binding.HdGqRewardBinding
import pa.festival.MoonCakeViewModel
import pa.festival.StyleConfig
import zyx.unico.sdk.bean.hd.GqDetailInfo
import zyx.unico.sdk.bean.hd.GqMoonCakeInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class HDGQRewardLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = HdGqRewardBinding.inflate(LayoutInflater.from(context), this)

    private val rewardAdapter by lazy { MoonCakeAdapter() }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = rewardAdapter
    }

    fun bindReward(gqDetailInfo: GqDetailInfo?, stateId: Int, viewModel: MoonCakeViewModel) {
        // A null detail returns early, so the list and tip keep whatever they showed from the
        // previous bind.
        val gqDetail = gqDetailInfo ?: return

        // 配置提示区域
        if (StyleConfig.getStyle()?.tipImage?.isNotEmpty() == true) {
            with(ViewExtensions) {
                binding.topTipImage.loadImage(StyleConfig.getStyle()?.tipImage)
            }
        }
        // Falls back to white when the style is missing or has no text colour.
        val tipColor = StyleConfig.getStyle()?.tipTextColor ?: "#FFFFFF"
        binding.topTip.setTextColor(Util.parseColor(tipColor))
        binding.topTip.setText(StyleConfig.getStyle()?.tipText ?: "")

        // 更新MoonCakeAdapter
        rewardAdapter.setCurrentStage(gqDetail.balloonCount ?: 0)
        rewardAdapter.setItems(gqDetail.moonCakeBags)
        // The listener is replaced on every bind, so it always uses the latest detail and stateId.
        rewardAdapter.itemClickListener = { action, item ->
            if (action == "HDGQReward") {
                // The cast throws if the adapter passes an item that is not a GqMoonCakeInfo.
                val cake = item as GqMoonCakeInfo
                viewModel.markMoonCakeUsed(gqDetail.dbUuid ?: "", cake.boxId, stateId)
            }
        }
    }
}
