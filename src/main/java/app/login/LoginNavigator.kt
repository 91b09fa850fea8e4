/*
 * Opens the gender-input login screen with the referrer and third-party data, doing nothing when
 * context is null.
 */
package app.login

import android.content.Context
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity

object LoginNavigator {
    fun openGenderInput(context: Context?, refer: String, thirdInfo: LoginDataBean) {
        if (context == null) return
        LoginInputGenderActivity.start(context, refer, thirdInfo)
    }
}
