/*
 * Receives WeChat payment results and turns them into user feedback. Each incoming intent, from
 * both onCreate and onNewIntent, goes to the SDK, which calls onResp on this handler. For pay
 * results, onResp shows a toast or broadcasts "actionRefreshAmount". It then logs and forwards
 * every response to WechatPayHelper before closing the activity.
 */
package zyx.unico.sdk.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.pay.wechat.WechatPayHelper
import app.core.WeChatConfig
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util

class WXPayEntryActivity : PureBaseActivity(), IWXAPIEventHandler {
    
    /**
     * Built on first use, which is the handleIntent call in onCreate.
     */
    val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, WeChatConfig.appId) }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An existing instance that gets a new intent is not recreated, so without this call that
        // result would never reach onResp.
        wxApi.handleIntent(intent, this)
    }
    
    override fun onReq(req: BaseReq) {
    }
    
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when(resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionRefreshAmount"))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> Util.showToast("取消支付~")
                else -> Util.showToast("支付失败，错误码：${resp.errCode}")
            }
        }
        Util.logDebug("WXPayEntryActivity type:${resp.type}, errorCode:${resp.errCode}, errorStr:${resp.errStr}")
        // Called for every response type, not only pay ones, after any toast or broadcast above.
        WechatPayHelper.instance.handleResponse(resp)
        supportFinishAfterTransition()
    }
}
