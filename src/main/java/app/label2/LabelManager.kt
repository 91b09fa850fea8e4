/*
 * Keeps two conversation labels, "drateNix" and "miyou", up to date from user-info extras,
 * intimacy data and conversation changes, and handles taps and long presses on the conversation
 * list. initLabels is the entry point: it registers the message listener and, when the self user's
 * gender value is 1, the extras and list listeners, and then either sets up each label or empties
 * it, depending on the config flags. For drateNix, a main-looper handler runs
 * syncDrateNixConversations again and again: each pass scans conversations on a worker thread and
 * then schedules the next pass. The last sync boundary is stored per user in SharedPreferences so
 * the next pass only scans newer history.
 */
package app.label2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import audio.lpt.room.quick.TpConversationListDialogFragment
import audio.lpt.room.quick.TpQuickChatDialogActivity

import app.alert.BottomMenuDialog
import app.api.RequestHolder
import app.api.empty
import app.chat3.RongIMManager
import app.conversation.ConversationManager
import app.conversation.ConversationSummary
import app.conversation.ListChangeType
import app.conversation.UserInfoCache
import app.conversation.list.ConversationUiConfig
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.FamilyManager

import com.quaratia.xiaohuanle.R

import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

import org.json.JSONObject

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.IntimacyDetailBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListActivity
import zyx.unico.sdk.tools.Util

object LabelManager {

    /**
     * Returns the object itself, so callers can write LabelManager.instance as with a singleton
     * getter.
     */
    val instance get() = this
    /**
     * Guards initLabels so it runs at most once until reset clears this flag.
     */
    private var started = false
    private val app = App.getInstance()
    @SuppressLint("StaticFieldLeak")
    private val labelStore: UserInfoCache = UserInfoCache.getInstance(app)

    val drateNixLabelIds = arrayOf("drateNix")
    val miyouLabelIds = arrayOf("miyou")

    /**
     * Any message runs a sync pass. Only what 200 is ever sent or removed, so removing 200 before
     * sending keeps at most one pass pending.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        syncDrateNixConversations()
        true
    }

    /**
     * Holds the drateNix sync boundary. The key carries the self user id, so each account keeps
     * its own value.
     */
    private val preferences: SharedPreferences = app.getSharedPreferences("label_manager", Context.MODE_PRIVATE)

    /**
     * 全量加载符合条件的会话
     */
    private fun collectConversations(
        startTime: Long,
        results: ArrayList<Conversation>,
        endTime: Long,
        callback: (List<Conversation>) -> Unit
    ) {
        // Pages downward from startTime. Each page starts at the last timestamp of the page before
        // it.
        var thisTime = startTime
        while (true) {
            val list = ConversationManager.loadConversations(
                "0",
                true,
                PAGE_SIZE,
                thisTime
            )

            // Keeps only entries with endTime < timestamp <= startTime. Pages can cross below
            // endTime, so those older entries are dropped here.
            results.addAll(list.filter { it.latestTimestamp in endTime + 1..startTime })

            // Stops on an empty or short page, or once the oldest entry falls below endTime, since
            // every later page would be older still.
            if (list.isEmpty() || list.size < PAGE_SIZE || list.last().latestTimestamp < endTime) {
                break
            }

            thisTime = list.last().latestTimestamp
        }

        callback(results)
    }

    /**
     * 同步缺失的未回复会话
     */
    fun syncDrateNixConversations() {
        // Read once, before the worker thread starts, so the save at the end can compare against
        // the value this pass started from.
        val latestSyncTime = this.latestSyncTime

        val startTime = System.currentTimeMillis()
        // Conversations whose latest message is older than this cutoff count as unanswered. For
        // example, a 30 minute interval gives a cutoff 1,800,000 ms before now.
        val endTime = startTime - drateNixWindowMillis

        // Scans for conversations with latestSyncTime < timestamp <= endTime. The callback runs on
        // the worker thread.
        fetchConversationsAsync(latestSyncTime, endTime) { conversations ->
            val filterConversations = arrayListOf<Conversation>()
            for (conv in conversations) {
                // 过滤自己发送的消息
                if (conv.direction == 2) {
                    continue
                }
                // A conversation with no cached user info is skipped, so it cannot be judged as
                // robot or close friend.
                val userInfo = labelStore.getUserInfo(conv.id)
                if (userInfo == null) {
                    continue
                }
                val extra = userInfo.extra ?: continue
                // extra that is not a JSON object string is skipped.
                val mapObj = runCatching { JSONObject(extra) }.getOrNull() ?: continue
                // Any userType above 0 counts as a robot here.
                val isRobot: Boolean = mapObj.optInt("userType", 0) > 0
                // Conversations with intimacy above the configured limit are not moved to drateNix.
                val isMiyou: Boolean = JSONObject(extra).optLong("intimacy", 0) > intimacyLimit
                if (isRobot || isMiyou) {
                    continue
                }
                filterConversations.add(conv)
            }

            // 添加到未回复
            for (conv in filterConversations) {
                // Each label add is started separately; nothing here waits for it to finish.
                ConversationManager.addConversationToLabelAsync(
                    conv.id,
                    "drateNix"
                )
            }

            // Advances the boundary to this pass's cutoff. On a first run (stored 0) that found
            // nothing, 0 is kept, so the next pass scans the whole history again.
            saveLatestSyncTime(if (latestSyncTime != 0L || conversations.isNotEmpty()) endTime else 0L)
            handler.removeMessages(200)
            // Schedules the next pass after the configured sync delay, so the loop keeps going for
            // as long as the process lives.
            handler.sendEmptyMessageDelayed(200, syncDelayMillis)
        }
    }

