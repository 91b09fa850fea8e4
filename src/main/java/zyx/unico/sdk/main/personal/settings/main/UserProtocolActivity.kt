/*
 * Shows a protocol settings screen with a back button and two rows. Each row opens WebJSActivity
 * with a URL from ApiHostRouter and a title taken from string resources.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.SettingUserProtocolBinding
import app.core.ApiHostRouter
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.ViewExtensions

class UserProtocolActivity : PureBaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        SettingUserProtocolBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Starts the activity with a plain intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, UserProtocolActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(ViewExtensions) {

            binding.imgSettingProtocolBack.setDebouncedClickListener {
                finish()
            }

            // The URL is read from ApiHostRouter at click time, so it follows the environment in
            // effect when the row is tapped.
            binding.conSettingProtocolRegister.setDebouncedClickListener {
                WebJSActivity.start(
                    context = it.context,
                    url = ApiHostRouter.instance.getPlatformConventionUrl(),
                    title = getString(R.string.txt_setting_community_convention),
                )
            }

            // Works like the row above, but opens the URL from getPrivacyAgreementUrl with the
            // privacy_title string as the title.
            binding.conSettingProtocolPrivate.setDebouncedClickListener {
                WebJSActivity.start(
                    context = it.context,
                    url = ApiHostRouter.instance.getPrivacyAgreementUrl(),
                    title = getString(R.string.privacy_title),
                )
            }

        }
    }
}
