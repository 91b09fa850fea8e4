package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.GirlTabLayoutBinding
import app.cache.UserManager
import app.res.getResString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.home.shop.ShopActivity
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelActivity
import zyx.unico.sdk.main.personal.yeji.MyYeJiActivity
import zyx.unico.sdk.main.shouhu.SHMyListActivity
import zyx.unico.sdk.main.task.girl.GirlTaskV2Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.setOnDebouncedClickListener

class GirlTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val binding = GirlTabLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Skipped in the layout editor preview, where the string resource lookup and activity
        // launchers are not needed.
        if (!isInEditMode) {
            binding.achievementButton.text = "我的" + getResString(R.string.coin_ml)

            binding.newUserButton.setOnDebouncedClickListener { GirlTaskV2Activity.start(it.context, "profile") }
            binding.levelButton.setOnDebouncedClickListener { GirlHeartLevelActivity.start(it.context) }
            binding.achievementButton.setOnDebouncedClickListener { MyYeJiActivity.start(it.context) }
            binding.shButton.setOnDebouncedClickListener { SHMyListActivity.start(it.context) }
            binding.shopButton.setOnDebouncedClickListener { ShopActivity.start(it.context) }
        }
    }

    private fun updateNewUserButton(info: SelfUserInfo?) {
        // A null user info leaves the button visible. Only a flag of exactly 1 hides it.
        binding.newUserButton.isVisible = info?.showHeartLevelNewMission != 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode)
            // Registered on attach, so visibility follows every later user info update for as long
            // as the view's lifecycle is active.
            UserManager.instance.userInfo.observeWithViewLifecycle(this) { updateNewUserButton(it) }
    }

    fun setData(info: SelfUserInfo) {
        // The achievement entry appears only when anchorFlag is exactly 1. The new user button's
        // visibility is left to the observer.
        binding.achievementButton.isVisible = info.anchorFlag == 1
        binding.newUserButton.text = "任务中心"
        binding.newUserButton.setCompoundDrawables(null, Util.getScaledDrawable(R.mipmap.icon_mine_task), null, null)
    }
}
