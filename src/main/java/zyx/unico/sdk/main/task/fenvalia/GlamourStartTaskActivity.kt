/*
 * Shows a screen of up to two task tabs, each backed by its own task panel, with a top banner and
 * new-user badges. In onCreate the screen styles the window and app bar, logs an analytics event
 * with the user's gender, id and entry source, wires the clicks, and asks the view model for tab
 * data. Every tab emission first refreshes the banner and badges, then rebuilds the panels and
 * selects the first tab. The new-user task button opens another screen through a result launcher
 * whose callback reloads the tabs, so the observer runs again.
 */
package zyx.unico.sdk.main.task.fenvalia

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.fenvalia.ui.FenvaLiaViewModel
import app.media.AppLogAnalytics
import app.ui.binding.GlamourStartTaskBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.FenvaLiaTabBean
import zyx.unico.sdk.main.task.fenvalia.widgets.GlamourStartTaskLayout
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * Callers start it through startFrom, which puts the entry source into the "from" extra that
 * fromSource reads.
 */
class GlamourStartTaskActivity : PureBaseActivity() {
    /**
     * Returned by the base class hooks below; only statusBarEnabled is a var, and nothing shown
     * changes any of the three.
     */
    private var statusBarEnabled = false
    private val navigationBarEnabled = true
    private var animated = false

    /**
     * Inflated on first access; onCreate reaches it first through setContentView, so every later
     * access uses the same view tree.
     */
    val binding by lazy {
        GlamourStartTaskBinding.inflate(layoutInflater)
    }
    override fun isStatusBarEnabled(): Boolean {
        return statusBarEnabled
    }

    override fun isNavigationBarEnabled(): Boolean {
        return navigationBarEnabled
    }

    override fun isAnimated(): Boolean {
        return animated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor("#5F0EA3")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#5F0EA3")
        }
        setContentView(binding.root)
        binding.appBar.binding.root.setBackgroundColor(Util.parseColor("#00000000"))
        binding.appBar.binding.title.setTextColor(Color.WHITE)
        binding.appBar.binding.back.setImageResource(com.quaratia.xiaohuanle.R.mipmap.nav_back_white2)
        binding.appBar.binding.back.setBackgroundResource(com.quaratia.xiaohuanle.R.drawable.ripple_33ffffff_borderless)
        val params = hashMapOf<String, String>()
        params["gender"] = Util.getSelfUserInfo().gender.toString()
        params["time"] = System.currentTimeMillis().toString()
        params["id"] = Util.getSelfUserInfo().id.toString()
        params["from"] = "$fromSource"
        AppLogAnalytics.trackEvent("clickGoGlamourStart", params)
        bindClickListeners()
        // Touching the lazy launcher registers it during onCreate, because
        // registerForActivityResult has to run before the activity reaches STARTED, long before
        // the button click would otherwise create it.
        launcher.toString()

