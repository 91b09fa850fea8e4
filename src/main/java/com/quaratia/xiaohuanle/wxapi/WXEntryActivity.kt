/*
 * Receives WeChat callbacks for this app, turns login results into a local broadcast, then closes
 * itself. onCreate registers the app with the SDK and hands it the launching intent, and the SDK
 * then calls onResp with the result.
 */
package com.quaratia.xiaohuanle.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ToastUtil

class WXEntryActivity : PureBaseActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are not handled.
     */
    override fun onReq(req: BaseReq?) {

    }

    /**
     * resp may be null; resp?.type then matches no branch, and the activity only finishes.
     */
    override fun onResp(resp: BaseResp?) {
        when (resp?.type) {
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                // Mini program responses are read for extMsg, but every branch is empty.
                val launchResp = resp as WXLaunchMiniProgram.Resp
                val extMsg = launchResp.extMsg

                when (extMsg) {
                    "cancel" -> {  // 对应小程序的cancel
                    }
                    "fail" -> {  // 对应小程序的fail
                    }
                    else -> {
                    }
                }
            }
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Any non-OK result, or a response of another class, is treated as a cancel.
                if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {

                    // 获取授权后的临时票据code
                    val code = resp.code

                    // 通过本地广播将code发送至对应的监听广播
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("wxLoginCallback").putExtra("code", code))
                } else {
                    ToastUtil.showMessage("取消微信登录操作")

                    // 发送一条code为userCancelled的广播
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("wxLoginCallback").putExtra("code", "userCancelled"))
                }
            }
        }

        // Finishes for every response, so this callback screen does not stay open.
        supportFinishAfterTransition()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