    private val conversationActionListener = object :
        ConversationUiConfig.OnConversationActionListener {
        override fun onConversationClicked(context: Context, conversation: ConversationSummary) {
            FamilyManager.logRecord("appLogTest", "LabelManager onConversationClick=$conversation")
            // While the quick conversation dialog is showing, a tap opens quick chat instead. A
            // non-numeric id is passed as null.
            if (TpConversationListDialogFragment.isVisible()) {
                TpQuickChatDialogActivity.launch(conversation.id.toIntOrNull(), "")
                return
            }
            when (conversation) {
                is Conversation -> ConversationActivity.startConversation(
                    context,
                    conversation.id.toIntOrNull(),
                    labelStore.getUserInfo(conversation.id)?.name ?: "",
                    "conversation"
                )

                is Label -> {
                    // Logs the tap on a label together with the self user id, then opens that
                    // label's own conversation list.
                    val map = HashMap<String, String>()
                    map["id"] = Util.getSelfUserInfo().id.toString()
                    AppLogAnalytics.trackEvent("drateNixLabelClick", map)
                    ConversationListActivity.start(context, conversation.id, conversation.name)
                }
            }
        }

        override fun onConversationLongClicked(context: Context, conversation: ConversationSummary) {
            // No menu is shown while the quick conversation dialog is visible.
            if (TpConversationListDialogFragment.isVisible()) {
                return
            }
            FamilyManager.logRecord("appLogTest", "LabelManager onConversationLongClick=$conversation")
            when (conversation) {
                is Conversation -> {
                    BottomMenuDialog.Builder(context)
                        .apply {
                            // Conversations in drateNix get no pin or unpin item.
                            val isDrateNixConversation = conversation.labels?.contains("drateNix") == true
                            // The pin item's text and action both come from the current isTop
                            // value, so the same item switches between pinning and unpinning.
                            if (!isDrateNixConversation) {
                                addItem(
                                    context.getString(
                                        if (conversation.isTop) {
                                            R.string.cancel_top
                                        } else {
                                            R.string.on_top
                                        }
                                    )
                                ) { dialog, which ->
                                    ConversationManager.setConversationTop(
                                        conversation.id,
                                        !conversation.isTop
                                    )
                                }
                            }
                        }
                        .addItem(context.getString(R.string.remove_conversation)) { dialog, which ->
                            ConversationManager.removeConversationAsync(conversation.id)
                        }
                        .addItem(context.getString(R.string.clear_unread_count)) { dialog, which ->
                            ConversationManager.clearUnread(conversation.id)
                        }
                        .build()
                        .show()
                }
                is Label -> {
                    // Labels get only the clear-unread item, which clears the unread count for the
                    // whole label.
                    BottomMenuDialog.Builder(context)
                        .addItem(context.getString(R.string.clear_unread_count)) { dialog, which ->
                            ConversationManager.clearLabelUnread(conversation.id)
                        }
                        .build()
                        .show()
                }
            }
        }
    }

    /**
     * 添加会话列表页监听器
     */
    fun registerBehaviorListener() {
        // 绑定监听器
        FamilyManager.logRecord("appLogTest", "LabelManager init setConversationListBehaviorListener")
        // Registers the one shared listener object; calling this again passes the same instance.
        ConversationUiConfig.setListener(conversationActionListener)
    }

