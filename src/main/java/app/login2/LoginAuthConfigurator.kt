/*
 * Replaces the helper's auth UI config with one holding two named policy links. Their URLs are
 * read from ApiHostRouter when this runs, so they follow the host chosen at that moment.
 */
package app.login2

import app.core.ApiHostRouter
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * Sets up the one-tap sign-in page: it links the app's privacy policy and platform convention.
 */
object LoginAuthConfigurator {
    fun configureAuthPage(helper: PhoneNumberAuthHelper) {
        helper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私政策》", ApiHostRouter.getPrivacyAgreementUrl())
                .setAppPrivacyTwo("《平台公约》", ApiHostRouter.getPlatformConventionUrl())
                .create()
        )
    }
}
