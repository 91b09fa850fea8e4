/*
 * Keeps the gift panel's shared state as LiveData and runs gift loading and sending. Each load
 * method maps a caller type to a query code, queues a delayed loading message, and on reply fills
 * one gift list and loadingState. Each send method sets sendState, calls the request API, and on
 * success logs analytics, then adjusts bag counts or refreshes charge data and fires one-shot
 * events. The selection setters skip writes of an equal value, so observers hear only real
 * changes. Most writes use setValue, which LiveData allows only on the main thread.
 */
package app.gift

import android.content.Intent
import app.api.empty
import android.os.Handler
import android.os.Looper
import app.api.RequestHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.UserManager
import app.core.ActivityStack
import app.core.LoadState
import androidx.lifecycle.MutableLiveData
import app.list.CollectionOps
import app.media.AppLogAnalytics
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.tools.Util

/**
 * 礼物管理器
 */
object GiftManager {

    /**
     * Returns the object itself, so GiftManager.instance and GiftManager are interchangeable.
     */
    val instance get() = this

    /**
     * Identifies the delayed message that flips loadingState to LOADING; both load methods queue
     * it and their callbacks remove it.
     */
    private const val MSG_GIFT_LOADING_TIMEOUT = 0x109

    // 请求 500ms 内未返回时才切换为加载中状态
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_GIFT_LOADING_TIMEOUT) {
            // Each load call queues its own copy, so overlapping loads can leave several queued;
            // clearing them here sets LOADING once instead of once per queued copy.
            msg.target.removeMessages(MSG_GIFT_LOADING_TIMEOUT)
            loadingState.value = LoadState.LOADING
        }
        true
    }

    /**
     * Only loadGiftList reads and writes this; when the query code differs from the last one,
     * normalGifts is emptied so the old type's list is not shown while the new one loads.
     */
    private var lastSentType: Int? = null

    /**
     * Shared by both load methods and left unset until the first 500 ms expiry or reply.
     */
    val loadingState = MutableLiveData<LoadState>()
    val normalGifts = MutableLiveData<List<GiftListBean>>()
    val vipGifts = MutableLiveData<List<GiftListBean>>()
    val luxuryGifts = MutableLiveData<List<GiftListBean>>()
    val sendState = MutableLiveData<LoadState>()       // 发送礼物的加载状态
    /**
     * Replaced whole by loadBagGiftList, rewritten by selectFirstBagGift, and trimmed by
     * deductGiftCount after a bag send.
     */
    val bagGifts = MutableLiveData<List<GiftListBean>>()

    // 刷新/清空事件（先发非空值，随即重置为 null）
    val refreshGiftEvent = MutableLiveData<Any?>()
    /**
     * Observers must ignore null, because the reset write notifies them too.
     */
    val clearSelectedEvent = MutableLiveData<Any?>()
    /**
     * Carries the bag type, gift, count and source given to emitSendGift.
     */
    val sendGiftWrapperEvent = MutableLiveData<GiftSentEvent?>()

    /**
     * The selected, pending and target slots are independent; no method here copies one into
     * another.
     */
    val currentSelectedGift = MutableLiveData<GiftListBean?>()
    val currentPendSendGift = MutableLiveData<GiftListBean?>()
    val currentTargetGift = MutableLiveData<GiftListBean?>()
    val currentSelectedTab = MutableLiveData<Int>()

    // 当前所选列表用户
    val currentSelectedUser = MutableLiveData<UserInfo?>()

    // ─────────────────────────────────────────
    // 选中状态
    // ─────────────────────────────────────────

    fun setSelectedGift(gift: GiftListBean?) {
        // Compares with equals, so re-selecting an equal gift sends no update.
        if (currentSelectedGift.value != gift) {
            currentSelectedGift.value = gift
        }
    }

    fun setPendingGift(gift: GiftListBean?) {
        if (currentPendSendGift.value != gift) {
            currentPendSendGift.value = gift
        }
    }

    fun setSelectedTargetGift(gift: GiftListBean?) {
        if (currentTargetGift.value != gift) {
            currentTargetGift.value = gift
        }
    }

    /**
     * Clears every isChecked flag, checks the first item, then reassigns the list so observers are
     * notified; for example [A✓, B, C✓] becomes [A✓, B, C]. An unset list returns without change.
     */
    fun selectFirstBagGift() {
        val gifts = bagGifts.value ?: return
        val newGifts = with(CollectionOps) { gifts.mapList() { it.apply { isChecked = false } } }
        newGifts.firstOrNull()?.apply { isChecked = true }
        bagGifts.value = newGifts
    }

    /**
     * Same steps as selectFirstBagGift, applied to normalGifts.
     */
    fun selectFirstGift() {
        val gifts = normalGifts.value ?: return
        val newGifts = with(CollectionOps) { gifts.mapList() { it.apply { isChecked = false } } }
        newGifts.firstOrNull()?.apply { isChecked = true }
        normalGifts.value = newGifts
    }

    /**
     * Same steps, applied to vipGifts.
     */
    fun selectFirstVipGift() {
        val gifts = vipGifts.value ?: return
        val newGifts = with(CollectionOps) { gifts.mapList() { it.apply { isChecked = false } } }
        newGifts.firstOrNull()?.apply { isChecked = true }
        vipGifts.value = newGifts
    }

    /**
     * Same steps, applied to luxuryGifts.
     */
    fun selectFirstLuxuryGift() {
        val gifts = luxuryGifts.value ?: return
        val newGifts = with(CollectionOps) { gifts.mapList() { it.apply { isChecked = false } } }
        newGifts.firstOrNull()?.apply { isChecked = true }
        luxuryGifts.value = newGifts
    }

    fun setCurrentUser(user: UserInfo?) {
        if (user != currentSelectedUser.value) {
            currentSelectedUser.value = user
        }
    }

    fun setSelectedTab(tab: Int) {
        if (currentSelectedTab.value != tab) {
            currentSelectedTab.value = tab
        }
    }

    // ─────────────────────────────────────────
    // 触发事件
    // ─────────────────────────────────────────

    fun emitRefreshGift() {
        // require throws IllegalArgumentException off the main thread; both writes are
        // synchronous, so active observers get the object and then null.
        require(Util.isMainThread)
        refreshGiftEvent.value = Any()
        refreshGiftEvent.value = null
    }

    fun emitClearSelectedGift() {
        // Has no explicit thread check, but setValue still requires the main thread.
        clearSelectedEvent.value = Any()
        clearSelectedEvent.value = null
    }

    fun emitSendGift(bagType: Int, gift: GiftListBean, count: Int, source: Int) {
        // Logs before the thread check, so the line appears even when require then throws.
        Util.logDebug("礼物赠送按钮被点击 [背包:$bagType][${gift.giftName}][数量:$count][来源:$source] ")
        require(Util.isMainThread)
        sendGiftWrapperEvent.value = GiftSentEvent(bagType, gift, count, source)
        sendGiftWrapperEvent.value = null
    }

    // ─────────────────────────────────────────
    // 加载礼物列表
    // ─────────────────────────────────────────

    /**
     * 加载礼物列表
     */
    fun loadGiftList(type: Int, category: Int, targetUid: Int) {
        // For example type 1 queries 2, type 2 queries 3, and 4 and 5 pass through; any other type
        // returns before any message is queued or state changes.
        val queryType = when (type) {
            1 -> 2
            2 -> 3
            4 -> 4
            5 -> 5
            else -> return
        }
        // LOADING shows only if no reply arrives within 500 ms, because either callback removes
        // the message first.
        handler.sendEmptyMessageDelayed(MSG_GIFT_LOADING_TIMEOUT, 500L)
        // On the first call lastSentType is null, so the list is always cleared then; repeating
        // the same type keeps the current list visible.
        if (queryType != this.lastSentType) {
            normalGifts.value = emptyList()
        }
        this.lastSentType = queryType
        empty().fetchGiftList(queryType, category, targetUid, object : RequestHolder<List<GiftListBean>>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                handler.removeMessages(MSG_GIFT_LOADING_TIMEOUT)
                loadingState.value = LoadState.FAILURE
            }
            override fun onSuccess(data: List<GiftListBean>) {
                // Category 4 fills luxuryGifts, 5 fills vipGifts, and every other value fills
                // normalGifts; postValue delivers later, so loadingState observers can see SUCCESS
                // before the list arrives.
                if (category == 4) {
                    luxuryGifts.postValue(markFirstChecked(data))
                } else if (category == 5) {
                    vipGifts.postValue(markFirstChecked(data))
                } else {
                    normalGifts.postValue(markFirstChecked(data))
                }
                handler.removeMessages(MSG_GIFT_LOADING_TIMEOUT)
                loadingState.value = LoadState.SUCCESS
            }
        })
    }

    /**
     * 加载背包礼物列表
     */
    fun loadBagGiftList(type: Int, selectedGift: GiftListBean? = null) {
        // Types 1 and 2 both query 2, 4 queries 3 and 5 queries 1; other types make no request and
        // leave loadingState alone.
        val queryType: Int? = when (type) {
            1 -> 2
            2 -> 2
            4 -> 3
            5 -> 1
            else -> null
        }
        queryType?.let { qt ->
            handler.sendEmptyMessageDelayed(MSG_GIFT_LOADING_TIMEOUT, 500L)
            empty().fetchBagGiftList(qt, object : RequestHolder<List<GiftListBean>>() {
                override fun onFailure(t: Throwable) {
                    super.onFailure(t)
                    handler.removeMessages(MSG_GIFT_LOADING_TIMEOUT)
                    loadingState.value = LoadState.FAILURE
                }
                override fun onSuccess(data: List<GiftListBean>) {
                    handler.removeMessages(MSG_GIFT_LOADING_TIMEOUT)
                    loadingState.value = LoadState.SUCCESS
                    // 选中指定礼物，未指定时选中第一个礼物
                    if (selectedGift != null) {
                        // Matches by id; if no item matches, nothing is checked and there is no
                        // fallback to the first item.
                        data.firstOrNull { it.id == selectedGift.id }?.let {
                            it.isChecked = true
                        }
                    } else {
                        data.firstOrNull()?.let {
                            it.isChecked = true
                        }
                    }
                    // Assigned after the check flag is set, so observers get the list with its
                    // selection already in place.
                    bagGifts.value = data
                }
            })
        }
    }

    // ─────────────────────────────────────────
    // 发送礼物
    // ─────────────────────────────────────────
    /**
     * 赠送背包礼物
     */
    fun sendGift(indexTag: Int, receiverId: Int, gift: GiftListBean, count: Int, callback: () -> Unit) {
        // 检查手机号
        if (Util.getSelfUserInfo().phone.orEmpty().isEmpty()) {
            // Without a phone number this opens the bind-phone screen on the top activity and
            // returns; no request is made, sendState is untouched and callback never runs.
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }

        // indexTag 1 sends bag type 1 and 2 sends 3; any other value throws before sendState
        // changes.
        val bagType = when (indexTag) {
            1 -> 1
            2 -> 3
            else -> throw IllegalArgumentException("不支持.检查参数")
        }
        sendState.value = LoadState.LOADING
        empty().sendGiftApi(count, gift.id, receiverId, bagType, 3, object : RequestHolder<Any?>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                sendState.value = LoadState.FAILURE
            }
            override fun onSuccess(data: Any?) {
                // One analytics event with type "bag" for the single receiver.
                val map = hashMapOf<String, String>()
                map.put("type", "bag")
                map.put("giftId", gift.id.toString())
                map.put("giftAmount", count.toString())
                map.put("senderUid", Util.getSelfUserInfo().id.toString())
                map.put("targetUid", receiverId.toString())
                AppLogAnalytics.shared.trackEvent("sendGift", map)

                sendState.value = LoadState.SUCCESS
                // Runs only after success, cutting the local bag entry by count.
                deductGiftCount(gift.id, count)
                // 通知背包礼物已赠送
                LocalBroadcastManager.getInstance(App.getInstance())
                    .sendBroadcast(Intent("actionBagGiftSend").putExtra("giftId", gift.id))
                // sendType 2 fires the refresh event; this path never fires the clear-selection
                // event.
                if (gift.sendType == 2) {
                    emitRefreshGift()
                }

                // Runs last and only on success; a failure only sets sendState to FAILURE.
                callback()
            }
        })
    }

    /**
     * 群发赠送背包礼物
     */
    fun sendGiftToMembers(indexTag: Int, members: List<Int>, gift: GiftListBean, count: Int) {
        // An empty member list returns without touching sendState or making a request.
        if (members.isEmpty()) return
        sendState.value = LoadState.LOADING
        // indexTag goes to the API unmapped, unlike sendGift, which turns it into a bag type.
        empty().sendGiftToMembersApi(gift.id, count, indexTag, members, object : RequestHolder<Any?>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                sendState.value = LoadState.FAILURE
            }
            override fun onSuccess(data: Any?) {
                // Logs one event per member, each with the same gift and count.
                members.forEach {
                    val map = hashMapOf<String, String>()
                    map.put("type", "bag")
                    map.put("giftId", gift.id.toString())
                    map.put("giftAmount", count.toString())
                    map.put("senderUid", Util.getSelfUserInfo().id.toString())
                    map.put("targetUid", it.toString())
                    AppLogAnalytics.shared.trackEvent("sendGift", map)
                }

                sendState.value = LoadState.SUCCESS
                // Subtracts count once from the local entry; the reload below then replaces
                // bagGifts with the fetched list.
                deductGiftCount(gift.id, count)
                LocalBroadcastManager.getInstance(App.getInstance())
                    .sendBroadcast(Intent("actionBagGiftSend").putExtra("giftId", gift.id))
                // 重新加载背包并选中该礼物
                loadBagGiftList(5, gift)
                if (gift.sendType == 2) {
                    emitRefreshGift()
                }
            }
        })
    }

    /**
     * 赠送礼物
     */
    fun sendGiftWithRefer(apiType: Int, receiverId: Int, gift: GiftListBean, count: Int, target: Int = 0, anaRefer: String = "", currentTipId: String? = null, callback: () -> Unit = { }) {
        // Same phone check as sendGift: opens the bind screen and returns without a request.
        if (Util.getSelfUserInfo().phone.orEmpty().isEmpty()) {
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }
        // 新增类型处理（API 参数映射）
        val newType: Int = when {
            // Specific refer values are tested before the plain apiType 1 case; for example
            // apiType 1 with "callBoy" sends 8, and another refer sends 1. The gender check picks
            // 7 or 10.
            apiType == 1 && anaRefer == "remindGiftCard" -> if (Util.getSelfUserInfo().gender == 1) {
                7
            } else {
                10
            }
            apiType == 1 && anaRefer == "callBoy" -> 8
            apiType == 1 && anaRefer == "invitationCall" -> 9
            apiType == 1 -> 1

            // apiType 2 sends 3 whatever anaRefer holds; any other apiType throws before sendState
            // changes.
            apiType == 2 -> 3
            else -> throw IllegalArgumentException("不支持.检查参数")
        }
        sendState.value = LoadState.LOADING
        empty().sendGiftWithReferApi(receiverId, gift.id, count, newType, target, currentTipId, object : RequestHolder<Any?>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                sendState.value = LoadState.FAILURE
            }
            override fun onSuccess(data: Any?) {
                val map = hashMapOf<String, String>()
                map.put("type", "gift")
                map.put("giftId", gift.id.toString())
                map.put("giftAmount", count.toString())
                map.put("anaRefer", anaRefer)
                map.put("senderUid", Util.getSelfUserInfo().id.toString())
                map.put("targetUid", receiverId.toString())
                AppLogAnalytics.shared.trackEvent("sendGift", map)

                sendState.value = LoadState.SUCCESS
                // 刷新用户数据
                UserManager.instance.fetchChargeData()
                // Here callback runs before the events, whereas sendGift fires its refresh event
                // first.
                callback()
                // sendType 2 refreshes, 1 clears the selection, and any other value fires neither.
                if (gift.sendType == 2) {
                    emitRefreshGift()
                } else if (gift.sendType == 1) {
                    emitClearSelectedGift()
                }
            }
        })
    }

    /**
     * 群发赠送非背包礼物
     */
    fun sendBagGiftToMembers(indexTag: Int, members: List<Int>, gift: GiftListBean, count: Int) {
        // Logs analytics type "gift" and refreshes charge data without changing bagGifts, the same
        // handling as sendGiftWithRefer.
        if (members.isEmpty()) return
        sendState.value = LoadState.LOADING
        empty().sendBagGiftToMembersApi(gift.id, count, indexTag, members, object : RequestHolder<Any?>() {
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                sendState.value = LoadState.FAILURE
            }
            override fun onSuccess(data: Any?) {
                members.forEach {
                    val map = hashMapOf<String, String>()
                    map.put("type", "gift")
                    map.put("giftId", gift.id.toString())
                    map.put("giftAmount", count.toString())
                    map.put("senderUid", Util.getSelfUserInfo().id.toString())
                    map.put("targetUid", it.toString())
                    AppLogAnalytics.shared.trackEvent("sendGift", map)
                }

                sendState.value = LoadState.SUCCESS
                UserManager.instance.fetchChargeData()
                if (gift.sendType == 2) {
                    emitRefreshGift()
                } else if (gift.sendType == 1) {
                    emitClearSelectedGift()
                }
            }
        })
    }

    // ─────────────────────────────────────────
    // 辅助方法
    // ─────────────────────────────────────────

    // 列表非空时默认选中第一个礼物
    private fun markFirstChecked(list: List<GiftListBean>): List<GiftListBean> {
        // Flags only the first item in place and clears no other flags; for example [A, B] returns
        // with A checked and B as it was.
        if (list.isEmpty()) return list
        list.first().apply { isChecked = true }
        return list
    }

    private fun deductGiftCount(giftId: Int, count: Int) {
        val gifts = bagGifts.value ?: return
        val targetGift = gifts.find { it.id == giftId } ?: return
        // Clamps at zero: a count of 3 minus 5 gives 0, and a count of 5 minus 2 leaves 3.
        targetGift.count = maxOf(0, targetGift.count - count)
        // Removes every entry whose count is zero or below, not only the gift just sent.
        var result = with(CollectionOps) { gifts.removeWhere() { it.count <= 0 } }
        // Reassigning the list notifies observers even though the counts were changed on the
        // existing objects.
        bagGifts.value = result
    }

}
