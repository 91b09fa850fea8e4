/*
 * Sets a user's alias. On success it shows a toast, refreshes that user's IM info, closes alias
 * edit screens, then notifies observers through aliasResult; clear() resets it to null.
 */
package profile.edit

import androidx.lifecycle.MutableLiveData
import app.api.empty
import app.api.RequestHolder
import app.chat3.RongIMManager
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.tools.Util

object AliasManager {
    /** 设置成功后发出非空值；clear() 后为 null */
    val aliasResult = MutableLiveData<Any?>()

    fun setAlias(id: Int, aliasName: String) {
        empty().requestSetAlias(id, aliasName, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("设置成功")
                RongIMManager.fetchUserInfo(id.toString())
                app.core.ActivityStack.getInstance().finishActivities(UserEditAliasActivity::class.java)
                // A new Any() each time, so every success is a distinct non-null value.
                aliasResult.value = Any()
            }
        })
    }

    fun clear() {
        aliasResult.value = null
    }
}
