/*
 * Shows the user's noble membership page: details are fetched through NobleViewModel and each
 * non-null emission of its LiveData rebuilds the tabs, the horizontal level list, the monthly
 * recharge text, the progress view and one pager page per noble level. Each page gets a status
 * string built by comparing the user's level with that page's level. Returning from the recharge
 * screen triggers a fresh load, so the page is rebound with updated data.
 */
package zyx.unico.sdk.main.noble

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ApiHostRouter
import app.decoration.SpacingDecoration
import app.noble.NobleLevelAdapter
import app.noble.NobleTabHelper
import app.noble.NobleViewModel
import app.span.SpannableBuilder
import app.ui.binding.NobleLayoutBinding
import androidx.fragment.app.FragmentStatePagerAdapter
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.NobleDetailsBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class NobleActivity : PureBaseActivity() {

    companion object Launcher {
        fun start(context: Context?) {
            // A null context makes the call do nothing.
            if (context == null) return
            context.startActivity(Intent(context, NobleActivity::class.java))
        }
    }

    private val binding by lazy { NobleLayoutBinding.inflate(layoutInflater) }
    val levelAdapter by lazy { NobleLevelAdapter() }
    private val viewModel by viewModels<NobleViewModel>()
    override fun isStatusBarEnabled(): Boolean = false
    override fun isAnimated(): Boolean = false

    private fun setupClickListeners(){
        binding.backButton.setDebouncedClickListener { finish() }
        binding.nobleExplain.setDebouncedClickListener { WebJSActivity.start(this, ApiHostRouter.getVipLevelUrl()) }
        binding.rechargeButton.setDebouncedClickListener { resultLauncher.launch(RechargeActivity.createIntent(this, "noble")) }
    }


    /**
     * registerForActivityResult must run before the activity is started, so this lazy value is
     * read once in onCreate to force the registration early.
     */
    private val resultLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so details reload however the recharge screen closes.
            viewModel.loadNobleDetails()
        }
    }

    /**
     * Overwritten by every buildLevelStatus call; it keeps this initial text only until the first
     * page is built.
     */
    private var levelStatus: String = "暂未升级至骑士"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor("#1D1330")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The divider colour setter only exists from Android P (API 28), hence the version
            // check.
            window.navigationBarDividerColor = Util.parseColor("#1D1330")
        }
        setContentView(binding.root)
        ViewExtensions.statusBarHeightCache.observe(this) {
            // Pads all four sides by half the cached status bar height, e.g. 48 px gives 24 px
            // each.
            binding.fitsSys.setPadding(it/2,it/2,it/2,it/2)
        }

        // 提前注册 resultLauncher
        resultLauncher.toString()

        setupClickListeners()

        // 触发加载
        viewModel.loadNobleDetails()

        // 监听 LiveData
        viewModel.nobleDetailLiveData.observe(this) { details ->
            details?.let {
                // Null emissions are skipped, leaving the previous binding on screen.
                bindDetails(it)
            }
        }
    }

    private fun bindDetails(nobleDetailsBean: NobleDetailsBean) {
        // viewPager tabLayout
        NobleTabHelper.bindTabs(
            binding.tabLayout,
            binding.viewpager,
            nobleDetailsBean.nobleLevelList.map { it.nobleName }
        )
        // recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(SpacingDecoration(nobleDetailsBean.nobleLevelList.size-1))
        binding.recyclerView.adapter = levelAdapter

        // rechargeCount
        val rechargeCountBuilder = SpannableBuilder().apply {
            append("本月已累计充值")
            append("${nobleDetailsBean.nobleMoney.toInt()}", ForegroundColorSpan(Util.parseColor("#FAE5B5")))
            append("元")
        }
        binding.rechargeCount.text = rechargeCountBuilder

        // levelAdapter
        levelAdapter.setItems(nobleDetailsBean.nobleLevelList)

        binding.nobleProgress.updateProgress(nobleDetailsBean)

        // viewPager adapter
        binding.viewpager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, 1) {
            override fun getPageTitle(position: Int): CharSequence {
                // Positions past the list end return an empty title rather than throwing.
                if(position >= nobleDetailsBean.nobleLevelList.size) return ""
                return nobleDetailsBean.nobleLevelList[position].nobleName
            }

            override fun getItem(position: Int): Fragment {
                // Out-of-range positions get a blank fragment instead of an index error.
                if(position >= nobleDetailsBean.nobleLevelList.size) return PureBaseFragment()
                val status = buildLevelStatus(nobleDetailsBean, position)
                return NobleFragment.newInstance(nobleDetailsBean.nobleLevelList[position].nobleLevel,
                    nobleDetailsBean.nobleLevelList[position].nobleIcon,status)
            }

            // The page count equals the level count, so tabs, titles and pages line up index for
            // index.
            override fun getCount(): Int = nobleDetailsBean.nobleLevelList.size
        }
    }

    /**
     * Compares the user's level with the level shown on the page. With the user at level 2, page
     * level 3 yields "not yet upgraded to <page name>", while page levels 1 or 2 yield "upgraded
     * to <name of level 2>".
     */
    private fun buildLevelStatus(nobleDetailsBean: NobleDetailsBean, position: Int): String {
        // 1. 找到当前等级对应的 bean
        val currentLevelBean = nobleDetailsBean.nobleLevelList.firstOrNull { it.nobleLevel == nobleDetailsBean.nobleLevel }
        // 2. 判断并赋值
        levelStatus = if (nobleDetailsBean.nobleLevel < nobleDetailsBean.nobleLevelList[position].nobleLevel) {
            "暂未升级至${nobleDetailsBean.nobleLevelList[position].nobleName}"
        } else {
            "已升至${currentLevelBean?.nobleName}"
        }
        return levelStatus
    }

}
