/*
 * An activity that shows one on/off setting and its rule images. onCreate asks the view model to
 * load the setting, and each emitted bean passes through renderSetting. That method stores the
 * bean in setting, sets the button icon and loads up to three images. A tap sends the opposite of
 * the stored tvEnable to the view model. Taps before the first bean arrives are ignored.
 */
package zyx.unico.sdk.main.home.tvwall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.prinolia.ui.PrinoLiaViewModel
import app.ui.binding.ActivityPrinoliaSettingLayoutBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.PrinoLiaSettingBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PrinoLiaSettingActivity : PureBaseActivity() {

    val binding by lazy { ActivityPrinoliaSettingLayoutBinding.inflate(layoutInflater) }
    private var setting: PrinoLiaSettingBean? = null
    private val viewModel by viewModels<PrinoLiaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.loadPrinoLiaSetting()
        viewModel.settingData.observe(this) {
            renderSetting(it)
        }

        // The button title depends on whether the user's gender value is 2.
        val settingButtonTitle = if (Util.getSelfUserInfo().gender == 2) "\u9690\u85cf\u6536\u5230\u793c\u7269\u4fe1\u606f" else "\u9690\u85cf\u8d60\u9001\u793c\u7269\u4fe1\u606f"
        binding.settingButtonTitle.text = settingButtonTitle

        with(ViewExtensions) {
            binding.settingButton.setDebouncedClickListener {
                val data = setting ?: return@setDebouncedClickListener
                // Only tvEnable 1 sends 0; any other value, including 0, sends 1.
                val value = if (data.tvEnable == 1) 0 else 1
                viewModel.updateSettingValue(value)
            }
        }

    }

    private fun renderSetting(setting: PrinoLiaSettingBean) {
        this.setting = setting

        // tvEnable 0 shows the open icon, and every other value shows the close icon.
        val settingButtonImage = if (setting.tvEnable == 0) R.mipmap.gift_setting_open_icon else R.mipmap.gift_setting_close_icon
        binding.settingButton.setImageResource(settingButtonImage)

        if (setting.ruleList.isNotEmpty()) {
            val url = setting.ruleList[0].ruleIcon
            with(ViewExtensions) { binding.prinoLiaTopIv.loadImage(url) }
        }

        // Rule entries 0, 1 and 2 map to the top, first and second image views. A shorter list
        // leaves the unused views unchanged, and entries past index 2 are ignored.
        if (setting.ruleList.size > 1) {
            val url = setting.ruleList[1].ruleIcon
            with(ViewExtensions) { binding.descView1.loadImage(url) }
        }

        if (setting.ruleList.size > 2) {
            val url = setting.ruleList[2].ruleIcon
            with(ViewExtensions) { binding.descView2.loadImage(url) }
        }

    }


    companion object {
        fun start(context: Context?) {
            // A null context makes this a no-op.
            context ?: return
            context.startActivity(Intent(context, PrinoLiaSettingActivity::class.java))
        }
    }

}
