/*
 * Activity for a two-tab event page: one tab shows a reward view and the other a paired-member
 * list, and both are added into containers from the layout binding. On create it closes older
 * copies of itself, wires clicks and observers, then requests the page info. Each info delivery is
 * stored, restyles the page from its style fields, and calls fetchPage with true and the member
 * id; the list observer then binds each list with whatever info was stored last. currentTab is
 * shared between the tab clicks and bindInfo, which reapplies it after restyling.
 */
package zyx.unico.sdk.main.hd.guoqing.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActivityBelsabexHomeBinding
import app.core.ActivityStack
import app.core.isLoading
import app.media.NinePatchLoader
import app.belsabex.BelsaBexViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean
import zyx.unico.sdk.main.hd.guoqing.home.widgets.BelsaBexCpLayout
import zyx.unico.sdk.main.hd.guoqing.home.widgets.BelsaBexRewardLayout
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class BelsaBexHomeActivity : PureBaseActivity() {

    private val binding by lazy { ActivityBelsabexHomeBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<BelsaBexViewModel>()
    /**
     * Falls back to 0 when the intent carries no int extra under this key.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private fun setupClicks() {
        binding.appBar.binding.back.setDebouncedClickListener { onBackPressed() }
        binding.tab1.setDebouncedClickListener {
            currentTab = 0
            switchTab(currentTab)
        }
        binding.tab2.setDebouncedClickListener {
            currentTab = 1
            switchTab(currentTab)
        }
    }

    private val cpLayout by lazy { BelsaBexCpLayout(this) }
    private val rewardLayout by lazy { BelsaBexRewardLayout(this) }
    var currentTab = 0
    var info: BelsaBexInfoBean? = null

    private fun attachLayouts() {
        binding.rewardLayout.addView(rewardLayout)
        binding.cpLayout.addView(cpLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!closeStaleInstances(savedInstanceState)) return
        setContentView(binding.root)
        attachLayouts()
        setupClicks()
        // Info is stored before binding and before the list fetch, so list deliveries caused by
        // this fetch are bound with the new info.
        viewModel.infoLiveData.observe(this) {
            info = it
            bindInfo(it)
            viewModel.fetchPage(true, memberId)
        }
        viewModel.cpPagedList.observe(this) {
            cpLayout.bindCpList(it, info)
        }
        viewModel.loading.observe(this) {
            // The pull-to-refresh spinner follows the view model's loading state, including loads
            // not started by a pull.
            binding.refreshLayout.isRefreshing = it.isLoading()
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // A pull reloads only the info; the list is refetched through the info observer above.
        binding.refreshLayout.setOnRefreshListener { requestData() }
        requestData()
    }

    // Keeps only the two most recent instances of this screen open
    private fun closeStaleInstances(saved: Bundle?): Boolean {
        if (saved != null && saved.getInt("saveUserId", -1) > 0) {
            finish()
        }
        val existing = ActivityStack.getInstance()
            .getActivitiesByClass(BelsaBexHomeActivity::class.java)
        // With four open instances redundant is 2, so entries 0 and 1 of the returned list are
        // finished; with two or fewer nothing is closed.
        val redundant = existing.size - 2
        if (redundant > 0) {
            for (i in 0 until redundant) {
                existing[i].finishAfterTransition()
            }
        }
        return true
    }

    private fun bindInfo(info: BelsaBexInfoBean) {
        Util.loadImageWithRatio(binding.topBackground, info.topImage)
        binding.ruleContent.loadImage(info.ruleExplainImg)
        // When awardExplainImg is null the method returns here, so the tab images, titles, margin,
        // frame backgrounds, page color and tab selection are left unchanged.
        info.awardExplainImg?.let { rewardLayout.set(it) } ?: return
        if (info.styleInfo?.tabBg.isNullOrEmpty()) {
            binding.tabLayout.loadImage(R.drawable.guoqing_tab_bg)
        } else {
            binding.tabLayout.loadImage(info.styleInfo?.tabBg)
        }
        binding.ruleTitle.loadImage(info.styleInfo?.ruleExplainTitle)
        binding.appBar.binding.title.text = info.styleInfo?.pageTitle
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).run {
            // marginBgTop is read as dp and defaults to 309 dp when absent, then converted to
            // pixels.
            topMargin = Util.dpToPx(info.styleInfo?.marginBgTop ?: 309)
            // Assigning the params back is what applies the changed margin to the view.
            binding.itemLayout.layoutParams = this
        }
        // The non-empty check here is what the two !! reads below depend on.
        if (!info.styleInfo?.frameBgInfo.isNullOrEmpty()) {
            NinePatchLoader.displayNinePatchBackground(info.styleInfo?.frameBgInfo!!, binding.ruleView)
            NinePatchLoader.displayNinePatchBackground(info.styleInfo?.frameBgInfo!!, binding.itemLayout)
        }else{
            binding.ruleView.background = Util.findDrawable(R.drawable.guoqing_item_bg)
            binding.itemLayout.background = Util.findDrawable(R.drawable.guoqing_item_bg)
        }
        if (!(info.styleInfo?.baseBackgroundColor).isNullOrEmpty()){
            binding.root.setBackgroundColor(Util.parseColor(info.styleInfo?.baseBackgroundColor!!))
        }
        switchTab(currentTab)
    }

    /**
     * Tab 0 shows the reward container and tab 1 the list; any other value hides both. Tab 1 gets
     * its selected image only for tab 0, and tab 2 gets its selected image for every other value.
     * An empty or missing URL keeps the current image.
     */
    fun switchTab(tab:Int){
        var img1 = if (tab==0) info?.styleInfo?.tab1selectImage
        else info?.styleInfo?.tab1Image
        if (!img1.isNullOrEmpty()){
            binding.tab1.loadImage(img1)
        }

        img1 = if (tab==0) info?.styleInfo?.tab2Image
        else info?.styleInfo?.tab2selectImage
        if (!img1.isNullOrEmpty()) {
            binding.tab2.loadImage(img1)
        }
        binding.rewardLayout.visibility = if (tab==0) View.VISIBLE else View.GONE
        binding.cpLayout.visibility = if (tab==1) View.VISIBLE else View.GONE
    }

    private fun requestData() {
        viewModel.loadBelsaBexInfo()
    }

    companion object {
        fun start(context: Context?, memberId: Int? = null) {
            if (context == null) return
            // The memberId extra is put even when it is null.
            context.startActivity(
                Intent(context, BelsaBexHomeActivity::class.java).apply {
                    putExtra("memberId", memberId)
                }
            )
        }
    }
}