    /**
     * 从扩展属性中应用标签
     */
    fun applyLabelsFromExtra(userInfo: UserInfo) {
        val extra = userInfo.extra
        if (extra != null) {
            val mapObj = runCatching { JSONObject(extra) }.getOrNull() ?: return
            // Here only userType equal to 1 counts as a robot, while the periodic sync skips any
            // value above 0.
            val isRobot: Boolean = mapObj.optInt("userType") == 1
            if (isRobot) {
                return
            }
            // Any positive intimacy takes the conversation out of drateNix. Only zero-intimacy
            // conversations can be added to it.
            val hasIntimacy = mapObj.optLong("intimacy", 0) > 0
            if (!hasIntimacy) {
                // Only a conversation that exists, and whose direction is not 2, can be added to
                // drateNix.
                val conversation = ConversationManager.getConversation(userInfo.userId)
                if (conversation != null && conversation.direction != 2) {
                    // 判断未回复标签
                    val isDrateNix = conversation
                        .latestTimestamp <= System.currentTimeMillis() - drateNixWindowMillis
                    // Example: with a 30 minute window, a last message 45 minutes old is added,
                    // and one 10 minutes old is not.
                    if (isDrateNix) {
                        ConversationManager.addConversationToLabelAsync(
                            userInfo.userId,
                            "drateNix"
                        )
                    }
                }
            } else {
                // Example: with a limit of 100, intimacy 50 takes the conversation out of drateNix
                // but does not add it to miyou; intimacy 150 does both.
                ConversationManager.moveConversationOutOfLabelAsync(
                    userInfo.userId,
                    "drateNix"
                )
            }

            // 判断密友标签
            if (JSONObject(extra).optLong("intimacy", 0) > intimacyLimit) {
                ConversationManager.addConversationToLabelAsync(
                    userInfo.userId,
                    "miyou"
                )
            }
        }
    }

    /**
     * 初始化所有标签
     */
    fun initLabels() {
        // A second call before reset does nothing, so listeners and the sync loop are not set up
        // twice.
        if (started) {
            return
        }
        // Registered before the gender check, so it runs for every user who reaches this point.
        registerMessageListener()
        started = true

        // Label setup runs only when the self user's gender value is 1.
        if (Util.getSelfUserInfo().gender == 1) {
            // The listeners go in even when the miyou config value is not 1. The initial miyou
            // scan is skipped only if it was already recorded for this user.
            ensureCloseFriendLabel()

            if (AppConfig.instance.conversationListVersionMiyou == 1) {
                ConversationManager.updateLabel(
                    "miyou",
                    "密友消息",
                    "https://static.example/icon_tebieguanxin.png",
                    ""
                )
            } else {
                // With miyou turned off, the label's conversations are refreshed. The flag is then
                // cleared so the full intimacy scan runs again once miyou is turned back on.
                ConversationManager.refreshLabelConversationsAsync("miyou")
                Util.writePref(
                    KEY_HAS_LOAD_CONV_FOR_CLOSE_FRIEND + Util.getSelfUserInfo().id,
                    ""
                )
            }

            if (AppConfig.instance.conversationListVersionDratenix == 1) {
                ConversationManager.updateLabel(
                    "drateNix",
                    "未回复消息",
                    "https://static.example/icon_dratenix_tag.png",
                    "长时间未回复的陌生消息在这里哦"
                )

                handler.removeMessages(200)
                // Starts the sync loop at once; removing the pending message first avoids running
                // two loops side by side.
                handler.sendEmptyMessage(200)
            } else {
                ConversationManager.refreshLabelConversationsAsync("drateNix")
                // The stored sync time is reset so that, when drateNix is turned on again, the
                // first sync rescans all history.
                saveLatestSyncTime(0L)
            }
        }
    }

    /**
     * 分页加载会话，不足一页时回调
     */
    private fun fetchConversationsSince(startTime: Long, callback: (List<Conversation>) -> Unit) {
        // Each call level starts a fresh list for its own page. Nested results are joined with
        // conversations + it on the way back up.
        val conversations = ArrayList<Conversation>()
        var endTime = startTime
        ConversationManager.loadLabelConversationsAsync(
            targetId = "0",
            fromField = true,
            count = PAGE_SIZE,
            latestTimeStamp = startTime,
            labels = *arrayOf(),
            callback = object : (List<Conversation>) -> Unit {
                override fun invoke(page: List<Conversation>) {
                    conversations.addAll(page)
                    // A page shorter than PAGE_SIZE ends the paging. A history of exactly 200 ends
                    // with one extra request that returns an empty page.
                    if (page.size < PAGE_SIZE) {
                        callback(conversations)
                    } else {
                        endTime = page.last().latestTimestamp
                        fetchConversationsSince(endTime) { callback(conversations + it) }
                    }
                }
            }
        )
    }

