/*
 * Receives the result that the WeChat SDK sends to this activity and passes a login outcome to the
 * rest of the app. onCreate builds and registers an API object and hands the launch intent to the
 * SDK. The SDK then calls onResp on this handler, which sends a local "wxLoginCallback" broadcast
 * with a "code" extra and closes the activity.
 */
package zyx.unico.sdk.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util

class WXEntryActivity : PureBaseActivity(), IWXAPIEventHandler {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }
    
    override fun onReq(baseReq: BaseReq?) {
    
    }
    
    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == 1) {
            // Only an OK result that is a SendAuth.Resp sends its real code. Any other errCode, or
            // another response class, takes the else branch and sends "userCancelled" instead.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp is SendAuth.Resp) {
                val code = resp.code
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("wxLoginCallback").putExtra("code", code))
            } else {
                Util.showToast("取消微信登录操作")
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("wxLoginCallback").putExtra("code", "userCancelled"))
            }
        }
        // Runs for null and other-type responses too, so each callback ends the activity.
        supportFinishAfterTransition()
    }
    
}
