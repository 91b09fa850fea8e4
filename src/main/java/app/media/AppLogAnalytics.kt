package app.media

import android.app.Application
import android.util.Log
import com.bytedance.applog.encryptor.EncryptorUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import applog.api.E6
import applog.api.f8
import applog.api.q5
import applog.api.s6
import applog.api.u1
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.tools.Util

object AppLogAnalytics {
    /**
     * Events are queued only after bindUser switches to a different account. The r8 callback
     * replays them.
     */
    private var waitingForRemoteId = false
    private val pendingEvents = mutableListOf<PendingEvent>()
    private class PendingEvent (val name: String, val params: Map<String, Any>?)

    private var accountId: String? = null

    private const val LOG_TAG = "AppLogAnalytics"

    fun onOaidReceived(result: u1.q5) {
        // An empty OAID is logged as null and is not stored.
        val oaid = result.q5
        if (oaid == null || oaid.isEmpty()) {
            Log.d(LOG_TAG, "dataFinderOAID is: null")
        } else {
            Log.d(LOG_TAG, "dataFinderOAID:" + oaid)
            App.instance.setOAID(oaid)
        }
    }

    fun bindUser(userAccountId: String) {
        Log.d(LOG_TAG, "bindUser:$userAccountId")
        q5.o3(userAccountId)
        SensorsDataAPI.sharedInstance().login(userAccountId)
        // The first bind, or binding the same id again, does not pause tracking. Switching
        // accounts drops events still queued for the previous one.
        if (accountId != null && accountId != userAccountId) {
            waitingForRemoteId = true
            pendingEvents.clear()
        }
        accountId = userAccountId
    }

    private fun shouldTrack(event: String): Boolean {
        val config = AppConfig.instance
        // When the flag is not 1, only these three events are dropped. Everything else is still
        // tracked.
        return if (config.dataFinderReportEnable == 1) {
            true
        } else {
            val eventList = listOf("register", "recharge", "first_recharge")
            !eventList.contains(event)
        }
    }

    fun trackEvent(eventName: String, map: Map<String, Any>? = null) {
        if (!shouldTrack(eventName)) {
            Log.d(LOG_TAG, "ignore event:$eventName")
        } else {
            if (waitingForRemoteId) {
                Log.d(LOG_TAG, "waitEvent.....")
                pendingEvents.add(PendingEvent(eventName, map))
            } else {
                Log.d(LOG_TAG, "onEvent3:$eventName")
                // Every event goes to both q5 and SensorsDataAPI. Any Throwable is swallowed so
                // that the caller is never interrupted.
                try {
                    if (map == null) {
                        q5.Y0(eventName)
                        SensorsDataAPI.sharedInstance().track(eventName, JSONObject())
                    } else {
                        val params = JSONObject()
                        // A null map value makes JSONObject.put remove that key, so the key is
                        // left out rather than sent as null.
                        map.keys.forEach {
                            params.put(it, map[it])
                        }
                        q5.u1(eventName, params)
                        SensorsDataAPI.sharedInstance().track(eventName, params)
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }

            }
        }
    }

    fun init(context: Application) {
        // A non-empty channelSource on the user wins over the app channel.
        val channel = if (Util.getSelfUserInfo().channelSource.isNotEmpty())
            Util.getSelfUserInfo().channelSource else App.instance.channel

        Log.d(LOG_TAG, "init, channel:$channel, channelSource:${Util.getSelfUserInfo().channelSource}")

        val config = s6("YOUR_APPLOG_APP_ID", channel)
        config.J(EncryptorUtil::q5)
        config.M(f8.q5("https://analytics.example", null))
        config.G(true)
        config.I(true)
        config.H(true)
        q5.i2 { onOaidReceived(it) }
        q5.q5(object : E6 {
            override fun r8(changed: Boolean, id1: String?, id2: String?, id3: String?, id4: String?, id5: String?, id6: String?) {
                Log.d(LOG_TAG, "onRemoteIdGet....., $id1, $id2, $id3, $id4, $id5, $id6")
                // The flag is cleared before replaying. Otherwise trackEvent would re-queue into
                // the list being iterated.
                waitingForRemoteId = false
                pendingEvents.forEach {
                    trackEvent(it.name, it.params)
                }
                pendingEvents.clear()
            }

            override fun E6(id1: String?, id2: String?, id3: String?) {}

            override fun q5(value1: String?, value2: String?) {}

            override fun t9(changed: Boolean, data: JSONObject?) {}

            override fun w4(changed: Boolean, data: JSONObject?) {}
        })
        q5.r8(context.applicationContext, config)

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
        // The install event carries App.instance.channel, not the channelSource-based channel used
        // above.
        initParam.put("DownloadChannel", App.instance.channel)
        SensorsDataAPI.sharedInstance().trackAppInstall(initParam)

    }
}