    /**
     * 初始化亲密度标签
     */
    private fun ensureCloseFriendLabel() {
        // 绑定监听器
        labelStore.addListener(object : (UserInfo) -> Unit {
            // Every user-info update from the cache re-runs label matching for that user.
            override fun invoke(p1: UserInfo) {
                applyLabelsFromExtra(p1)
            }
        })
        ConversationManager.addConversationListener(object : (ListChangeType, ConversationSummary) -> Unit {
            override fun invoke(changeType: ListChangeType, summary: ConversationSummary) {
                // A newly added conversation is matched only if its user info is already cached;
                // otherwise the extras listener handles it when the info arrives.
                if (changeType == ListChangeType.ADDED && summary is Conversation) {
                    labelStore.getUserInfo(summary.id)?.let { userInfo ->
                        applyLabelsFromExtra(userInfo)
                    }
                } else if (changeType == ListChangeType.UPDATE && summary is Conversation) {
                    // The conversation leaves drateNix when it has a message inside the window or
                    // when the user sent the last message.
                    val isDrateNix = summary
                        .latestTimestamp > System.currentTimeMillis() - drateNixWindowMillis
                    // Example: with a 30 minute window, a conversation updated 5 minutes ago
                    // leaves drateNix. So does one whose last message has direction 2.
                    if (summary.direction == 2 || isDrateNix) {
                        ConversationManager.moveConversationOutOfLabelAsync(
                            summary.id,
                            "drateNix"
                        )
                    }
                }
            }
        })

        // 判断是否初始化过密友分组
        if (Util.readStringPref(KEY_HAS_LOAD_CONV_FOR_CLOSE_FRIEND + Util.getSelfUserInfo().id).isNullOrEmpty()) {
            // 还没有初始化过
            Util.writePref(
                KEY_HAS_LOAD_CONV_FOR_CLOSE_FRIEND + Util.getSelfUserInfo().id,
                Util.getSelfUserInfo().id.toString()
            )

            // 初始化密友分组
            fetchConversationsSince(0) { conversations ->
                for (conv in conversations) {
                    // Sends one intimacy request per conversation; the conversation joins miyou
                    // only when the level is above 0.
                    fetchIntimacyDetail(conv.id) { detail ->
                        if (detail.intimacyLevel > 0) {
                            ConversationManager.addConversationToLabelAsync(
                                conv.id,
                                "miyou"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取亲密度
     */
    private fun fetchIntimacyDetail(userId: String, callback: (IntimacyDetailBean) -> Unit) {
        // The callback runs only in onSuccess, so a failed request leaves that conversation out of
        // miyou without telling anyone.
        empty().getIntimacyDetail(userId, object : RequestHolder<IntimacyDetailBean>() {
            override fun onSuccess(result: IntimacyDetailBean) {
                super.onSuccess(result)
                callback(result)
            }
        })
    }

    /**
     * 全量获取所有会话
     */
    private fun fetchConversationsAsync(
        startTime: Long,
        endTime: Long,
        callback: (List<Conversation>) -> Unit
    ) {
        val conversations = ArrayList<Conversation>()
        // The parameters are swapped on purpose: collectConversations pages downward from its
        // startTime, so the newer bound, endTime here, is passed as its startTime.
        Thread {
            collectConversations(
                startTime = endTime,
                results = conversations,
                endTime = startTime,
                callback = callback
            )
        }.start()
    }

    /**
     * 接收私聊消息，确保会话和用户信息存在
     */
    private fun registerMessageListener() {
        // For each incoming private message, the sender's user info is requested by target id.
        RongIMManager.addMessageListenerWithTypes(object : (Message) -> Unit {
            override fun invoke(p1: Message) {
                RongIMManager.fetchUserInfo(p1.targetId)
            }
        }, io.rong.imlib.model.Conversation.ConversationType.PRIVATE)
    }

    /**
     * 保存最新同步时间
     */
    private fun saveLatestSyncTime(value: Long) {
        // apply() writes in the background, and the sync loop calls this from its worker thread.
        preferences
            .edit()
            .putLong(KEY_UN_REPLY_LATEST_SYNC_TIME + Util.getSelfUserInfo().id, value)
            .apply()
    }

    /**
     * 获取最新时间
     */
    private val latestSyncTime: Long
        get() = preferences
            .getLong(KEY_UN_REPLY_LATEST_SYNC_TIME + Util.getSelfUserInfo().id, 0L)

    /**
     * 重置初始化状态
     */
    fun reset() {
        // Only the started flag is cleared; the listeners and sync loop already set up are left as
        // they are.
        started = false
    }

    /**
     * Read from config on every access, in minutes converted to ms. For example, 30 gives
     * 1,800,000.
     */
    private val drateNixWindowMillis
        get() = AppConfig
            .instance.noReplyMessageInterval * 60000L

    private val intimacyLimit
        get() = AppConfig.instance.notReplyIntimacyScoreLimit

    /**
     * Also in minutes; for example, 5 gives a 300,000 ms wait between sync passes.
     */
    private val syncDelayMillis
        get() = AppConfig.instance.noReplyMessageSyncTime * 60000L

    /**
     * Page size for both paging methods; a page shorter than this is treated as the last page.
     */
    private const val PAGE_SIZE = 100
    private const val KEY_HAS_LOAD_CONV_FOR_CLOSE_FRIEND = "close_friend_label_"
    private const val KEY_UN_REPLY_LATEST_SYNC_TIME = "drateNixLatestSyncTime_"
}
