/*
 * Builds a row of shortcut buttons that each open their own screen, wired only outside the layout
 * editor. Once attached, it observes UserManager's user info to show or hide the new-user button,
 * while setData, called by the owner, toggles the achievement button and restyles the new-user
 * button's label and top icon.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.GirlTabLayoutBinding
import app.cache.UserManager
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.home.shop.ShopActivity
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelActivity
import zyx.unico.sdk.main.personal.yeji.MyYeJiActivity
import zyx.unico.sdk.main.shouhu.SHMyListActivity
import zyx.unico.sdk.main.task.girl.GirlTaskV2Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle

class GirlTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val binding = GirlTabLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The editor preview skips the resource-string lookup and click wiring, so only the
        // inflated layout renders there.
        if (!isInEditMode) {
            binding.achievementButton.text = "我的" + R.string.coin_ml.resString()

            binding.newUserButton.setDebouncedClickListener { GirlTaskV2Activity.launch(it.context, "profile") }
            binding.levelButton.setDebouncedClickListener { GirlHeartLevelActivity.start(it.context) }
            binding.achievementButton.setDebouncedClickListener { with(MyYeJiActivity) { it.context.startMyYeJiActivity() } }
            binding.shButton.setDebouncedClickListener { SHMyListActivity.start(it.context) }
            binding.shopButton.setDebouncedClickListener { ShopActivity.start(it.context) }
        }
    }

    private fun updateNewUserButton(info: SelfUserInfo?) {
        // Hidden only when the flag is exactly 1; a null info or any other value, such as 0,
        // leaves the button visible.
        binding.newUserButton.isVisible = info?.showHeartLevelNewMission != 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode)
            // Skipped in edit mode like the init block; each attach registers the observer, which
            // passes every user-info value to updateNewUserButton.
            UserManager.instance.userInfo.observeWithViewLifecycle(this) { updateNewUserButton(it) }
    }

    fun setData(info: SelfUserInfo) {
        // Shown only when anchorFlag equals 1.
        binding.achievementButton.isVisible = info.anchorFlag == 1
        binding.newUserButton.text = "任务中心"
        // The drawable goes in the second slot, which puts the icon above the label.
        binding.newUserButton.setCompoundDrawables(null, Util.findDrawable(R.mipmap.icon_mine_task), null, null)
    }
}
