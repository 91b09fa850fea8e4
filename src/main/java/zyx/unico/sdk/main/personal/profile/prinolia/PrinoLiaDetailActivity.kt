/*
 * Shows one member's detail screen: a header with avatar, name and a gift count, plus a vertical
 * list filled by an adapter. The member id comes in as an intent extra set by start. The view
 * model's user info live data feeds bindUserInfo. A load runs on every resume and whenever the
 * shared refresh trigger emits a non-null value. Scrolling moves the background with the content
 * and fades in the page background.
 */
package zyx.unico.sdk.main.personal.profile.prinolia

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.UserPrinoLiaBinding
import app.prinolia.PrinoLiaAdapter
import app.prinolia.PrinoLiaViewModel
import app.dialog6.AppState
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.PrinoLiaUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PrinoLiaDetailActivity : PureBaseActivity() {
    private var navigationBarEnabled = false
    private var immersive = false

    companion object {
        fun start(context: Context, memberId: Int) {
            val intent = Intent(context, PrinoLiaDetailActivity::class.java)
            // A context with no activity behind it can only start an activity with
            // FLAG_ACTIVITY_NEW_TASK.
            if (Util.findActivity(context) == null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("memberId", memberId)
            context.startActivity(intent)
        }
    }

    private val binding: UserPrinoLiaBinding by lazy { UserPrinoLiaBinding.inflate(layoutInflater) }
    private val adapter by lazy { PrinoLiaAdapter() }
    /**
     * Scales 642 from a 1080-wide layout to the screen width, then subtracts 44dp and the cached
     * status bar height. For example, width 1080, 44dp = 132px and status bar 72 give 642 - 132 -
     * 72 = 438. It is computed once, with the status bar value cached at first use.
     */
    private val headerOffset by lazy {
        (Util.screenWidth / 1080f * 642 - Util.dpToPx(44) - (ViewExtensions.statusBarHeightCache.value ?: 0)).toInt()
    }
    /**
     * Falls back to 0 when the extra is missing.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }

    private val viewModel by viewModels<PrinoLiaViewModel>()

    private val statusBarEnabled = true

    override fun isImmersive() = immersive

    override fun isStatusBarEnabled() = statusBarEnabled

    override fun isNavigationBarEnabled() = navigationBarEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleSystemBar()
        setContentView(binding.root)

        // Pads by half the status bar height on every side, and updates whenever the cached height
        // changes.
        ViewExtensions.statusBarHeightCache.observe(this) { sh ->
            binding.fitsSys.setPadding(sh / 2, sh / 2, sh / 2, sh / 2)
        }

        // A null value is ignored, so the last bound data stays on screen.
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            if (userInfo != null) bindUserInfo(userInfo)
        }

        AppState.refreshTrigger.observe(this) { isRefresh ->
            refreshPrinoLia(isRefresh)
        }

        initView()
        initBackButton()
    }

    private fun handleSystemBar() {
        window.navigationBarColor = Util.parseColor("#13172D")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#13172D")//分割线颜色
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load also happens here, because onCreate makes no request; each return to the
        // foreground reloads.
        viewModel.loadUserInfo(memberId)
    }

    fun initView() {
        binding.prinoLiaRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.prinoLiaRecyclerView.adapter = adapter
        binding.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScroll(view as NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun onScroll(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Moves the background by the same distance as the content.
        binding.bg.scrollY = scrollY
        // Reaches full opacity when the scroll equals headerOffset; with offset 438, a scroll of
        // 219 gives 0.5.
        binding.pageBg.alpha = scrollY.toFloat() / headerOffset
    }

    private fun bindUserInfo(userInfo: PrinoLiaUserInfo) {
        binding.giftCount.text = "点亮${userInfo.giftGetTotalCount}/${userInfo.giftTotalCount}"
        binding.userNameTv.text = userInfo.nickName
        with(ViewExtensions) {
            binding.userHeadIv.loadImage(
                userInfo.profilePicture,
                Util.dpToPx(64),
                transformation = circleCrop()
            )
        }
        adapter.setItems(userInfo.prinoLiaList)
        adapter.groupId = memberId
    }

    private fun initBackButton() {
        with(ViewExtensions) {
            binding.backIv.setDebouncedClickListener {
                finish()
            }
        }
    }

    private fun refreshPrinoLia(isRefresh: Any?) {
        // Any non-null emission reloads, whatever its value, even false.
        if (isRefresh != null) {
            viewModel.loadUserInfo(memberId)
        }
    }
}
