/*
 * Receives WeChat Pay results, announces a successful payment with a local broadcast, shows a
 * toast on cancel or failure, and then closes. Every response, whether a payment or not, is also
 * handed to WechatPayHelper.handleResponse.
 */
package com.quaratia.xiaohuanle.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.core.WeChatConfig
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.pay.wechat.WechatPayHelper
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ToastUtil

class WXPayEntryActivity : PureBaseActivity(), IWXAPIEventHandler {

    /**
     * Created on first use, which is the handleIntent call in onCreate.
     */
    val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, WeChatConfig.appId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先处理 intent
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles results delivered to an instance that is already running.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // 0 and -2 are the SDK's OK and user-cancel codes; any other code is shown in the
                // toast.
                0 -> {
                    // 支付成功
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionRefreshAmount"))
                }
                -2 -> {
                    ToastUtil.showMessage("取消支付~")
                }
                else -> {
                    ToastUtil.showMessage("支付失败，错误码：${resp.errCode}")
                }
            }
        }

        WechatPayHelper.handleResponse(resp)
        supportFinishAfterTransition()
    }
}
