/*
 * Keeps the user's charge data current: after register, every local broadcast with the action
 * actionRechargeSucess makes UserManager fetch the charge data again.
 */
package app.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.UserManager
import zyx.unico.sdk.tools.Util

/**
 * 钱包事件：充值成功的广播 ("actionRechargeSucess") 到来时刷新余额。
 */
object WalletEventManager {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            UserManager.fetchChargeData()
        }
    }

    private var registered = false

    fun register() {
        // The flag makes repeated register calls add the receiver only once, so one recharge
        // broadcast triggers one fetch.
        if (registered) return
        registered = true
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, IntentFilter("actionRechargeSucess"))
    }
}