        viewModel.loadTabs()
        // Runs on the first load and on each reload after the new-user task screen returns; badges
        // are refreshed before the panels are rebuilt.
        viewModel.tabLiveData.observe(this) {
            applyTabData(it)
            // A null or empty list leaves no tabs, so renderTabs hides the headers and adds no
            // panel.
            tabs = if (it.tabList.isNullOrEmpty()) {
                mutableListOf()
            } else {
                it.tabList as MutableList<FenvaLiaTabBean.FenvaLiaTabItemBean>
            }
            renderTabs()
        }
    }
    val viewModel by viewModels<FenvaLiaViewModel>()
    private var tabs: MutableList<FenvaLiaTabBean.FenvaLiaTabItemBean> = ArrayList()

    /**
     * Null when the activity was started without the "from" extra, in which case the analytics
     * event logs the text "null".
     */
    private val fromSource by lazy {
        intent.getStringExtra("from")
    }
    companion object {
        fun startFrom(context: Context?, from: String) {
            if (context == null) return
            context.startActivity(Intent(context, GlamourStartTaskActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }
    /**
     * Any result from the launched screen, including a cancel, triggers a fresh tab load.
     */
    private val launcher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadTabs()
        }
    }

    /**
     * Only 0 and 1 are used; any other value hides both panels and takes the else branch, styling
     * tab2 as the selected tab.
     */
    private fun switchTab(pos: Int) {
        binding.tab1Layout.isVisible = pos == 0
        binding.tab2Layout.isVisible = pos == 1
        if (pos == 0) {
            binding.tab1.setTextColor(-6003)
            binding.tab1.background = getDrawable(com.quaratia.xiaohuanle.R.mipmap.glamour_star_tab_item_bg)
            binding.tab2.setTextColor(-3035659)
            binding.tab2.background = getDrawable(com.quaratia.xiaohuanle.R.drawable.invitation_unselect_tab)
        } else {
            binding.tab2.setTextColor(-6003)
            binding.tab2.background = getDrawable(com.quaratia.xiaohuanle.R.mipmap.glamour_star_tab_item_bg)
            binding.tab1.setTextColor(-3035659)
            binding.tab1.background = getDrawable(com.quaratia.xiaohuanle.R.drawable.invitation_unselect_tab)
        }
    }
    private fun bindClickListeners() {
        binding.tab1.setDebouncedClickListener { switchTab(0) }
        binding.tab2.setDebouncedClickListener { switchTab(1) }
        binding.newUserTask .setDebouncedClickListener {
            launcher.launch(FenvaLiaNewUserTaskActivity.createIntent(this))
        }
        binding.appBar.binding.back.setDebouncedClickListener { onBackPressed() }
    }

    /**
     * Clears both containers before adding panels, so repeated emissions never stack duplicates;
     * entries past the second are ignored.
     */
    private fun renderTabs() {
        binding.tab1Layout.removeAllViews()
        binding.tab2Layout.removeAllViews()
        if (tabs.isNotEmpty()) {
            binding.tab1.text = tabs[0].fenvaLiaName
            val layout = GlamourStartTaskLayout(this)
            layout.requestTask(tabs[0].fenvaLiaType)
            binding.tab1Layout.addView(layout)
        }
        if (tabs.size > 1) {
            binding.tab2.text = tabs[1].fenvaLiaName
            val layout = GlamourStartTaskLayout(this)
            layout.requestTask(tabs[1].fenvaLiaType)
            binding.tab2Layout.addView(layout)
        }
        // Headers and the 50dp offset appear only with two or more tabs. For example, with one tab
        // the headers are hidden, the margin is 0 and switchTab(0) shows tab1Layout alone.
        binding.imageTab.isVisible = tabs.size >= 2
        binding.tab1.isVisible = tabs.size >= 2
        binding.tab2.isVisible = tabs.size >= 2
        binding.containerLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = if (tabs.size >= 2) {
                Util.dpToPx(50)
            } else {
                Util.dpToPx(0)
            }
        }
        switchTab(0)
    }

    private fun applyTabData(data: FenvaLiaTabBean) {
        binding.topImage.loadImage(data.topImageUrl)
        firstTaskKey = Util.readStringPref("GlamourStartTask_First")
        val key = "GlamourStartTask_" + Util.getSelfUserInfo().id
        // The flags decide visibility when the stored value matches this user's key or the user is
        // not a new anchor; otherwise, for example isNewAnchor=1 with no matching key, both badges
        // show even when isReward is 0.
        if (firstTaskKey == key || data.isNewAnchor != 1) {
            binding.newUserTask.isVisible = data.isNewAnchor == 1
            binding.newUserReceive.isVisible = data.isReward == 1
        } else {
            binding.newUserTask.isVisible = true
            binding.newUserReceive.isVisible = true
        }
        if (binding.newUserReceive.isVisible) {
            // Cancels the previous animator because reloads call this again and would otherwise
            // leave several infinite animations on the same view.
            animator?.cancel()

            // Moves the badge between 1 and 20 pixels down, 800ms each way, reversing without end
            // after a one-second delay.
            val ofFloat = ValueAnimator.ofFloat(1f, 20f).apply {
                duration = 800
                startDelay = 1000
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    binding.newUserReceive.translationY = it.animatedValue as Float
                }
            }
            animator = ofFloat
            ofFloat.start()
        }


    }

    private var animator: ValueAnimator? = null
    private var firstTaskKey: String? = null

    override fun onDestroy() {
        // Stops the infinite animation so its update listener no longer touches the binding once
        // the activity is gone.
        animator?.cancel()
        super.onDestroy()
    }
}
