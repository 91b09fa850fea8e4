/*
 * Forwards named analytics events to both AppLog and SensorsDataAPI after a config-based filter.
 * init starts both SDKs and installs the AppLog observers. bindUser logs the id into both SDKs,
 * and when the account changes it sets a flag that makes trackEvent queue events instead of
 * sending them. The queue is shared between trackEvent and the onRemoteIdGet observer from init.
 * That observer is the only code that clears the flag, and it replays the queue in order.
 */
package app.media

import android.app.Application
import android.util.Log
import com.bytedance.applog.encryptor.EncryptorUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.tools.Util

object AppLogAnalytics {

    /**
     * Returns the object itself, so shared and AppLogAnalytics refer to one instance.
     */
    val shared get() = this
    /**
     * Events are queued only after bindUser switches to a different account. The onRemoteIdGet callback
     * replays them.
     */
    private var waitingForRemoteId = false
    private val pendingEvents = mutableListOf<PendingEvent>()
    private class PendingEvent (val name: String, val params: Map<String, Any?>?)

    /**
     * This is null until the first bindUser call, so the first login never starts queueing.
     */
    private var accountId: String? = null

    private const val LOG_TAG = "AppLogAnalytics"

    fun onOaidReceived(result: IOaidObserver.Oaid) {
        val oaid = result.id
        if (oaid == null || oaid.isEmpty()) {
            Log.d(LOG_TAG, "dataFinderOAID is: null")
        } else {
            Log.d(LOG_TAG, "dataFinderOAID:" + oaid)
            App.getInstance().setOAID(oaid)
        }
    }

    fun bindUser(userAccountId: String) {
        Log.d(LOG_TAG, "bindUser:$userAccountId")
        AppLog.setUserUniqueID(userAccountId)
        SensorsDataAPI.sharedInstance().login(userAccountId)
        // Binding "A" then "A" keeps sending, while "A" then "B" starts queueing. Clearing the
        // list drops any events still queued from an earlier switch that were never replayed.
        if (accountId != null && accountId != userAccountId) {
            waitingForRemoteId = true
            pendingEvents.clear()
        }
        accountId = userAccountId
    }

    /**
     * Every event passes when dataFinderReportEnable is 1. Otherwise only register, recharge and
     * first_recharge are blocked; with the flag at 0, "recharge" gives false and "login" gives
     * true.
     */
    private fun shouldTrack(event: String): Boolean {
        val config = AppConfig.instance
        return if (config.dataFinderReportEnable == 1) {
            true
        } else {
            val eventList = listOf("register", "recharge", "first_recharge")
            !eventList.contains(event)
        }
    }

    fun trackEvent(eventName: String, map: Map<String, Any?>? = null) {
        if (!shouldTrack(eventName)) {
            Log.d(LOG_TAG, "ignore event:$eventName")
        } else {
            // Filtering runs before queueing, so a blocked event is dropped rather than queued.
            // Replay comes back through this method and checks the filter again.
            if (waitingForRemoteId) {
                Log.d(LOG_TAG, "waitEvent.....")
                pendingEvents.add(PendingEvent(eventName, map))
            } else {
                Log.d(LOG_TAG, "onEvent3:$eventName")
                // Every event goes to both AppLog and SensorsDataAPI. Any Throwable is swallowed so
                // that the caller is never interrupted.
                try {
                    if (map == null) {
                        AppLog.onEventV3(eventName)
                        SensorsDataAPI.sharedInstance().track(eventName, JSONObject())
                    } else {
                        // An entry whose value is null ends up absent from params. A NaN or
                        // infinite double makes put throw, so neither SDK receives the event.
                        val params = JSONObject()
                        map.keys.forEach {
                            params.put(it, map[it])
                        }
                        // If AppLog accepts the event but the SensorsDataAPI call throws, only
                        // AppLog has it.
                        AppLog.onEventV3(eventName, params)
                        SensorsDataAPI.sharedInstance().track(eventName, params)
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }

            }
        }
    }

    fun init(context: Application) {
        // A non-empty channelSource of the current user takes precedence over App's channel.
        val channel = if (Util.getSelfUserInfo().channelSource.isNotEmpty())
            Util.getSelfUserInfo().channelSource else App.getInstance().getChannel()

        Log.d(LOG_TAG, "init, channel:$channel, channelSource:${Util.getSelfUserInfo().channelSource}")

        val config = InitConfig("YOUR_APPLOG_APP_ID", channel)
        config.setEncryptor(EncryptorUtil::encrypt)
        config.setUriConfig(UriConfig.createByDomain("https://analytics.example", null))
        config.setAutoTrackEnabled(true)
        config.setLogEnable(true)
        config.setAbEnable(true)
        AppLog.setOaidObserver { onOaidReceived(it) }
        AppLog.addDataObserver(object : IDataObserver {
            override fun onRemoteIdGet(changed: Boolean, oldDid: String?, newDid: String?, oldIid: String?, newIid: String?, oldSsid: String?, newSsid: String?) {
                Log.d(LOG_TAG, "onRemoteIdGet....., $oldDid, $newDid, $oldIid, $newIid, $oldSsid, $newSsid")
                // The flag is cleared first so that replayed calls send directly. If it stayed
                // set, each replayed event would be appended to pendingEvents while that list is
                // being iterated. The changed argument is ignored, so every call replays the
                // queue.
                waitingForRemoteId = false
                pendingEvents.forEach {
                    trackEvent(it.name, it.params)
                }
                pendingEvents.clear()
            }

            override fun onIdLoaded(did: String?, iid: String?, ssid: String?) {}

            override fun onAbVidsChange(vids: String?, extVids: String?) {}

            override fun onRemoteConfigGet(changed: Boolean, data: JSONObject?) {}

            override fun onRemoteAbConfigGet(changed: Boolean, data: JSONObject?) {}
        })
        AppLog.init(context.applicationContext, config)

        SensorsDataAPI.startWithConfigOptions(context.applicationContext,
            "https://datasink.example/sa?project=production2&token=YOUR_SENSORS_TOKEN"
                .let { url->
                    SAConfigOptions(url).apply {
                        setAutoTrackEventType(15)
                            .enableAutoAddChannelCallbackEvent(true)
                            .enableLog(true)
                    }
                })
        val initParam = JSONObject()
        // The install event carries App.getInstance().channel, not the channelSource-based channel used
        // above.
        initParam.put("DownloadChannel", App.getInstance().getChannel())
        SensorsDataAPI.sharedInstance().trackAppInstall(initParam)

    }
}
