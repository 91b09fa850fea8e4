/*
 * Shows a promotion screen whose content comes from one network fetch. onCreate inflates the
 * binding, adds the rule and win-history views into their containers, wires the clicks and then
 * requests Double11Info. A successful response is stored in info and pushed into the images,
 * margin, colors, title and both child layouts. The chosen tab lives in selectedTab, and
 * updateTabs reads the stored info to pick selected or unselected tab images and to show one
 * container. Pull-to-refresh reruns the same fetch.
 */
package zyx.unico.sdk.main.hd.double11

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.fromActivity
import app.media.NinePatchLoader
import app.ui.binding.Double11Binding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.hd.double11.Double11Info
import zyx.unico.sdk.main.hd.double11.widgets.Double11RuleLayout
import zyx.unico.sdk.main.hd.double11.widgets.Double11WinHistoryLayout
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import app.api.RequestHolder

class Double11Activity: PureBaseActivity() {

    private val binding by lazy { Double11Binding.inflate(layoutInflater) }
    val ruleLayout by lazy { Double11RuleLayout(this) }
    val winHistoryLayout by lazy { Double11WinHistoryLayout(this) }
    /**
     * Stays null until the first successful fetch; before then updateTabs only switches
     * visibility, because every image lookup goes through info with null checks.
     */
    private var info: Double11Info? = null
    /**
     * 0 is the rule tab and 1 the win-history tab; it is kept across refreshes so bindInfo redraws
     * the tab the user last picked.
     */
    private var selectedTab = 0;

    // Swaps the tab images to their selected/unselected state and shows the matching content layout.
    private fun updateTabs(tab: Int) {
        if (tab == 0) {
            // Empty or missing URLs are skipped, so the tab keeps whatever image it last showed.
            info?.baseTab1Url?.takeIf { it.isNotEmpty() }?.let { binding.tab1.loadImage(it) }
            info?.baseTab2UnUrl?.takeIf { it.isNotEmpty() }?.let { binding.tab2.loadImage(it) }
        } else {
            info?.baseTab1UnUrl?.takeIf { it.isNotEmpty() }?.let { binding.tab1.loadImage(it) }
            info?.baseTab2Url?.takeIf { it.isNotEmpty() }?.let { binding.tab2.loadImage(it) }
        }
        binding.ruleLayout.visibility = if (tab == 0) android.view.View.VISIBLE else android.view.View.GONE
        binding.winLayout.visibility = if (tab == 1) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun attachLayouts() {
        // Called once from onCreate; the lazy views can have only one parent, and Android's
        // addView throws if the same view is added again.
        binding.ruleLayout.addView(ruleLayout)
        binding.winLayout.addView(winHistoryLayout)
    }

    private fun setupClickListeners() {
        binding.appBar.binding.back.setDebouncedClickListener { onBackPressed() }
        binding.tab1.setDebouncedClickListener {
            selectedTab = 0
            updateTabs(selectedTab)
        }
        binding.tab2.setDebouncedClickListener {
            selectedTab = 1
            updateTabs(selectedTab)
        }
    }

    private fun bindInfo(info: Double11Info) {
        Util.loadImageWithRatio(binding.topBackground, info.topImage)
        Util.loadImageWithRatio(binding.rewardImage, info.doubleGiftImage)
        Util.loadImageWithRatio(binding.probabilityImage, info.doubleProbabilityImage)
        ruleLayout.set(info.ruleImageUrl)
        winHistoryLayout.set(info)
        info.baseTabBgUrl?.takeIf { it.isNotEmpty() }?.let { binding.tabLayout.loadImage(it) }

        val params = binding.rewardImage.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // Falls back to 285 dp when the response has no baseMarginTop, converted to pixels before
        // use.
        params.topMargin = zyx.unico.sdk.tools.Util.dpToPx(info.baseMarginTop ?: 285)
        // Assigning the params back makes the view apply the new margin in its next layout.
        binding.rewardImage.layoutParams = params

        info.baseTitle?.takeIf { it.isNotEmpty() }?.let {
            binding.appBar.binding.title.text = info.baseTitle
        }
        info.baseBgColor?.takeIf { it.isNotEmpty() }?.let {
            binding.root.setBackgroundColor(Util.parseColor(info.baseBgColor))
        }
        info.baseBgFrame9?.takeIf { it.isNotEmpty() }?.let {
            NinePatchLoader.displayNinePatchBackground(info.baseBgFrame9, binding.itemLayout)
        }
        // Reapplies the tab images now that info holds the URLs, keeping the current selection.
        updateTabs(selectedTab)
    }

    private fun loadInfo() {
        // Both callbacks clear the spinner, so it does not stay on after a failed request.
        binding.refreshLayout.isRefreshing = true
        fromActivity().getDouble11Info(object : RequestHolder<Double11Info>() {

            override fun onSuccess(t: Double11Info) {
                // Stored before bindInfo because updateTabs reads this field, not the parameter.
                info = t
                bindInfo(t)
                binding.refreshLayout.isRefreshing = false
            }

            override fun onFailure(e: Throwable) {
                // On failure the previously bound info and views stay as they were.
                super.onFailure(e)
                binding.refreshLayout.isRefreshing = false
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        attachLayouts()
        setupClickListeners()
        loadInfo()
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { loadInfo() }
    }

    companion object Launcher {

        fun start(context: Context?) {
            // A null context launches nothing.
            context ?: return
            context.startActivity(Intent(context, Double11Activity::class.java))
        }

    }

}
