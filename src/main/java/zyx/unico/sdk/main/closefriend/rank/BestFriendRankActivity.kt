/*
 * Shows a refreshable rank list together with the user's own avatar, nickname, count and ranking,
 * all driven by LiveData from ZenbeZaRankViewModel. Refresh state, rule text and list cells each
 * come from their own observer. Adapter events slide the tip and self-row panels, and a "zpResult"
 * event can show an award dialog before the list reloads. Two flags copied from LotteryWheel's
 * shared LiveData block all touches and back navigation while either is set. onCreate wires every
 * observer first and then starts the first refresh.
 */
package zyx.unico.sdk.main.closefriend.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CellAdapter2
import app.adapter2.PagedCells.CellHelper.adapterForActivity
import app.zenbeza.ZenbeZaRankViewModel
import app.zenbeza.ConfirmDialog
import app.zenbeza.LotteryWheel
import app.zenbeza.TextDialog
import app.ui.binding.BestFriendRankBinding2
import app.ui.bar.resString
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.ZenbeZaRankListInfo
import zyx.unico.sdk.bean.ZenbeZaZpItemInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import com.quaratia.xiaohuanle.R

class BestFriendRankActivity : PureBaseActivity() {

    private val binding : BestFriendRankBinding2 by lazy { BestFriendRankBinding2.inflate(layoutInflater) }
    private val viewModel  : ZenbeZaRankViewModel by viewModels { ZenbeZaRankViewModel.Factory() }
    private val adapter: CellAdapter2 by adapterForActivity()

    /**
     * True while LotteryWheel.pendingRequest holds a non-null id; isLocked mirrors
     * LotteryWheel.spinning, and either one freezes input.
     */
    private var isBusy = false
    private var isLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.binding.title.text = "密友打卡，赢${R.string.coin_ml.resString()}"

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setProgressViewOffset(false, Util.dpToPx(40), Util.dpToPx(70))

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // Cells report events as action strings; actions other than the three handled here are
        // ignored.
        adapter.itemListener = { action, data ->
            when (action) {
                "zpAttached" -> updateHeaderVisibility(true, false)
                "zpDetached" -> updateHeaderVisibility(false, true)
                "zpResult" -> {
                    // Assumes a "zpResult" event always carries a ZenbeZaZpItemInfo; any other
                    // payload throws here.
                    val awardMessage = (data as ZenbeZaZpItemInfo).awardMessage
                    if (!awardMessage.isNullOrEmpty()) ConfirmDialog.Builder(this).setMessage(awardMessage).show()
                    // Refreshes even when the award message is empty, so the list and self row are
                    // reloaded after every result.
                    viewModel.refresh()
                }
            }
        }

        // Reads the rule from the view tag set by the message observer; with a null or non-String
        // tag the click does nothing.
        binding.menuRule.setDebouncedClickListener {
            (binding.menuRule.tag as? String)?.let { rule ->
                TextDialog.Builder(it.context).setText(rule).show()
            }
        }

        LotteryWheel.pendingRequest.observe(this) { id -> isBusy = id != null }
        LotteryWheel.spinning.observe(this) { isLocked = it }
        viewModel.rankList.observe(this) { data: ZenbeZaRankListInfo ->
            binding.selfAvatar.loadImage(data.profilePicture, Util.dpToPx(36), transformation = ViewExtensions.circleCrop())
            binding.selfNickName.text = data.nickName
            binding.count.text = data.signNumber
            binding.rankIndex.text = data.ranking
        }
        viewModel.message.observe(this) { rule ->
            binding.menuRule.visibility = if (!rule.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Storing the rule on the tag lets the click listener always show the latest value
            // without a separate field.
            binding.menuRule.tag = rule
        }
        viewModel.loading.observe(this) { binding.refreshLayout.isRefreshing = it }
        viewModel.dataList.observe(this) { adapter.submitList(it) }

        viewModel.refresh()
    }

    // Swallow all touches while a draw request is pending or the wheel is spinning
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = if (isBusy || isLocked) true else super.dispatchTouchEvent(ev)

    /**
     * Back presses are dropped, not queued, while a request is pending or the wheel spins.
     */
    override fun onBackPressed() {
        if (!isBusy && !isLocked) super.onBackPressed()
    }

    /**
     * Callers always pass opposite flags: attached (true, false) moves tipLayout to 0 and
     * selfLayout to 52dp; detached (false, true) moves tipLayout to -33dp and selfLayout to 0.
     * Cancelling first stops a running animation, so the new one starts from the panel's current
     * offset.
     */
    private fun updateHeaderVisibility(hasAttached: Boolean, hasDetached: Boolean) {
        binding.tipLayout.animate().cancel()
        binding.tipLayout.animate().translationY(Util.dpToPx(if (hasAttached) 0 else -33).toFloat()).setDuration(300).start()
        binding.selfLayout.animate().cancel()
        binding.selfLayout.animate().translationY(Util.dpToPx(if (hasDetached) 0 else 52).toFloat()).setDuration(300).start()
    }

    companion object {
        /**
         * Launches with a plain Intent and no extras; the screen loads all its data itself through
         * viewModel.refresh().
         */
        fun start(context: Context) { context.startActivity(Intent(context, BestFriendRankActivity::class.java)) }
    }
}
