/*
 * Stand-in for the app's backend, which cannot be had here. A small HTTP server on the JDK's own
 * com.sun.net.httpserver, bound to the loopback address on a port chosen when it starts. It keeps
 * users, sessions and the records the jobs change in memory and answers each path the API object
 * (app.api.AppApi) and Requester send with the envelope {code, message, data, serverTime}, built
 * from what the request carries: the form/query params and the x-auth-token header.
 * A login by phone finds or makes that user; a follow changes the relation; a gift lowers the
 * sender's balance; a recharge or purchase makes an order that stays unpaid.
 * It also stands in for the upload host's HTTP server: with the JVM's HTTP proxy pointed at it, a GET
 * in proxy form (http://<bucket>.<region>.<proxySuffix>/<key>) is answered with the file the UFile
 * stand-in stored under that key (UfileClient.STORE_DIR/<bucket>/<key>), 404 when there is none.
 */
package server

import cn.ucloud.ufile.UfileClient
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class BackendServer private constructor() {

    class User(val id: Int, var phone: String) {
        var nickName = ""
        var gender = 0
        var profilePicture = ""
        var balance = 0L
        val following: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        val fans: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    }

    class Order(val orderNo: String, val userId: Int, val path: String, val params: Map<String, String>) {
        val paid = false
    }

    class GiftRecord(val senderId: Int, val receiverId: Int, val giftId: Int, val count: Int, val cost: Long, val time: Long = System.currentTimeMillis())

    /** What a request carries: its path, params and the user of its token (null without a session). */
    private class Call(val path: String, val params: Map<String, String>, val user: User?)

    private class Reply(val code: Int, val message: String, val data: Any?)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    private val random = SecureRandom()
    private val users = ConcurrentHashMap<Int, User>()
    private val usersByPhone = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, Int>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private var nextUserId = 100001

    /** The headers of the last request on each path, names in lower case, as they came over the wire. */
    val requestHeaders = ConcurrentHashMap<String, Map<String, String>>()

    class Dynamic(val id: Int, val memberId: Int, val type: Int, val content: String, val imgs: List<String>, val videoUrl: String) {
        val createTime = System.currentTimeMillis()
        val praises: MutableList<Int> = java.util.concurrent.CopyOnWriteArrayList()
        val comments: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()
    }

    /** Posts (dynamics) in the order published; drift bottles by id. */
    val dynamics: MutableList<Dynamic> = java.util.concurrent.CopyOnWriteArrayList()
    val bottles = ConcurrentHashMap<Int, Map<String, Any?>>()
    /** When each user last opened the comments on his posts. */
    private val dynamicMessagesRead = ConcurrentHashMap<Int, Long>()
    private val nextRecordId = java.util.concurrent.atomic.AtomicInteger(1)

    /** The UFile account the app uploads with (its stand-in keeps the files on this machine; the .invalid domain names no outside host). */
    private val uploadAccount = mapOf("publicKey" to "standin", "privateKey" to "standin", "bucket" to "xiaohuanle", "region" to "cn-bj", "proxySuffix" to "ufile.invalid")
    /** The host of the uploaded files' URLs, as the app builds them (bucket.region.proxySuffix); only this server answers it, as the JVM's HTTP proxy. */
    private val uploadHost = "${uploadAccount["bucket"]}.${uploadAccount["region"]}.${uploadAccount["proxySuffix"]}"

    /** Birthdays (millis) the profile step gave; the files each user reported uploading. */
    val birthdays = ConcurrentHashMap<Int, Long>()
    val uploads = ConcurrentHashMap<Int, MutableList<String>>()
    /** Each user's videos as submitted (VideoBean fields), oldest first. */
    val videos = ConcurrentHashMap<Int, MutableList<Map<String, Any?>>>()

    /** A 1v1 call: status 1 invited, 2 accepted, 3 connected, 0 ended (closeReason as in the app's VvCallMessage). */
    class CallRecord(val callId: Int, val callerId: Int, val calleeId: Int, val payerId: Int, val callType: Int, val source: Int, val price: Long) {
        val created = System.currentTimeMillis()
        @Volatile var status = 1
        var startTime = 0L
        var closeReason = 0
    }

    /** Per-minute call prices by call type (1 voice, 2 video). */
    private val callPrices = mapOf(1 to 30L, 2 to 50L)
    val calls: MutableList<CallRecord> = java.util.Collections.synchronizedList(ArrayList())
    /** Presence reported by the heartbeat: user id to the time of the last report and whether the app was in the background. */
    val presence = ConcurrentHashMap<Int, Pair<Long, Boolean>>()
    /** Men waiting in the quick match queue: user id to call type. */
    val matchQueue = ConcurrentHashMap<Int, Int>()
    /** Each user's blacklist: user id to the ids they blocked. */
    val blacklists = ConcurrentHashMap<Int, MutableSet<Int>>()
    /** Women waiting to take quick-match calls. */
    val matchOnline: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    /** Calls the quick match made (source 1), by call id: who of the two has accepted; both sides take them as callees. */
    val matchCalls: MutableMap<Int, MutableSet<Int>> = ConcurrentHashMap()
    /** Users who turned video invites off (anti-harassment). */
    val videoHarass: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** Daily missions: each is done when the store shows its action; claims are kept per user and day. */
    private class Mission(val id: Int, val title: String, val reward: Long, val jump: String?, val progress: (User) -> Int)
    private val missions = listOf(
        Mission(1, "每日签到", 10, null) { u -> if (signedToday(u.id)) 1 else 0 },
        Mission(2, "关注1位好友", 20, "recommendPage") { u -> u.following.size },
        Mission(3, "送出1个礼物", 30, "messagePage") { u -> gifts.count { it.senderId == u.id && dayOf(it.time) == today() } },
    )
    /** Claimed missions as "userId:missionId:epochDay". */
    val missionClaims: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Sign-in days (epoch days) by user id; rewards of day 1 to 7 of a streak. */
    val signIns = ConcurrentHashMap<Int, MutableSet<Long>>()
    private val signRewards = listOf(10L, 20L, 30L, 40L, 50L, 60L, 100L)

    /** Mini-game draws: smashing eggs costs [eggPrice] a smash; prizes are gift ids of the catalogue. */
    class GameDraw(val recordId: Int, val userId: Int, val times: Int, val cost: Long, val prizes: List<Int>, val time: Long = System.currentTimeMillis())
    val gameDraws: MutableList<GameDraw> = java.util.Collections.synchronizedList(ArrayList())
    private val eggButtons = mapOf(1 to 1, 2 to 10, 3 to 100)
    /** The twelve prize slots the games show (the prize wheel has twelve), filled from the gift catalogue. */
    private val gamePrizes by lazy { List(12) { giftPrices.keys.elementAt(it % giftPrices.size) } }
    private val eggPrice = 10L

    /** Gold-miner rounds on the clock: bets in the first [mineBetMs] of each [mineRoundMs]; eight award slots hold the catalogue's gifts; bet buttons id to coins. */
    class MiningBet(val round: Long, val userId: Int, val awardId: Int, val amount: Long)
    val miningBets: MutableList<MiningBet> = java.util.Collections.synchronizedList(ArrayList())
    /** Each round's award slot, drawn when the round is first asked for its result after its bets closed. */
    private val miningAwards = ConcurrentHashMap<Long, Int>()
    private val mineButtons = mapOf(1 to 10L, 2 to 100L, 3 to 1000L)
    private val mineRoundMs = 30_000L
    private val mineBetMs = 20_000L

    /** Red-packet rains (record id to expiry) and what each user opened of them. */
    class RedPacketWin(val rainId: Int, val userId: Int, val amount: Long, val time: Long = System.currentTimeMillis())
    private val rains = ConcurrentHashMap<Int, Long>()
    val redPacketWins: MutableList<RedPacketWin> = java.util.Collections.synchronizedList(ArrayList())

    /** System messages (the message centre's system entry) each user holds, oldest first; read once listed. */
    class SystemMessage(val id: Int, val title: String, val content: String, val time: Long = System.currentTimeMillis()) {
        @Volatile var read = false
    }
    val systemMessages = ConcurrentHashMap<Int, MutableList<SystemMessage>>()

    /** Invitations: who bound whose code (the code is the inviter's id); each invitee earns the inviter [inviteProfit]. */
    class Invitation(val recordId: Int, val inviterId: Int, val inviteeId: Int, val time: Long = System.currentTimeMillis())
    val invitations: MutableList<Invitation> = java.util.Collections.synchronizedList(ArrayList())
    private val invitationClaimed = ConcurrentHashMap<Int, Long>()
    private val inviteProfit = 50L

    /** Profile visits: visited user id to (visitor id to the time of the latest visit). */
    val visits = ConcurrentHashMap<Int, MutableMap<Int, Long>>()

    /** Guards: guarded user id to (guard's user id to expiry time); guard products: id to (name, days, price). */
    val guards = ConcurrentHashMap<Int, MutableMap<Int, Long>>()
    private val guardProducts = mapOf(1 to Triple("7天", 7, 1314L), 2 to Triple("30天", 30, 5200L))

    /** A female host's prices by kind (call, video, chat), her heart level (1 when unset) and the price steps; a level opens one more step. */
    val hostPrices = ConcurrentHashMap<Int, MutableMap<String, Int>>()
    val heartLevels = ConcurrentHashMap<Int, Int>()
    private val priceSteps = mapOf("call" to listOf(30, 50, 80, 100, 150), "video" to listOf(20, 30, 50, 80), "chat" to listOf(0, 5, 10, 20))

    /** Wallets, identity and payout accounts: what each user verified, bound, withdrew and wears. */
    class Account {
        var realName: String? = null
        var idCard: String? = null
        var verifyLeft = 5
        var alipay: String? = null
        var bankCard: String? = null
        /** Charm exchanged for coins or withdrawn as cash. */
        var charmUsed = 0L
        val wearing: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    }
    val accounts = ConcurrentHashMap<Int, Account>()
    /** Wallet records (type 0 income, 1 expenditure), withdrawal requests, and props owned (who paid, until when). */
    class WalletRecord(val id: Int, val userId: Int, val type: Int, val amount: Long, val content: String, val time: Long = System.currentTimeMillis())
    val walletRecords: MutableList<WalletRecord> = java.util.Collections.synchronizedList(ArrayList())
    class Withdrawal(val userId: Int, val amount: Long, val payee: Int, val account: String, val time: Long = System.currentTimeMillis())
    val withdrawals: MutableList<Withdrawal> = java.util.Collections.synchronizedList(ArrayList())
    class Prop(val ownerId: Int, val equipId: Int, val expireTime: Long, val buyerId: Int, val price: Long, val time: Long = System.currentTimeMillis())
    val props: MutableList<Prop> = java.util.Collections.synchronizedList(ArrayList())
    /** Recharge products: chargeId to (yuan, coins). VIP packages: id to (name, yuan). */
    private val rechargeProducts = mapOf(1 to (6 to 60), 2 to (30 to 300), 3 to (98 to 980))
    private val vipPackages = mapOf(1 to ("1个月" to 30.0), 2 to ("3个月" to 78.0))
    /** Shop props: id to (name, equipment type: 1 frame, 2 admission, 3 bubble, 4 car; coins a week). Periods: configId to days. */
    private val shopProps = mapOf(101 to Triple("星光头像框", 1, 100L), 102 to Triple("炫彩气泡", 3, 80L), 103 to Triple("超跑座驾", 4, 300L))
    private val propPeriods = mapOf(1 to 7, 2 to 30)
    /** The period a prop's buy sheet starts on (configId); a test may set null for none. */
    @Volatile var defaultPropPeriod: Int? = 1
    /** Noble levels: level to (name, yuan of paid recharges needed). */
    private val nobleLevels = listOf(1 to ("骑士" to 100f), 2 to ("子爵" to 1000f), 3 to ("伯爵" to 5000f))
    /** Noble privileges: the badge and the noble's equipment. */
    private val noblePrivileges = listOf("贵族勋章", "专属头像框", "进场特效", "专属气泡", "专属座驾")
    /** Received gifts' charm makes cash at [charmPerYuan] a yuan; the smallest withdrawal is [minWithdraw] yuan. */
    private val charmPerYuan = 10L
    /** Exchange rules: id to the charm it takes, which gives as many coins. */
    private val exchangeRules = mapOf(1 to 100L, 2 to 500L, 3 to 1000L)
    /** Recharge lucky draw: a draw for each paid recharge; buttons id to draws; the 12 cells hold the catalogue's gifts. */
    private val zpButtons = mapOf(1 to 1, 2 to 10)
    val zpDraws: MutableList<Pair<Int, Int>> = java.util.Collections.synchronizedList(ArrayList())
    private val minWithdraw = 10L

    /** Family groups: familyId to its members' ids. */
    private val families = ConcurrentHashMap<Int, MutableSet<Int>>()

    /** Red envelopes sent in family groups: the shares not yet taken and who took which. */
    class RedEnvelope(val id: Int, val senderId: Int, val groupId: Int, val count: Int, val amount: Long, val title: String) {
        val shares = ArrayDeque((0 until count).map { amount / count + if (it == 0) amount % count else 0 })
        val received = LinkedHashMap<Int, Pair<Long, Long>>()
    }

    val redEnvelopes = ConcurrentHashMap<Int, RedEnvelope>()

    /** Marquee (PaoDao) records shown on the TV wall, in the order made; members hidden from the wall. */
    val paoDaos: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()
    private val prinoLiaHidden: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    class Room(val no: Int, val name: String, val tip: String) {
        val ownerId = no
        val chatRoomNo = 900000 + no
        val members: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        /** Seat index (0 the host's, 1 and 2 the guests') to member id. */
        val seats = ConcurrentHashMap<Int, Int>()
    }

    /** Open voice rooms by number. */
    val rooms = ConcurrentHashMap<Int, Room>()
    /** The settings each host chose for his own room (TpRoomSettingInfo fields). */
    private val roomSettings = ConcurrentHashMap<Int, MutableMap<String, Any>>()

    class Cp(val id: Int, val sponsorId: Int, val targetId: Int, val inviteText: String) {
        @Volatile var replyText: String? = null
    }

    /** CP declarations: invites, and pairs once the invited member declared back. */
    val cps: MutableList<Cp> = java.util.concurrent.CopyOnWriteArrayList()

    /** A host's chat-up templates (JallalixBean fields) by user; "selected" 1 marks her default one. */
    val jallaLixes = ConcurrentHashMap<Int, MutableList<MutableMap<String, Any>>>()
    private var nextJallaLixId = 1
    /** Chat backgrounds the backend offers (bgId), and the one each member chose. */
    private val letterBgs = listOf(1, 2, 3)
    private val letterBgChoice = ConcurrentHashMap<Int, Int>()

    /** Profile fields a member set on the edit screen (by UserInfo name), besides nickname and picture. */
    private val profileEdits = ConcurrentHashMap<Int, MutableMap<String, String>>()
    private val profileFields = setOf("birthdayTimestamp", "height", "weight", "job", "province", "city", "memberDescribe", "homeTown",
        "livingSituation", "attractivePart", "moodState", "marriageBefore", "acceptAppointment", "monthSalary", "hasHouse", "hasCar")

    /** Gift catalogue: id to price. */
    private val giftPrices = mapOf(1 to 1L, 2 to 10L, 3 to 99L, 4 to 520L)
    /** Backpacks: user id to (gift id to count), filled by the prizes the games give. */
    val backpacks = ConcurrentHashMap<Int, MutableMap<Int, Int>>()

    val orders: MutableList<Order> = java.util.Collections.synchronizedList(ArrayList())
    val gifts: MutableList<GiftRecord> = java.util.Collections.synchronizedList(ArrayList())

    /** Whether the glamour-star tabs call the user a new host (isNewAnchor). */
    @Volatile var newAnchor = false

    /** Whether the start config (getStartInitSys) carries the version info; a server may leave it out. */
    @Volatile var startVersionInfo = true

    /** The version the settings' update check (checkVersion) publishes, "0" for none newer; its apk's link is download/app.apk here. */
    @Volatile var publishedVersion = "0"

    /** The base url to give ApiHostRouter's custom environment (ends with '/'). */
    val baseUrl: String
        get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    /** The code an SMS would have brought to this phone; null before one was asked for. */
    fun smsCode(phone: String): String? = smsCodes[phone]

    fun user(id: Int): User? = users[id]

    fun userByPhone(phone: String): User? = usersByPhone[phone]

    /** A test's own call: credits a balance as a paid recharge would. */
    fun credit(userId: Int, amount: Long) {
        users[userId]?.let { synchronized(it) { it.balance += amount } }
        record(userId, 0, amount, "充值")
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val params = HashMap<String, String>()
            exchange.requestURI.rawQuery?.let { parseForm(it, params) }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (body.isNotEmpty() && exchange.requestHeaders.getFirst("Content-Type")?.contains("form-urlencoded") != false) parseForm(body, params)
            val token = exchange.requestHeaders.getFirst("x-auth-token").orEmpty()
            val user = sessions[token]?.let { users[it] }
            requestHeaders[exchange.requestURI.path.trim('/')] = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            answer(Call(exchange.requestURI.path.trim('/'), params, user))
        } catch (e: Exception) {
            Reply(500, e.toString(), null)
        }
        val requestTime = exchange.requestHeaders.getFirst("requestTime")?.toLongOrNull()
        val json = gson.toJson(mapOf("code" to reply.code, "message" to reply.message, "data" to reply.data, "serverTime" to System.currentTimeMillis(), "requestTime" to requestTime))
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A request in proxy form: a GET of the upload host answers the file the UFile stand-in stored under its key; anything else is not here. */
    private fun stored(exchange: HttpExchange) {
        val bucket = File(UfileClient.STORE_DIR, uploadAccount["bucket"]!!)
        val file = File(bucket, exchange.requestURI.path.trimStart('/'))
        val found = exchange.requestMethod == "GET" && exchange.requestURI.host == uploadHost && file.isFile
        if (!found) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val bytes = file.readBytes()
        exchange.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String, into: MutableMap<String, String>) {
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            into[key] = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        }
    }

    private fun ok(data: Any? = null) = Reply(0, "", data)

    private fun fail(code: Int, message: String) = Reply(code, message, null)

    private fun answer(call: Call): Reply = when (call.path) {
        "sendRegisterCode", "sendSmsCode" -> {
            val phone = call.params["phone"].orEmpty()
            if (phone.isEmpty()) fail(20001, "请输入手机号") else {
                smsCodes[phone] = (100000 + random.nextInt(900000)).toString()
                ok()
            }
        }
        "loginByPhone" -> login(call)
        // One-tap, WeChat and QQ sign-in: their stand-ins never hand out a token this server could honour.
        "loginByPhoneQuick", "loginByWx", "loginByQq" -> fail(20004, "授权已取消")
        "logout", "notifyLogout" -> {
            sessions.values.remove(call.user?.id)
            ok()
        }
        "getUserInfo", "requestSelfInfo", "getMemberDetail2", "fetchUserInfo", "fetchUser", "requestUserInfo",
        "getQuickMemberDetail", "member/quickMemberDetail" -> {
            val memberId = call.params["memberId"]?.toIntOrNull()
            when {
                memberId != null -> users[memberId]?.let { ok(profile(it, call.user)) } ?: fail(10001, "用户不存在")
                call.user != null -> ok(profile(call.user, call.user))
                else -> fail(4000, "请先登录")
            }
        }
        "follow", "requestFollow", "unfollow", "cancelFollow" -> withUser(call) { me ->
            val other = call.params["memberId"]?.toIntOrNull()?.let { users[it] }
            if (other == null || other.id == me.id) fail(10001, "用户不存在") else {
                if (call.path == "follow" || call.path == "requestFollow") {
                    me.following.add(other.id); other.fans.add(me.id)
                } else {
                    me.following.remove(other.id); other.fans.remove(me.id)
                }
                ok()
            }
        }
        "fetchGiftList" -> ok(giftPrices.map { (id, price) -> mapOf("id" to id, "giftPrice" to price, "giftName" to "gift$id") })
        // The backpack: the gifts the user holds, with their counts (GiftListBean).
        "fetchBagGiftList" -> withUser(call) { me -> ok(backpacks[me.id].orEmpty().filterValues { it > 0 }.toSortedMap().map { (id, n) ->
            mapOf("id" to id, "giftPrice" to giftPrices[id], "giftName" to "gift$id", "count" to n, "isCanSend" to 1) }) }
        // A send with a bagType (GiftManager.sendGift, the sign gift) or the group bag send takes from the backpack; the others cost coins.
        "sendGiftRequest", "sendGiftApi", "sendGiftWithReferApi", "sendGiftToMembersApi", "sendBagGiftToMembersApi" ->
            if ((call.params["bagType"]?.toIntOrNull() ?: 0) > 0 || call.path == "sendGiftToMembersApi") sendBagGift(call) else sendGift(call)
        // The gift wall: the catalogue's gifts the member has received (lit), with their counts.
        "getUserPrinoLia" -> giftWall(call.params["otherMemberId"]?.toIntOrNull() ?: 0).let { lit ->
            ok(mapOf("giftGetTotalCount" to lit.size, "giftTotalCount" to giftPrices.size, "giftList" to lit)) }
        // The gift wall page's "more": one gift type's received gifts (the app sends the type as count).
        "getPrinoLiaList" -> ok(giftWallTypes(giftWall(call.params["otherMemberId"]?.toIntOrNull() ?: 0))
            .filter { it["giftType"] == call.params["count"]?.toIntOrNull() }.flatMap { it["giftList"] as List<*> })
        "getChargeData" -> withUser(call) { me -> ok(chargeData(me)) }
        "createOrder", "vipApi/buyVip", "giftPack/buyDiscountGiftPack", "alipay/createOrder", "createGiftPackOrder" -> withUser(call) { me ->
            val order = Order(UUID.randomUUID().toString().replace("-", ""), me.id, call.path, HashMap(call.params))
            orders.add(order)
            ok(mapOf("orderNo" to order.orderNo, "body" to "orderNo=${order.orderNo}", "type" to call.path, "payStatus" to 0))
        }
        "notice/member/reportActive" -> call.user?.let { me ->
            // Presence, and the state of the user's call as the other side or the server moved it.
            presence[me.id] = System.currentTimeMillis() to (call.params["appIsBackground"] == "1")
            val c = synchronized(calls) { activeCall(me.id) }
            ok(mapOf("isCalling" to if (c?.status == 3) 1 else 0, "callHeartInfo" to c?.let { callInfo(it, me.id) },
                "lantaRenInfo" to call.params["lantaRenNo"]?.toIntOrNull()?.let { lantaRenInfo(it, me) }))
        } ?: ok(mapOf("isCalling" to 0))
        "getStartInitSys" -> ok(mapOf("versionInfoDto" to mapOf("versionNo" to "0").takeIf { startVersionInfo }, "pureBagFlag" to 0,
            "sysAccountConfig" to mapOf("aseSignature" to gson.toJson(mapOf("ucAccount" to uploadAccount, "configList" to listOf(mapOf("type" to "H5_ACTIVITY_HOST", "value" to "${baseUrl}h5/")) +
                offers(call.user).filterKeys { it[0].isUpperCase() }.map { mapOf("type" to it.key, "value" to "${it.value}") })))))
        // The settings' update check: the newest version this server publishes (none newer unless a test published one).
        "checkVersion" -> ok(mapOf("versionNo" to publishedVersion, "minVersion" to "0", "linkUrl" to "${baseUrl}download/app.apk"))
        "getRongToken" -> withUser(call) { me -> ok(io.rong.imlib.RongIMClient.issueToken(me.id.toString())) }
        "sendChatContent" -> withUser(call) { me ->
            // Relays the text to the receiver through the IM service, as the backend does with its server API.
            val targetId = call.params["targetId"].orEmpty()
            if (targetId.toIntOrNull()?.let { users[it] } == null) fail(10001, "用户不存在") else {
                val text = io.rong.message.TextMessage.obtain(call.params["content"].orEmpty())
                text.extra = org.json.JSONObject(notice(me.id.toString(), targetId)).toString()
                io.rong.imlib.RongIMClient.publishMessage(me.id.toString(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    targetId, targetId, "RC:TxtMsg", text.encode())
                ok(mapOf("targetId" to targetId, "position" to call.params["position"]))
            }
        }
        "privateChat/privateDeduction" -> withUser(call) { me ->
            // A video (privateType 3, content "url#width#height") is relayed to the receiver as the backend's app:video message.
            val targetId = call.params["chatMemberId"].orEmpty()
            val video = call.params["content"].orEmpty().split('#')
            if (call.params["privateType"] == "3" && targetId.toIntOrNull()?.let { users[it] } != null) {
                val data = mapOf("url" to video[0], "width" to video.getOrNull(1)?.toIntOrNull(), "height" to video.getOrNull(2)?.toIntOrNull(),
                    "type" to 3, "contentId" to call.params["contentId"]?.toIntOrNull()) + notice(me.id.toString(), targetId)
                io.rong.imlib.RongIMClient.publishMessage(me.id.toString(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    targetId, targetId, "app:video", gson.toJson(data).toByteArray())
            }
            ok()
        }
        "charge/getLastOrderInfo" -> withUser(call) { me ->
            val credited = orders.lastOrNull { it.userId == me.id }?.paid == true
            ok(mapOf("balance" to if (credited) me.balance else 0, "feedbackFlag" to 0))
        }
        "publishDynamic" -> withUser(call) { me ->
            val content = call.params["dynamicContent"].orEmpty()
            val imgs = call.params["imgs"].orEmpty().split(',').filter { it.isNotBlank() }
            val video = call.params["videoUrl"].orEmpty()
            if (content.isBlank() && imgs.isEmpty() && video.isEmpty()) fail(10005, "请输入动态内容") else {
                val d = Dynamic(nextRecordId.getAndIncrement(), me.id, call.params["type"]?.toIntOrNull() ?: 2, content, imgs, video)
                dynamics.add(d)
                ok(mapOf("dynamicId" to d.id))
            }
        }
        // The feed (type 2: only the members I follow) and one member's posts, newest first, a page at a time.
        // The guard list (MemberListViewModel) asks loadList with a page and its size only; the feed sends its type too.
        "loadList", "getDynamicList" -> if (call.path == "loadList" && "type" !in call.params) withUser(call) { me -> guardList(me, call) } else {
            val memberId = call.params["memberId"]?.toIntOrNull()
            val size = call.params["pageSize"]?.toIntOrNull() ?: 10
            val page = (call.params["page"] ?: call.params["nextPage"])?.toIntOrNull() ?: 1
            ok(dynamics.reversed().filter {
                when {
                    memberId != null -> it.memberId == memberId
                    call.params["type"] == "2" -> call.user?.following?.contains(it.memberId) == true
                    else -> true
                }
            }.drop((page - 1) * size).take(size).map { dynamicItem(it, call.user) })
        }
        "getDynamicDetail" -> dynamic(call.params["dynamicId"])?.let { ok(dynamicItem(it, call.user)) } ?: fail(10006, "动态已删除")
        "praise" -> withUser(call) { me ->
            val d = dynamic(call.params["dynamicId"])
            when {
                d == null -> fail(10006, "动态已删除")
                me.id in d.praises -> fail(10007, "已经赞过了")
                else -> {
                    d.praises.add(0, me.id)
                    ok(mapOf("memberId" to me.id, "nickName" to me.nickName))
                }
            }
        }
        "comment" -> withUser(call) { me ->
            val d = dynamic(call.params["dynamicId"])
            val content = call.params["content"].orEmpty()
            val to = d?.comments?.find { it["id"].toString() == call.params["commentId"] }
            when {
                d == null -> fail(10006, "动态已删除")
                content.isBlank() -> fail(10008, "请输入评论内容")
                else -> {
                    val c = mapOf("id" to nextRecordId.getAndIncrement(), "dynamicId" to d.id, "memberId" to me.id, "commentMemberNickName" to me.nickName,
                        "commentMemberSex" to me.gender, "profilePicture" to me.profilePicture, "commentContent" to content,
                        "type" to (call.params["type"]?.toIntOrNull() ?: 1), "toMemberId" to (to?.get("memberId") ?: 0),
                        "toCommentMemberNickName" to to?.get("commentMemberNickName"), "createTime" to System.currentTimeMillis())
                    d.comments.add(c)
                    ok(c)
                }
            }
        }
        // Newest first; "page" is the cursor (0, then the id of the last comment got), "currentPage" the page number.
        "getDynamicComments" -> dynamic(call.params["dynamicId"])?.let { d ->
            val size = call.params["pageSize"]?.toIntOrNull() ?: 20
            val cursor = call.params["page"]?.toIntOrNull() ?: 0
            ok(mapOf("content" to d.comments.reversed().filter { cursor == 0 || (it["id"] as Int) < cursor }.take(size),
                "number" to (call.params["currentPage"]?.toIntOrNull() ?: 1), "size" to size, "totalElements" to d.comments.size))
        } ?: fail(10006, "动态已删除")
        "deleteComment" -> withUser(call) { me ->
            val d = dynamics.find { it.comments.any { c -> c["id"].toString() == call.params["id"] } }
            val c = d?.comments?.find { it["id"].toString() == call.params["id"] }
            if (d == null || c == null || (c["memberId"] != me.id && d.memberId != me.id)) fail(10009, "无权删除") else {
                d.comments.remove(c)
                ok()
            }
        }
        "delete", "deleteDynamic" -> withUser(call) { me ->
            val d = dynamic(call.params["dynamicId"])
            if (d == null || d.memberId != me.id) fail(10009, "无权删除") else {
                dynamics.remove(d)
                ok()
            }
        }
        // Profile edits: a nickname another member holds is refused with 4023, as the edit screen expects.
        "requestSubmitProfile" -> withUser(call) { me ->
            val nick = call.params["nickName"]
            if (nick != null && users.values.any { it.id != me.id && it.nickName == nick }) fail(4023, "昵称已被使用") else {
                nick?.let { me.nickName = it }
                call.params["profilePicture"]?.let { me.profilePicture = it }
                profileEdits.getOrPut(me.id) { ConcurrentHashMap() }
                    .putAll(call.params.filterKeys { it in profileFields }.mapKeys { if (it.key == "birthdayTimestamp") "birthday" else it.key })
                ok()
            }
        }
        // Drift bottles: thrown into the sea, scooped (listed and opened) by others, taken out when replied to.
        "publish" -> withUser(call) { me ->
            val content = call.params["content"].orEmpty()
            val file = call.params["fileUrl"].orEmpty()
            if (content.isBlank() && file.isEmpty()) fail(10010, "漂流瓶内容不能为空") else {
                val id = nextRecordId.getAndIncrement()
                bottles[id] = mapOf("bottleId" to id, "bottleType" to (call.params["type"]?.toIntOrNull() ?: 0), "content" to content, "contentUrl" to file, "memberId" to me.id)
                ok()
            }
        }
        "getTabs" -> withUser(call) { me -> ok(bottles.values.filter { it["memberId"] != me.id }.shuffled(random).take(5).map { it["bottleId"].toString() }) }
        "getDetail" -> call.params["id"]?.toIntOrNull()?.let { bottles[it] }?.let { b ->
            val sender = users[b["memberId"] as Int]
            ok(b + mapOf("nickName" to sender?.nickName, "profilePicture" to sender?.profilePicture, "gender" to (sender?.gender ?: 0), "age" to 0))
        } ?: fail(10011, "漂流瓶已被捞走")
        "deleteBottle" -> withUser(call) { if (bottles.remove(call.params["id"]?.toIntOrNull() ?: 0) == null) fail(10011, "漂流瓶已被捞走") else ok() }
        "getRandomBottle" -> ok(mapOf("randomContent" to (bottles.values.map { it["content"] as String }.filter { it.isNotBlank() }.shuffled(random).firstOrNull() ?: "")))
        "requestAward" -> withUser(call) { me ->
            // The new user's gender step: the gender is given once.
            val gender = call.params["gender"]?.toIntOrNull() ?: 0
            when {
                gender != 1 && gender != 2 -> fail(10003, "请选择性别")
                me.gender != 0 -> fail(10004, "性别已设置")
                else -> {
                    me.gender = gender
                    ok(mapOf("awardList" to emptyList<Any>()))
                }
            }
        }
        "submitRegisterInfo" -> withUser(call) { me -> registerInfo(call, me) }
        "reportUploadUrl" -> withUser(call) { me ->
            uploads.computeIfAbsent(me.id) { java.util.concurrent.CopyOnWriteArrayList() }.add(call.params["url"].orEmpty())
            ok()
        }
        // Videos: a profile video comes as "key" (url#width#height, videoType 1 private), the cover video as "videoParam" (url#width#height).
        // This store does no review, so each passes at once.
        "submitVideo" -> withUser(call) { me ->
            val part = (call.params["key"] ?: call.params["videoParam"]).orEmpty().split('#')
            if (part[0].isBlank()) fail(10024, "请选择视频") else {
                videos.computeIfAbsent(me.id) { java.util.concurrent.CopyOnWriteArrayList() }.add(mapOf("id" to nextRecordId.getAndIncrement(), "videoUrl" to part[0],
                    "videoWidth" to (part.getOrNull(1)?.toIntOrNull() ?: 0), "videoHeight" to (part.getOrNull(2)?.toIntOrNull() ?: 0),
                    "type" to (call.params["videoType"]?.toIntOrNull() ?: 0), "isCoverVideo" to if ("videoParam" in call.params) 1 else 0, "videoStatus" to 1))
                ok()
            }
        }
        // A member's videos (the profile), the user's own (loadVideos) and his cover videos (getVideoList).
        "fetchVideos", "getUserVideos" -> ok(videos[(call.params["memberId"] ?: call.params["userId"])?.toIntOrNull() ?: 0].orEmpty().toList())
        "loadVideos", "getVideoList" -> withUser(call) { me -> ok(videos[me.id].orEmpty().filter { call.path == "loadVideos" || it["isCoverVideo"] == 1 }) }
        "deleteVideoById", "deleteVideos" -> withUser(call) { me ->
            val ids = (call.params["id"] ?: call.params["videoIds"]).orEmpty().split(',').map { it.trim() }
            videos[me.id]?.removeIf { "${it["id"]}" in ids }
            ok()
        }
        "requestCommTask", "requestNewTask" -> withUser(call) { me -> ok(tasks(me)) }
        // Glamour-star tabs are the two ranks; this store runs no new-host welfare, so it has no privileges or tasks
        // (a test may set [newAnchor] to have the user called a new host, which offers the new-host task screen).
        "requestTabs" -> ok(mapOf("ruleImageUrl" to null, "topImageUrl" to null, "isNewAnchor" to if (newAnchor) 1 else 0, "isReward" to 0,
            "tabList" to listOf("魅力之星" to 1, "财富之星" to 2).map { mapOf("fenvaLiaName" to it.first, "fenvaLiaType" to it.second) }))
        "requestAnchor" -> withUser(call) { ok(mapOf("expirationTime" to 0L, "privilegeList" to emptyList<Any>(), "taskList" to emptyList<Any>())) }
        "requestClaimReward" -> withUser(call) { me -> claimMission(me, call.params["missionRecordId"]?.toLongOrNull()) }
        "getSignRewardInfo" -> withUser(call) { me -> ok(signInfo(me)) }
        // The new-user reward card: this store runs no new-user reward, so the card is not shown and no countdown runs.
        "getSignNewRewardInfo" -> withUser(call) { ok(mapOf("isShowSign" to 0, "chatShowFlag" to 0, "item13" to 0L)) }
        // The RTC account: the RTC stand-in takes any, so none is handed out; capture at the app's own defaults.
        "getZegoConfigs" -> ok(mapOf("zegoAppIdStr" to 0L, "zegoSignStr" to "", "zegoCaptureWidth" to 360, "zegoCaptureHeight" to 640, "zegoBitrate" to 600, "zegoFps" to 15))
        "signIn" -> withUser(call) { me -> signIn(me) }
        "getGameInfo" -> ok(mapOf("giftList" to gamePrizes.map { id -> mapOf("id" to id, "giftPrice" to giftPrices[id], "giftName" to "gift$id") },
            "buttonList" to eggButtons.map { (id, n) -> mapOf("id" to id, "text" to "砸${n}次", "subText" to mapOf("recordId" to id, "content" to "${n * eggPrice}金币", "showGender" to 0)) },
            "activityRuleUrl" to ""))
        "requestZpResult" -> withUser(call) { me -> smashEgg(me, call.params["id"]?.toIntOrNull()?.let { eggButtons[it] }) }
        "getGameHistory" -> withUser(call) { me ->
            val page = call.params["page"]?.toIntOrNull() ?: 1
            val size = call.params["pageSize"]?.toIntOrNull() ?: 20
            ok(gameDraws.filter { it.userId == me.id }.reversed().drop((page - 1) * size).take(size).map {
                mapOf("recordId" to it.recordId, "titleName" to "砸${it.times}次", "time" to it.time, "giftCount" to it.prizes.size, "prizeStatus" to 1)
            })
        }
        "getGameWeeks" -> ok(gameDraws.filter { today() - dayOf(it.time) < 7 }.groupBy { it.userId }.entries.sortedByDescending { e -> e.value.sumOf { it.cost } }
            .map { e -> mapOf("nickName" to users[e.key]?.nickName, "profilePicture" to users[e.key]?.profilePicture, "tianDouCount" to e.value.sumOf { it.cost }, "giftList" to emptyList<Any>()) })
        "getMiningBaseInfo" -> ok(mapOf("awardList" to (1..8).map { mapOf("awardId" to it, "awardName" to "gift${mineGift(it)}", "awardImageUrl" to "") },
            "buttonList" to mineButtons.map { (id, n) -> mapOf("id" to id, "betAmount" to "$n") }, "activityRuleUrl" to null, "zhadanUrl" to null, "gameWKRoomId" to null))
        // The last seven rounds drawn.
        "getMiningHistory" -> ok(miningAwards.entries.sortedByDescending { it.key }.take(7).map { mapOf("id" to it.key, "awardImg" to "", "awardName" to "gift${mineGift(it.value)}", "appIndex" to 0) })
        "getSelfMiningPlayingInfo" -> withUser(call) { me -> ok(miningInfo(me)) }
        "betMining" -> withUser(call) { me ->
            val round = System.currentTimeMillis() / mineRoundMs
            val amount = call.params["itemId"]?.toIntOrNull()?.let { mineButtons[it] }
            val award = call.params["awardId"]?.toIntOrNull()?.takeIf { it in 1..8 }
            when {
                call.params["eventId"] != "$round" || System.currentTimeMillis() >= round * mineRoundMs + mineBetMs -> fail(40002, "本轮已停止投入")
                amount == null || award == null -> fail(20105, "参数错误")
                me.balance < amount -> fail(4005, "余额不足")
                else -> {
                    me.balance -= amount
                    miningBets.add(MiningBet(round, me.id, award, amount))
                    record(me.id, 1, amount, "黄金矿工投入")
                    ok(miningInfo(me))
                }
            }
        }
        // A round's result once its bets have closed; before that, no award.
        "getMiningResult" -> call.params["id"]?.toLongOrNull()?.let { round ->
            if (System.currentTimeMillis() < round * mineRoundMs + mineBetMs) ok(mapOf("lastRecordId" to round, "awardIds" to emptyList<Int>()))
            else miningAwards.computeIfAbsent(round) { 1 + random.nextInt(8) }.let { a -> ok(mapOf("lastRecordId" to round, "awardIds" to listOf(a), "awardResultMessage" to "本轮开出gift${mineGift(a)}")) }
        } ?: fail(20105, "参数错误")
        "getRankTypes" -> ok(listOf(1 to "魅力榜", 2 to "财富榜").map { (id, title) ->
            mapOf("rankingId" to id, "rankingTitle" to title, "rankingRemark" to "${title}按礼物价值排名", "backgroundImgUrl" to "", "backgroundColor" to "#FF5475",
                "rankingRangeList" to listOf(1 to "日榜", 2 to "周榜", 3 to "总榜").map { (rid, rt) -> mapOf("rankingId" to rid, "rankingTitle" to rt) })
        })
        "getRankingList" -> rankList(call)
        "getDouble11Info" -> ok(double11Info())
        "openRedPacket" -> withUser(call) { me -> openRedPacket(me, call.params["recordId"]?.toIntOrNull(), call.params["clickCount"]?.toLongOrNull() ?: 0) }
        // The message centre's system entry: the newest system message and whether any is unread; the list pages newest first.
        "getLastMessage" -> withUser(call) { me ->
            val mine = systemMessages[me.id].orEmpty().toList()
            ok(mapOf("isRead" to if (mine.any { !it.read }) 0 else 1, "msgTitle" to mine.lastOrNull()?.title, "msgContent" to mine.lastOrNull()?.content,
                "releaseTime" to (mine.lastOrNull()?.time ?: 0L)))
        }
        "getSystemMsgList" -> withUser(call) { me ->
            val page = call.params["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = call.params["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val mine = systemMessages[me.id].orEmpty().toList().reversed()
            val items = mine.drop((page - 1) * size).take(size).onEach { it.read = true }
            ok(mapOf("size" to size, "number" to page, "totalElements" to mine.size, "content" to items.map {
                mapOf("id" to it.id, "msgTitle" to it.title, "msgContent" to it.content, "msgType" to 0, "linkType" to 0, "releaseTime" to it.time)
            }))
        }
        "getInvitationInfo" -> withUser(call) { me -> ok(invitationInfo(me)) }
        "queryInviter" -> call.params["code"]?.toIntOrNull()?.let { users[it] }?.let { ok(profile(it, call.user)) } ?: fail(20111, "邀请码不存在")
        "bindInviteCode", "bindGirlInviteCode" -> withUser(call) { me -> bindInviter(me, (call.params["code"] ?: call.params["id"])?.toIntOrNull()?.let { users[it] }) }
        "receiveInvitationReward" -> withUser(call) { me ->
            val unclaimed = invitations.count { it.inviterId == me.id } * inviteProfit - (invitationClaimed[me.id] ?: 0L)
            if (unclaimed <= 0) fail(20113, "暂无可领取的奖励") else {
                invitationClaimed.merge(me.id, unclaimed) { a, b -> a + b }
                me.balance += unclaimed
                ok()
            }
        }
        "getInvitationDetails", "fetchInvites" -> inviteLog(call)
        // The members the user invited, ranked by what their gifts came to: for a woman the charm they got, for a man the coins they spent.
        "requestInviteMembers" -> withUser(call) { me ->
            ok(invitations.filter { it.inviterId == me.id }.mapNotNull { users[it.inviteeId] }.map { u -> u to gifts.filter { (if (me.gender == 2) it.receiverId else it.senderId) == u.id }.sumOf { it.cost } }
                .sortedByDescending { it.second }.map { (u, v) -> mapOf("memberId" to u.id, "roomNo" to u.id, "nickName" to u.nickName, "profilePicture" to u.profilePicture, "totalCharm" to "$v") })
        }
        // The invite log pages by offset; requestPage without one is another list's.
        "requestPage" -> if ("offset" in call.params) inviteLog(call) else ok()
        "getShareInvitationInfo" -> withUser(call) { me -> ok(mapOf("shareLinkUrl" to "${baseUrl}invite?code=${me.id}", "invitationCode" to me.id.toString())) }
        "inviteCall" -> inviteCall(call)
        "acceptInvite", "startCall", "refuseInvite", "cancelCallInvite", "closeCall" -> call.user?.let { callStep(it, call.path) } ?: fail(4000, "请先登录")
        "quickMatch", "cancelQuickMatch" -> withUser(call) { me ->
            if (call.path == "quickMatch") matchQueue[me.id] = call.params["callType"]?.toIntOrNull() ?: 2 else matchQueue.remove(me.id)
            ok()
        }.also { pairMatches() }
        // Friends: the members who follow each other with the user, a page at a time (HomeFriendsBean); the quick-match page's tag cloud shows them.
        "fetchFriends" -> withUser(call) { me ->
            ok(pageSlice(me.following.filter { it in me.fans }.sorted().mapNotNull { users[it] }, call.params["targetPage"], call.params["pageSize"])
                .map { memberCard(it, me) + mapOf("jallaLixStatus" to 0) })
        }
        "getMatchPrice" -> ok(mapOf("voicePrice" to callPrices[1], "videoPrice" to callPrices[2]))
        // Free call minutes: this store grants none.
        "requestFreeTime", "fetchFreeTime" -> withUser(call) { ok(mapOf("freeMin" to 0, "freeMatchMin" to 0)) }
        "setPreventHarass" -> withUser(call) { me ->
            if (call.params["videoHarassStatus"] == "1") videoHarass.add(me.id) else videoHarass.remove(me.id)
            ok()
        }
        "blockUser", "unblockUser", "unblockMember" -> withUser(call) { me ->
            val other = call.params["memberId"]?.toIntOrNull()?.let { users[it] }
            val list = blacklists.getOrPut(me.id) { ConcurrentHashMap.newKeySet() }
            if (other == null || other.id == me.id) fail(10001, "用户不存在") else {
                if (call.path == "blockUser") list.add(other.id) else list.remove(other.id)
                ok()
            }
        }
        "getBlackListPage" -> withUser(call) { me ->
            val page = call.params["targetPage"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = call.params["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val all = blacklists[me.id].orEmpty().mapNotNull { users[it] }
            ok(mapOf("number" to page, "size" to size, "totalElements" to all.size, "content" to all.drop((page - 1) * size).take(size)
                .map { mapOf("memberId" to it.id, "nickName" to it.nickName, "profilePicture" to it.profilePicture, "gender" to it.gender) }))
        }
        "square/api/page", "square/api/newMemberList", "square/api/nearbyMemberList", "square/api/beautyMemberList",
        "square/api/niceMaleMemberList" -> withUser(call) { me ->
            // Men see women and women see men; the new list shows the newest first.
            val seen = users.values.filter { it.id != me.id && it.gender != 0 && it.gender != me.gender }
                .sortedBy { if (call.path.endsWith("newMemberList")) -it.id else it.id }
            ok(pageSlice(seen, call.params["pageNo"], call.params["pageSize"]).map { memberCard(it, me) + mapOf("jallaLixStatus" to 0) })
        }
        "visitMember" -> withUser(call) { me ->
            val other = call.params["memberId"]?.toIntOrNull()?.let { users[it] }
            if (other == null || other.id == me.id) fail(10001, "用户不存在") else {
                visits.getOrPut(other.id) { ConcurrentHashMap() }[me.id] = System.currentTimeMillis()
                ok("")
            }
        }
        "fetchVisitors" -> withUser(call) { me ->
            val list = visits[me.id].orEmpty().entries.sortedByDescending { it.value }
            ok(pageSlice(list, call.params["queryPage"], call.params["pageSize"]).mapNotNull { (id, time) -> users[id]?.let { memberCard(it, me) + mapOf("viewTime" to time) } })
        }
        // requestList: the fans of the user of roomNo (the user id here); requestFanMembers: whom that user follows.
        "requestList", "requestFanMembers" -> withUser(call) { me ->
            val owner = call.params["roomNo"]?.toIntOrNull()?.let { users[it] } ?: me
            val list = (if (call.path == "requestList") owner.fans else owner.following).mapNotNull { users[it] }.sortedBy { it.id }
            ok(mapOf("totalElements" to list.size, "content" to pageSlice(list, call.params["page"] ?: call.params["nextPage"], call.params["pageSize"]).map { memberCard(it, me) }))
        }
        "requestOpenInfo" -> withUser(call) { me ->
            val other = call.params["productId"]?.toIntOrNull()?.let { users[it] } ?: return@withUser fail(10001, "用户不存在")
            val expire = guards[other.id]?.get(me.id)
            ok(mapOf("nickName" to other.nickName, "profilePicture" to other.profilePicture, "expireTime" to expire,
                "guardStatus" to if (expire != null && expire > System.currentTimeMillis()) 1 else 0,
                "guardConfigInfos" to guardProducts.map { (id, p) -> mapOf("id" to id, "guardName" to p.first, "guardPrice" to "${p.third}金币",
                    "defaultSelected" to if (id == 1) 1 else 0, "privilegeList" to listOf(mapOf("privilegeName" to "守护标识"))) }))
        }
        "openGuard" -> withUser(call) { me ->
            val other = call.params["memberId"]?.toIntOrNull()?.let { users[it] }
            val product = call.params["id"]?.toIntOrNull()?.let { guardProducts[it] }
            when {
                other == null || other.id == me.id -> fail(10001, "用户不存在")
                product == null -> fail(10002, "请选择开通时长")
                me.balance < product.third -> fail(4005, "余额不足")
                else -> {
                    me.balance -= product.third
                    val ofOther = guards.getOrPut(other.id) { ConcurrentHashMap() }
                    ofOther[me.id] = maxOf(ofOther[me.id] ?: 0L, System.currentTimeMillis()) + product.second * 86_400_000L
                    ok()
                }
            }
        }
        // The female host's prices: call is the 1v1 video price, video the voice price, chat the per-message price.
        "getCallPrices", "getVideoPrices", "getChatPrices" -> withUser(call) { me ->
            val kind = call.path.removePrefix("get").removeSuffix("Prices").lowercase()
            val steps = hostPriceSteps(me.id, kind)
            val now = hostPrices[me.id]?.get(kind) ?: steps[0]
            ok(mapOf("anchorLevel" to "${heartLevels[me.id] ?: 1}", "nowVideoPe" to now, "videoPeList" to steps, "nowChatPe" to now, "chatPeList" to steps))
        }
        "setCallPrice", "setVideoPrice", "setChatPrice" -> withUser(call) { me ->
            val kind = call.path.removePrefix("set").removeSuffix("Price").lowercase()
            val price = call.params["newPrice"]?.toIntOrNull()
            when {
                me.gender != 2 -> fail(10003, "仅女用户可设置价格")
                price == null || price !in hostPriceSteps(me.id, kind) -> fail(10004, "当前心动等级不可设置该价格")
                else -> {
                    hostPrices.getOrPut(me.id) { ConcurrentHashMap() }[kind] = price
                    ok()
                }
            }
        }
        "getRechargeData" -> withUser(call) { me -> ok(mapOf("balance" to me.balance, "weixinPayType" to 0, "firstRechargeFlag" to 0, "selectedChargeId" to 1,
            "chargeList" to rechargeProducts.map { (id, p) -> mapOf("chargeId" to id, "productId" to "$id", "money" to p.first, "buyAmount" to p.second, "giftAmount" to 0, "moneyUnit" to "CNY", "moneyUnitDisp" to "¥") })) }
        // The first-recharge sign-in follows a paid first recharge, which the payment stand-ins never make: neither its button nor its banner shows.
        "firstRechargeSignInfo", "getRechargeSignAwardInfo" -> withUser(call) {
            ok(mapOf("showType" to 0, "bannerShowType" to 0, "signDay" to 0, "signFlag" to 0, "validDay" to 0, "signAwardList" to emptyList<Any>())) }
        "walletDetailRecords" -> withUser(call) { me ->
            // "page" carries the tab (0 income, 1 expenditure); page2 and pageSize the page.
            val size = call.params["pageSize"]?.toIntOrNull() ?: 20
            val page = call.params["page2"]?.toIntOrNull() ?: 1
            ok(walletRecords.filter { it.userId == me.id && "${it.type}" == call.params["page"] }.reversed().drop((page - 1) * size).take(size)
                .map { mapOf("id" to it.id, "type" to it.type, "amount" to it.amount, "content" to it.content, "createTime" to it.time) })
        }
        // Charm records: "page" carries the tab (0 income, 1 expenditure), "key" the last id of the page before.
        "fetchRecords" -> withUser(call) { me ->
            val key = call.params["key"]?.toIntOrNull() ?: 0
            ok(charmRecords(me, call.params["page"] == "1").reversed().filter { key == 0 || (it["id"] as Int) < key }.take(call.params["pageSize"]?.toIntOrNull() ?: 20))
        }
        // Prop records: "pageIndex" carries the tab (0 income, 1 expenditure), "firstId" the first id of the page before.
        "requestRecords" -> withUser(call) { me ->
            val first = call.params["firstId"]?.toIntOrNull() ?: 0
            val size = call.params["pageSize"]?.toIntOrNull() ?: 20
            ok(propRecords(me, call.params["pageIndex"] == "1").reversed().filter { first == 0 || (it["id"] as Int) <= first }.drop(if (first == 0) 0 else size).take(size))
        }
        "verifyIdentity", "bindRealName", "changeRealName" -> withUser(call) { me -> verifyIdentity(me, call.params["realName"] ?: call.params["name"], call.params["IDCard"] ?: call.params["id"]) }
        "getVerifyInfo" -> withUser(call) { me -> account(me).let { ok(mapOf("verifyFlag" to 0, "realNameFlag" to if (it.realName != null) 1 else 0, "verifyNumber" to it.verifyLeft)) } }
        "checkIdentityVerify" -> withUser(call) { me -> account(me).let { ok(mapOf("idCardNumStatus" to if (it.realName != null) 1 else 0, "zfbStatus" to if (it.alipay != null) 1 else 0, "bankStatus" to if (it.bankCard != null) 1 else 0)) } }
        "bindAlipay", "bindBankCard" -> withUser(call) { me -> bindPayee(me, call) }
        "queryBankName", "getBankName" -> bankName(call.params["number"] ?: call.params["bankCardId"])
        "withdraw" -> withUser(call) { me -> withdraw(me, call) }
        // "My performance": the gifts received today and yesterday, and the charm they brought.
        "getGirlYeJiList" -> withUser(call) { me ->
            val received = { daysAgo: Long -> gifts.filter { it.receiverId == me.id && dayOf(it.time) == today() - daysAgo } }
            ok(listOf(mapOf("titleText" to "礼物收益", "titleImage" to "", "performanceList" to listOf(
                mapOf("performanceTitle" to "收到礼物", "todayNumDesc" to "${received(0).sumOf { it.count }}", "yesterdayNumDesc" to "${received(1).sumOf { it.count }}"),
                mapOf("performanceTitle" to "魅力值", "todayNumDesc" to "${received(0).sumOf { it.cost }}", "yesterdayNumDesc" to "${received(1).sumOf { it.cost }}")))))
        }
        "fetchExchangeList" -> withUser(call) { me -> ok(mapOf("charmBalance" to charm(me), "selectedChargeId" to 1, "exchangeRateInstructions" to "1魅力值兑换1金币",
            "exchangeRuleList" to exchangeRules.map { (id, need) -> mapOf("id" to id, "needAmount" to need, "exchangeAmount" to need) })) }
        "exchange" -> withUser(call) { me -> exchange(me, call) }
        "fetchRechargeGame" -> withUser(call) { me -> ok(mapOf("lotteryNum" to drawsLeft(me), "buttonList" to zpButtons.map { (id, n) -> mapOf("id" to id, "buttonImg" to "抽${n}次") },
            "awardDetailDtos" to (1..12).map { mapOf("postion" to it, "awardDesc" to "gift${(it - 1) % giftPrices.size + 1}", "awardImg" to "") })) }
        "drawRechargeGame" -> withUser(call) { me ->
            val n = call.params["id"]?.toIntOrNull()?.let { zpButtons[it] } ?: 0
            if (n == 0 || drawsLeft(me) < n) fail(40002, "充值即可获得抽奖机会") else ok((1..n).map {
                val cell = 1 + random.nextInt(12)
                zpDraws.add(me.id to cell)
                toBackpack(me.id, (cell - 1) % giftPrices.size + 1)
                mapOf("postion" to cell, "awardDesc" to "gift${(cell - 1) % giftPrices.size + 1}", "awardImg" to "")
            })
        }
        // The lucky draw's marquee: the draws made, newest first.
        "getPaoDaoInfo" -> ok(zpDraws.toList().withIndex().reversed().take(20).map { (i, d) ->
            mapOf("recordId" to i + 1, "content" to "${users[d.first]?.nickName}抽中gift${(d.second - 1) % giftPrices.size + 1}", "showGender" to 0) })
        // VIP comes only with a paid order; the payment stand-ins never pay.
        "fetchSvipInfo" -> withUser(call) { me -> ok(mapOf("svipExpireTime" to (if (orders.any { it.userId == me.id && it.path == "vipApi/buyVip" && it.paid }) System.currentTimeMillis() + 30 * 86_400_000L else 0L),
            "weixinPayType" to 2, "vipInfoList" to vipPackages.map { (id, p) -> mapOf("pgId" to id, "pgName" to p.first, "pgNowPrice" to p.second, "pgDefaultFlag" to if (id == 1) 1 else 0, "pgPrivilegeList" to emptyList<Any>()) })) }
        // The SVIP daily reward is for members only.
        "requestRewards" -> withUser(call) { me -> if (orders.none { it.userId == me.id && it.path == "vipApi/buyVip" && it.paid }) fail(10022, "开通SVIP后可领取每日奖励") else ok(emptyList<Any>()) }
        "getNobleDetails" -> withUser(call) { me ->
            // The rank follows what the user's paid recharges came to; unpaid orders count nothing.
            val paid = orders.filter { it.userId == me.id && it.paid }.sumOf { o -> o.params["money"]?.toDoubleOrNull() ?: o.params["productId"]?.toIntOrNull()?.let { rechargeProducts[it]?.first?.toDouble() } ?: 0.0 }.toFloat()
            ok(mapOf("nobleMoney" to paid, "nobleLevel" to (nobleLevels.lastOrNull { paid >= it.second.second }?.first ?: 0),
                "nobleLevelList" to nobleLevels.map { (lv, n) -> mapOf("nobleLevel" to lv, "nobleName" to n.first, "nobleMoney" to n.second, "nobleIcon" to "") }))
        }
        // A noble level lights the first level + 2 privileges.
        "getNoblePrivilegeList" -> call.params["id"]?.toIntOrNull()?.takeIf { lv -> nobleLevels.any { it.first == lv } }?.let { lv ->
            val lit = (lv + 2).coerceAtMost(noblePrivileges.size)
            ok(mapOf("privilegeTotal" to noblePrivileges.size, "privilegeLevelCount" to lit, "privilegeList" to noblePrivileges.mapIndexed { i, name ->
                mapOf("privilegeIcon" to "", "privilegeTitle" to name, "privilegeContent" to "${nobleLevels[(i - 2).coerceAtLeast(0)].second.first}及以上", "isLight" to if (i < lit) 1 else 0)
            }))
        } ?: fail(10023, "贵族等级不存在")
        "getTitleList" -> ok(listOf("头像框" to 1, "进场特效" to 2, "气泡" to 3, "座驾" to 4).map { mapOf("equipmentTypeName" to it.first, "equipmentType" to it.second) })
        "getMyEquipments" -> withUser(call) { me ->
            ok(mapOf("content" to myProps(me).filter { "${shopProps[it.equipId]?.second}" == call.params["id"] }.map {
                mapOf("equipmentId" to it.equipId, "id" to it.equipId, "equipmentName" to shopProps[it.equipId]?.first, "expireTime" to it.expireTime,
                    "useFlag" to if (it.equipId in account(me).wearing) 1 else 0, "imgUrl" to "", "previewUrl" to "", "willExpire" to 0, "seenFlag" to 0)
            }))
        }
        "useEquipment", "unuseEquipment" -> withUser(call) { me -> wear(me, call) }
        "getProductList" -> ok(shopProps.map { (id, p) -> mapOf("equipmentId" to id, "equipmentName" to p.first, "equipmentBasePrice" to "${p.third}", "imgUrl" to "") })
        "getProduct" -> call.params["equipId"]?.toIntOrNull()?.let { shopProps[it] }?.let { p ->
            ok(mapOf("equipmentName" to p.first, "price" to p.third, "canSendStatus" to 1, "imgUrl" to "", "buyDesc" to "购买后放入装备背包",
                "periodDetails" to propPeriods.map { (cid, days) -> mapOf("configId" to cid, "periodDesc" to "${days}天", "periodPrice" to "${p.third * days / 7}",
                    "expireTime" to System.currentTimeMillis() + days * 86_400_000L, "defaultSelected" to if (cid == defaultPropPeriod) 1 else 0) }))
        } ?: fail(10012, "道具不存在")
        "purchase" -> withUser(call) { me -> purchase(me, call) }
        // The shop's friend picker: members found by id or by a part of the nickname.
        "searchUsers" -> withUser(call) { me ->
            val q = call.params["searchText"].orEmpty()
            ok(users.values.filter { it.id != me.id && ("${it.id}" == q || it.nickName.isNotEmpty() && it.nickName.contains(q)) }.map { profile(it, me) })
        }
        "sendRedEnvelope" -> withUser(call) { me ->
            val groupId = call.params["groupId"]?.toIntOrNull() ?: 0
            val count = call.params["count"]?.toIntOrNull() ?: 0
            val amount = call.params["amount"]?.toLongOrNull() ?: 0
            val members = families[groupId].orEmpty()
            when {
                me.id !in members -> fail(30005, "你还不是该家族成员")
                count !in 1..100 || amount < count -> fail(30001, "红包金额或数量不正确")
                me.balance < amount -> fail(4005, "余额不足")
                else -> {
                    me.balance -= amount
                    val envelope = RedEnvelope(redEnvelopes.size + 1, me.id, groupId, count, amount, call.params["info"].orEmpty())
                    redEnvelopes[envelope.id] = envelope
                    val message = mapOf("id" to envelope.id, "title" to envelope.title, "senderId" to me.id, "senderNick" to me.nickName,
                        "senderAvatar" to me.profilePicture) + notice(me.id.toString(), groupId.toString())
                    for (member in members) io.rong.imlib.RongIMClient.publishMessage(me.id.toString(),
                        io.rong.imlib.model.Conversation.ConversationType.GROUP, groupId.toString(), member.toString(), "family:redEnvelope", gson.toJson(message).toByteArray())
                    ok(mapOf("redEnvelopeId" to envelope.id, "balance" to me.balance))
                }
            }
        }
        "fetchDetail", "receive" -> withUser(call) { me ->
            val envelope = call.params["redEnvelopeId"]?.toIntOrNull()?.let { redEnvelopes[it] }
            synchronized(envelope ?: this) {
                when {
                    envelope == null -> fail(30004, "红包不存在")
                    me.id in envelope.received -> ok(envelopeDetail(envelope, me))
                    me.id !in families[envelope.groupId].orEmpty() -> fail(30005, "你还不是该家族成员")
                    envelope.shares.isEmpty() -> fail(30006, "红包已被抢完")
                    call.path == "fetchDetail" -> fail(30007, "红包未领取")
                    else -> {
                        val share = envelope.shares.removeFirst()
                        envelope.received[me.id] = share to System.currentTimeMillis()
                        me.balance += share
                        ok(envelopeDetail(envelope, me))
                    }
                }
            }
        }
        // The TV wall: the marquee records, newest first, without members who hid themselves from it.
        "requestPrinoLia" -> ok(mapOf("topList" to emptyList<Any>(), "itemList" to paoDaos.reversed().filter { it["memberId"] as Int !in prinoLiaHidden }))
        "requestPrinoLiaSetting" -> withUser(call) { me -> ok(mapOf("tvEnable" to if (me.id in prinoLiaHidden) 0 else 1, "ruleList" to emptyList<Any>())) }
        "updatePrinoLiaSetting" -> withUser(call) { me ->
            if (call.params["settingValue"] == "0") prinoLiaHidden.add(me.id) else prinoLiaHidden.remove(me.id)
            ok()
        }
        "requestSearch" -> withUser(call) { me ->
            // A nickname part or an exact ID finds a user.
            val key = call.params["key"].orEmpty()
            val found = users.values.filter { key.isNotEmpty() && it.id != me.id && (it.nickName.contains(key) || it.id.toString() == key) }.sortedBy { it.id }
            ok(mapOf("totalElements" to found.size, "content" to pageSlice(found, call.params["page"], call.params["pageSize"]).map { memberCard(it, me) + mapOf("id" to it.id) }))
        }
        // A female host's heart-level page (HeartLevelInfo): her level and the price steps it opens; this store counts no
        // experience and runs no level tasks, so both gauges stand at 0 and the task lists are empty.
        "getHeartLevelInfo" -> withUser(call) { me ->
            val level = heartLevels[me.id] ?: 1
            ok(mapOf("levelUpRemark" to "当前心动等级Lv$level", "levelRemark" to "Lv${level}可设置视频价格：${hostPriceSteps(me.id, "call").joinToString("、")}",
                "todayExp" to 0, "expLimit" to 0, "useJallaLix" to 0, "jallaLixLimit" to 0, "taskList" to emptyList<Any>(), "addJallaLixTaskList" to emptyList<Any>()))
        }
        // The interest, purpose and user-type labels a new member may pick (UserLabelBean): this store holds none.
        "getUserLabels" -> withUser(call) { ok(mapOf("ageLabelList" to emptyList<Any>(), "objectiveLabelList" to emptyList<Any>(), "styleLabelList" to emptyList<Any>())) }
        "fetchBeautyGirlList" -> call.user?.let { me ->
            // Featured girls: women free to take a video call, leaving out the ones shown last time.
            val shown = call.params["filterIds"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
            val free = users.values.filter { it.gender == 2 && it.id != me.id && it.id !in shown && it.id !in videoHarass && synchronized(calls) { activeCall(it.id) } == null }
            ok(mapOf("intervalTime" to 60_000, "anchorList" to free.map { mapOf("memberId" to it.id, "nickName" to it.nickName, "profilePicture" to it.profilePicture, "videoPrice" to callPrices[2], "age" to age(it)?.toString()) }))
        } ?: fail(4000, "请先登录")
        // A man's check for a super invite (T1v1BoySuperInviteInfo): the time to check again, in ms.
        "checkGlobalInvite" -> call.user?.let { ok(mapOf("nextPushTime" to 120_000L)) } ?: fail(4000, "请先登录")
        // A girl's video invite (T1v1GirlInviteInfo): a woman online (signed in, last heartbeat in the foreground), free of calls,
        // taking video calls and not blocking him; without one no member. Either way the time to ask again, in ms.
        "getGirlInviteRemind" -> call.user?.let { me ->
            val her = users.values.filter { it.gender == 2 && it.id != me.id && it.id in sessions.values && presence[it.id]?.second == false &&
                it.id !in videoHarass && blacklists[it.id]?.contains(me.id) != true && synchronized(calls) { activeCall(it.id) } == null }.shuffled(random).firstOrNull()
            ok(mapOf("nextVideoTime" to 60_000L) + (her?.let { mapOf("memberId" to it.id, "nickName" to it.nickName, "age" to age(it), "callPrice" to callPrices[2].toString(),
                "videoUrl" to videos[it.id]?.firstOrNull { v -> v["isCoverVideo"] == 1 }?.get("videoUrl")) } ?: emptyMap()))
        } ?: fail(4000, "请先登录")
        // A man's free one-key chat-up dialog (JallalixOneKeyInfo): members of the other sex, three rows of two.
        "getJallaLixOneKeyInfo" -> withUser(call) { me ->
            ok(mapOf("memberList" to users.values.filter { it.id != me.id && it.gender != 0 && it.gender != me.gender }.sortedBy { it.id }.take(6)
                .map { mapOf("memberId" to it.id, "nickName" to it.nickName, "profilePicture" to it.profilePicture) }))
        }
        // Today's free chat-up (TodayFateBean): status 0 offers it; this store keeps no record of one-key greetings, so it stays open.
        "getTodayFate" -> withUser(call) { ok(mapOf("fateStatus" to 0, "fateTime" to 0, "fateButton" to "免费搭讪")) }
        // The chat-up dialog: the host's own templates, as her settings list them.
        "requestJallaLixList" -> withUser(call) { me -> ok(jallaLixes[me.id].orEmpty().toList()) }
        // Chat backgrounds (JallaLixBgBean): the catalogue with the member's choice checked; setJallaLixBg records the choice.
        "getJallaLixBgList" -> withUser(call) { me -> ok(letterBgs.map { mapOf("bgId" to it, "bgUrl" to "", "bgChecked" to if (letterBgChoice[me.id] == it) 1 else 0) }) }
        "setJallaLixBg" -> withUser(call) { me ->
            val bgId = call.params["bgId"]?.toIntOrNull()
            if (bgId == null || bgId !in letterBgs) fail(10008, "背景不存在") else { letterBgChoice[me.id] = bgId; ok() }
        }
        // The add-friend dialog (AddFriendGiftInfo): the catalogue's cheapest gift, as any gift between two members ends the seat's add-friend button.
        "getAddFriendGift" -> withUser(call) {
            val (giftId, price) = giftPrices.entries.minByOrNull { it.value }!!
            if (call.params["memberId"]?.toIntOrNull()?.let { users[it] } == null) fail(10001, "用户不存在")
            else ok(mapOf("giftImgUrl" to "", "giftName" to "gift$giftId", "giftPrice" to price, "giftPriceText" to "${price}金币"))
        }
        // Voice party rooms: a member's own room has his id as its number; he hosts it from seat 0.
        "createLantaRen" -> withUser(call) { me ->
            val title = call.params["roomTitle"].orEmpty()
            if (title.isBlank() || call.params["roomTip"].isNullOrBlank()) fail(30001, "请输入房间名称") else {
                val room = rooms.getOrPut(me.id) { Room(me.id, title, call.params["roomTip"].orEmpty()) }
                room.members.add(me.id)
                room.seats[0] = me.id
                ok(roomInfo(room, me))
            }
        }
        // The settings of the host's own room: what he chose, over the name it was created with.
        "getLantaRenSetting" -> withUser(call) { me -> ok(mapOf("lantaRenName" to rooms[me.id]?.name) + roomSettings[me.id].orEmpty()) }
        "setLantaRenSetting" -> withUser(call) { me ->
            roomSettings.getOrPut(me.id) { ConcurrentHashMap() }.putAll(call.params.filterKeys { it in setOf("lantaRenName", "applyReview", "teamMode", "enterLimit", "backgroundImage") }
                .mapValues { it.value.toIntOrNull() ?: it.value })
            ok()
        }
        "loadVoiceRooms" -> ok(pageSlice(rooms.values.toList(), call.params["page"], call.params["pageSize"]).map { r ->
            val owner = users[r.ownerId]
            mapOf("lantaRenNo" to r.no, "lantaRenName" to r.name, "ownerNickName" to owner?.nickName, "ownerProfilePicture" to owner?.profilePicture)
        })
        "enterLantaRen" -> withUser(call) { me ->
            call.params["roomId"]?.toIntOrNull()?.let { rooms[it] }?.let { it.members.add(me.id); ok() } ?: fail(30002, "房间已关闭")
        }
        "launch" -> withUser(call) { me -> call.params["roomId"]?.toIntOrNull()?.let { rooms[it] }?.let { ok(roomInfo(it, me)) } ?: fail(30002, "房间已关闭") }
        "getOnlineCount" -> ok(call.params["roomId"]?.toIntOrNull()?.let { rooms[it] }?.members?.size ?: 0)
        "getRoomStatus" -> call.params["roomId"]?.toIntOrNull()?.let { rooms[it] }?.let { ok(micList(it, call.user)) } ?: fail(30008, "房间已关闭")
        // The room number comes as "index" (TpApplyButton passes roomInfo.lantaRenNo); the member takes the first free seat.
        "connectMicApply" -> withUser(call) { me ->
            val room = call.params["index"]?.toIntOrNull()?.let { rooms[it] }
            val free = (1..2).firstOrNull { room?.seats?.containsKey(it) == false }
            when {
                room == null || me.id !in room.members -> fail(30002, "房间已关闭")
                me.id in room.seats.values -> ok(micList(room, me))
                free == null -> fail(30003, "麦位已满")
                else -> {
                    room.seats[free] = me.id
                    ok(micList(room, me))
                }
            }
        }
        "leaveMic" -> withUser(call) { me ->
            call.params["groupId"]?.toIntOrNull()?.let { rooms[it] }?.seats?.values?.remove(me.id)
            ok()
        }
        "exitLantaRen" -> withUser(call) { me ->
            val room = call.params["roomId"]?.toIntOrNull()?.let { rooms[it] }
            room?.takeIf { it.ownerId == me.id }?.let { rooms.remove(it.no) }
            room?.members?.remove(me.id)
            room?.seats?.values?.remove(me.id)
            ok()
        }
        // Room chat: relayed to everyone in the room's chat room over the IM service as "liveRoom:text".
        "sendLantaRenMessage" -> withUser(call) { me ->
            val room = rooms.values.firstOrNull { me.id in it.members }
            val text = call.params["text"].orEmpty()
            if (room == null || text.isBlank()) fail(30002, "房间已关闭") else {
                val sender = mapOf("memberId" to me.id, "nickName" to me.nickName, "gender" to me.gender)
                for (m in room.members) {
                    val data = mapOf("method" to "liveRoom:text", "data" to notice(me.id.toString(), room.chatRoomNo.toString()) +
                        mapOf("roomId" to room.no.toString(), "sender" to sender, "extra" to mapOf("text" to text)))
                    io.rong.imlib.RongIMClient.publishMessage(me.id.toString(), io.rong.imlib.model.Conversation.ConversationType.CHATROOM, room.chatRoomNo.toString(),
                        m.toString(), "RC:CmdMsg", io.rong.message.CommandMessage.obtain("liveRoom:text", gson.toJson(data)).encode())
                }
                ok()
            }
        }
        // CP: gifts between two members give them CP level 1; a declaration is the invite, the declaration back makes them a CP.
        "getCpDetail" -> withUser(call) { me ->
            val other = call.params["memberId"]?.toIntOrNull()?.let { users[it] }
            if (other == null) fail(10001, "用户不存在") else ok(mapOf("otherMemberId" to other.id, "otherProfilePicture" to other.profilePicture, "gender" to other.gender,
                "cpLevel" to if (gifts.any { setOf(it.senderId, it.receiverId) == setOf(me.id, other.id) }) 1 else 0, "maxCpLevel" to 5, "cpLevelName" to "", "nextCpLevelName" to "", "cpIcon" to ""))
        }
        "getCpRelation" -> withUser(call) { me ->
            val cp = call.params["memberId"]?.toIntOrNull()?.let { cpBetween(me.id, it) }
            ok(mapOf("upgradeStatus" to when { cp == null -> 0; cp.replyText == null -> 1; else -> 2 }, "sponsorMemberId" to cp?.sponsorId,
                "cpMemberId" to (cp?.let { if (it.sponsorId == me.id) it.targetId else it.sponsorId } ?: 0), "declarationRecordId" to cp?.id))
        }
        "submitCpDeclaration" -> withUser(call) { me ->
            val other = call.params["id"]?.toIntOrNull()?.let { users[it] }
            val text = call.params["declaration"].orEmpty()
            val cp = other?.let { cpBetween(me.id, it.id) }
            when {
                other == null || other.id == me.id -> fail(10001, "用户不存在")
                text.isBlank() -> fail(40001, "宣言不能为空.")
                cp == null -> { cps.add(Cp(nextRecordId.getAndIncrement(), me.id, other.id, text)); ok() }
                cp.targetId == me.id && cp.replyText == null -> { cp.replyText = text; ok() }
                else -> fail(40002, "已经发出过宣言")
            }
        }
        "getCpDeclarationDetail" -> cps.find { it.id.toString() == call.params["cpId"] }?.let { cp ->
            fun item(memberId: Int, text: String?) = text?.let { users[memberId] }?.let { mapOf("memberId" to it.id, "nickName" to it.nickName, "profilePicture" to it.profilePicture, "declaration" to text) }
            ok(mapOf("inviteDeclaration" to item(cp.sponsorId, cp.inviteText), "replyDeclaration" to item(cp.targetId, cp.replyText)))
        } ?: fail(40003, "宣言不存在")
        // The CP gift screen: the catalogue's dearest gift, which the two send each other to rise to the next CP level.
        "getCpElevationGift" -> withUser(call) { me ->
            val other = call.params["id"]?.toIntOrNull()?.let { users[it] }
            val (giftId, price) = giftPrices.entries.maxByOrNull { it.value }!!
            if (other == null) fail(10001, "用户不存在") else ok(mapOf("profilePicture" to me.profilePicture, "otherProfilePicture" to other.profilePicture,
                "otherMemberId" to other.id, "nextCpName" to if (cpBetween(me.id, other.id)?.replyText != null) "挚爱CP" else "CP",
                "mySendGiftImgUrl" to "", "otherSendGiftImgUrl" to "", "giftImgUrl" to "", "giftName" to "gift$giftId", "normalPrice" to "",
                "showPrice" to "${price}金币", "notice" to "双方互送gift${giftId}后即可晋级"))
        }
        "getRandomContent" -> ok(mapOf("randomContent" to (cps.map { it.inviteText }.shuffled(random).firstOrNull() ?: "")))
        // Intimacy between two members: what the gifts between them came to, in levels (the private chat's detail and the close-friend label).
        "getPrivateDetail" -> withUser(call) { me -> call.params["targetId"]?.toIntOrNull()?.let { users[it] }?.let { ok(privateDetail(me, it)) } ?: fail(10001, "用户不存在") }
        "getIntimacyDetail" -> withUser(call) { me ->
            call.params["userId"]?.toIntOrNull()?.let { users[it] }?.let { intimacy(me.id, it.id) }?.let { ok(mapOf("intimacy" to it, "intimacyLevel" to intimacyLevel(it))) } ?: fail(10001, "用户不存在")
        }
        // A woman's home: the men's "best" list (niceMaleMemberList) is offered to her; this store sends no group invites.
        "getGroupInviteCondition", "getT1v1GroupInviteCondition" -> withUser(call) { me -> ok(mapOf("quickInviteFlag" to 0, "nicePageFlag" to if (me.gender == 2) 1 else 0)) }
        "setMatchEnable" -> withUser(call) { me ->
            if (call.params["enable"] == "1") matchOnline.add(me.id) else matchOnline.remove(me.id)
            ok()
        }.also { pairMatches() }
        "getLantaRenMemberList" -> call.params["roomId"]?.toIntOrNull()?.let { rooms[it] }?.let { room ->
            val size = call.params["pageSize"]?.toIntOrNull() ?: 20
            val page = call.params["currentPage"]?.toIntOrNull() ?: 1
            ok(room.members.sorted().drop((page - 1) * size).take(size).mapNotNull { users[it] }.map { u ->
                mapOf("memberId" to u.id, "nickName" to u.nickName, "gender" to u.gender, "profilePicture" to u.profilePicture, "roomNo" to room.no,
                    "roomRole" to if (u.id == room.ownerId) 1 else 0, "micIndex" to room.seats.entries.firstOrNull { it.value == u.id }?.key?.toString())
            })
        } ?: fail(30002, "房间已关闭")
        // The discover tab's promoted users: this store sells no exposure cards.
        "fetchExposureList" -> ok(emptyList<Any>())
        // The discover tab's top entries by gender: a man's video quick match and featured girls, a woman's quick-match waiting panel.
        "requestHomeTabs" -> withUser(call) { me -> ok(homeTabs.filter { it.first == me.gender }.map { (_, t) ->
            mapOf("tabIcon" to "", "tabBackColor" to null, "tabTitle" to t.first, "tabDesc" to t.second, "jumpAddress" to t.third) }) }
        // The feed's unread count: comments others left on the user's posts since he last opened their list.
        "getUnreadMessage" -> withUser(call) { me -> ok(mapOf("count" to commentsToMe(me).count { it.second["createTime"] as Long > (dynamicMessagesRead[me.id] ?: 0L) })) }
        "getDynamicMessages" -> withUser(call) { me ->
            val size = call.params["pageSize"]?.toIntOrNull() ?: 20
            val page = call.params["newPage"]?.toIntOrNull() ?: 1
            val all = commentsToMe(me)
            if (page == 1) dynamicMessagesRead[me.id] = System.currentTimeMillis()
            ok(mapOf("number" to page, "size" to size, "totalElements" to all.size, "content" to all.drop((page - 1) * size).take(size).map { (d, c) ->
                mapOf("id" to c["id"], "dynamicId" to d.id, "memberId" to c["memberId"], "nickName" to c["commentMemberNickName"], "profilePicture" to c["profilePicture"],
                    "content" to c["commentContent"], "createTime" to c["createTime"], "type" to 0, "imgUrl" to d.imgs.firstOrNull(), "operationId" to c["id"])
            }))
        }
        "verifyBindPhone" -> withUser(call) { me ->
            // Changing the phone: the code sent to the bound phone proves the owner.
            val phone = call.params["phoneNumber"].orEmpty()
            if (phone != me.phone || smsCodes[phone] == null || smsCodes[phone] != call.params["code"]) fail(20002, "验证码错误") else {
                smsCodes.remove(phone)
                ok()
            }
        }
        "bindThirdPhone" -> withUser(call) { me ->
            val phone = call.params["phone"].orEmpty()
            when {
                smsCodes[phone] == null || smsCodes[phone] != call.params["smsCode"] -> fail(20002, "验证码错误")
                usersByPhone[phone]?.let { it.id != me.id } == true -> fail(20005, "该手机号已绑定其他账号")
                else -> {
                    smsCodes.remove(phone)
                    usersByPhone.remove(me.phone)
                    me.phone = phone
                    usersByPhone[phone] = me
                    ok()
                }
            }
        }
        "getJallaLixList" -> withUser(call) { me -> ok(jallaLixes[me.id].orEmpty().toList()) }
        // With a jallaLixId: choose the default template; else a new template from the add screen's contents.
        "setJallaLix" -> withUser(call) { me ->
            val mine = jallaLixes.getOrPut(me.id) { java.util.Collections.synchronizedList(ArrayList()) }
            val chosen = call.params["jallaLixId"]?.toIntOrNull()
            val text = call.params["textContent"].orEmpty()
            val media = listOf("imageContent", "videoContent", "voiceContent").map { call.params[it].orEmpty().substringBefore('#') }
            when {
                chosen != null -> if (mine.none { it["jallaLixId"] == chosen }) fail(10005, "搭讪语不存在") else {
                    mine.forEach { it["selected"] = if (it["jallaLixId"] == chosen) 1 else 0 }
                    ok()
                }
                text.isEmpty() && media.all { it.isEmpty() } -> fail(10006, "请输入搭讪内容")
                else -> {
                    mine.add(mutableMapOf("jallaLixId" to synchronized(this) { nextJallaLixId++ }, "chatType" to if (text.isNotEmpty()) 2 else 1,
                        "chatContent" to text, "imgUrl" to media[0], "videoUrl" to media[1], "voiceUrl" to media[2], "selected" to if (mine.isEmpty()) 1 else 0))
                    ok()
                }
            }
        }
        else -> ok()
    }

    private fun withUser(call: Call, block: (User) -> Reply): Reply =
        call.user?.let { synchronized(it) { block(it) } } ?: fail(4000, "请先登录")

    private fun login(call: Call): Reply {
        val phone = call.params["phone"].orEmpty()
        val code = call.params["code"].orEmpty()
        if (phone.isEmpty() || code.isEmpty() || smsCodes[phone] != code) return fail(20002, "验证码错误")
        smsCodes.remove(phone)
        var created = false
        val user = usersByPhone.computeIfAbsent(phone) {
            created = true
            synchronized(this) { User(nextUserId++, it) }.also { u -> users[u.id] = u }
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = user.id
        return ok(profile(user, user) + mapOf("token" to token, "firstFlag" to if (created) 1 else 0, "remindBindPhone" to 0))
    }

    private fun profile(user: User, viewer: User?): Map<String, Any?> = mapOf(
        "id" to user.id,
        "memberId" to user.id,
        "phone" to if (viewer?.id == user.id) user.phone else null,
        "nickName" to user.nickName,
        "gender" to user.gender,
        "profilePicture" to user.profilePicture,
        "realNameStatus" to if (accounts[user.id]?.realName != null) 2 else 0,
        "realName" to accounts[user.id]?.realName?.takeIf { viewer?.id == user.id },
        "idCardNumber" to accounts[user.id]?.idCard?.takeIf { viewer?.id == user.id },
        "roomNo" to user.id,
        "videoHarassStatus" to if (user.id in videoHarass) 1 else 0,
        "followNum" to user.following.size,
        "fanNum" to user.fans.size,
        "followFlag" to if (viewer != null && user.id in viewer.following) 1 else 0,
        "isFollowMember" to if (viewer != null && user.id in viewer.following) 1 else 0,
        "roomNo" to user.id,
        "visitorNum" to (visits[user.id]?.size ?: 0),
        // A female user's guard area: her longest guard, or no name while nobody guards her.
        "guardMemberInfo" to if (user.gender != 2) null else mapOf("nickName" to
            guards[user.id].orEmpty().filterValues { it > System.currentTimeMillis() }.maxByOrNull { it.value }?.let { users[it.key]?.nickName }),
        "age" to age(user),
        // What a call with this user costs a minute (as inviteCall charges), shown in the call menu.
        "videoPrice" to callPrices[2], "voicePrice" to callPrices[1],
        // The CP chat (its CP banner) between a man and a woman who have sent each other gifts, as getCpDetail's level 1.
        "tpFlag" to if (viewer != null && viewer.gender * user.gender == 2 && gifts.any { setOf(it.senderId, it.receiverId) == setOf(viewer.id, user.id) }) 1 else 0
    ) + giftWall(user.id).let { lit ->
        // The gift wall page (PrinoLiaUserInfo): getUserPrinoLia's counts, and the received gifts by gift type.
        mapOf("giftGetTotalCount" to lit.size, "giftTotalCount" to giftPrices.size, "prinoLiaList" to giftWallTypes(lit)) } + offers(user).filterKeys { it[0].isLowerCase() } + profileEdits[user.id].orEmpty()

    private fun sendGift(call: Call): Reply = withUser(call) { me ->
        val giftId = call.params["giftId"]?.toIntOrNull()
        val price = giftId?.let { giftPrices[it] } ?: return@withUser fail(10002, "礼物不存在")
        val count = call.params["count"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val receivers = (call.params["receiverId"]?.let { listOf(it) }
            ?: call.params["memberIds"]?.trim('[', ']')?.split(',')).orEmpty()
            .mapNotNull { it.trim().toIntOrNull() }.filter { users.containsKey(it) }
        val cost = price * count * receivers.size
        when {
            receivers.isEmpty() -> fail(10001, "用户不存在")
            me.balance < cost -> fail(4005, "余额不足")
            else -> {
                me.balance -= cost
                receivers.forEach { gifts.add(GiftRecord(me.id, it, giftId, count, price * count)) }
                if (price * count >= 520) receivers.forEach { paoDao(me, it, giftId, count) }
                record(me.id, 1, cost, "赠送gift$giftId×$count")
                ok(mapOf("balance" to me.balance))
            }
        }
    }

    private fun toBackpack(userId: Int, giftId: Int) {
        backpacks.getOrPut(userId) { ConcurrentHashMap() }.merge(giftId, 1, Int::plus)
    }

    /** Sends gifts from the sender's backpack to each receiver: the backpack goes down, the coins stay. */
    private fun sendBagGift(call: Call): Reply = withUser(call) { me ->
        val giftId = call.params["giftId"]?.toIntOrNull()
        val price = giftId?.let { giftPrices[it] } ?: return@withUser fail(10002, "礼物不存在")
        val count = call.params["count"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val receivers = (call.params["receiverId"]?.let { listOf(it) } ?: call.params["memberIds"]?.trim('[', ']')?.split(',')).orEmpty()
            .mapNotNull { it.trim().toIntOrNull() }.filter { users.containsKey(it) }
        val bag = backpacks.getOrPut(me.id) { ConcurrentHashMap() }
        when {
            receivers.isEmpty() -> fail(10001, "用户不存在")
            (bag[giftId] ?: 0) < count * receivers.size -> fail(10021, "背包礼物数量不足")
            else -> {
                bag.merge(giftId, -count * receivers.size, Int::plus)
                receivers.forEach { gifts.add(GiftRecord(me.id, it, giftId, count, price * count)) }
                ok(mapOf("count" to bag[giftId]))
            }
        }
    }

    /** noticeStr and sign for a relayed message, checked by the app's FakeMessageInterceptor (dt-utils, NOTICE_KEY). */
    fun notice(senderId: String, receiverId: String): Map<String, String> {
        val noticeStr = UUID.randomUUID().toString()
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        mac.init(javax.crypto.spec.SecretKeySpec("dt-utils-notice-v1".toByteArray(), "HmacSHA256"))
        val sign = mac.doFinal("noticeStr=$noticeStr&receiverId=$receiverId&senderId=$senderId".toByteArray()).joinToString("") { "%02x".format(it) }
        return mapOf("noticeStr" to noticeStr, "sign" to sign)
    }

    private fun dynamic(id: String?): Dynamic? = dynamics.find { it.id.toString() == id }

    private fun dynamicItem(d: Dynamic, viewer: User?): Map<String, Any?> {
        val author = users[d.memberId]
        return mapOf("dynamicId" to d.id, "memberId" to d.memberId, "nickName" to author?.nickName, "gender" to author?.gender,
            "profilePicture" to author?.profilePicture, "dynamicType" to d.type, "dynamicContent" to d.content, "createTime" to d.createTime,
            "videoUrl" to d.videoUrl, "dynamicImgList" to (if (d.videoUrl.isNotEmpty()) listOf(d.videoUrl) else d.imgs).map { mapOf("imgUrl" to it) },
            "dynamicPraiseNum" to d.praises.size, "isPraise" to if (viewer != null && viewer.id in d.praises) 1 else 0,
            "praiseMemberInfos" to d.praises.map { mapOf("memberId" to it, "nickName" to users[it]?.nickName) },
            "dynamicCommentNum" to d.comments.size, "commentTopThreeList" to d.comments.takeLast(3).reversed(),
            "isFollowMember" to if (viewer != null && d.memberId in viewer.following) 1 else 0)
    }

    /** The profile step: nickname (unique, 4023 answers a free one), gender, birthday and avatar. */
    private fun registerInfo(call: Call, me: User): Reply {
        val nickname = call.params["nickname"].orEmpty().trim()
        val gender = call.params["genderInt"]?.toIntOrNull() ?: 0
        val birthday = call.params["birthdayTimestamp"]?.toLongOrNull() ?: return fail(10005, "请完善资料")
        val taken = { name: String -> users.values.any { it.id != me.id && it.nickName == name } }
        return when {
            nickname.isEmpty() || call.params["avatarUrl"].isNullOrEmpty() -> fail(10005, "请完善资料")
            gender != 1 && gender != 2 -> fail(10003, "请选择性别")
            taken(nickname) -> fail(4023, generateSequence { nickname + (10 + random.nextInt(90)) }.first { !taken(it) })
            else -> {
                me.nickName = nickname
                me.gender = gender
                me.profilePicture = call.params["avatarUrl"].orEmpty()
                birthdays[me.id] = birthday
                ok(mapOf("awardList" to emptyList<Any>()))
            }
        }
    }

    private fun today() = dayOf(System.currentTimeMillis())

    private fun dayOf(millis: Long) = java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay()

    private fun signedToday(userId: Int) = signIns[userId]?.contains(today()) == true

    /** The sign-in streak that ends today, or yesterday while today is not signed yet. */
    private fun signStreak(userId: Int): Int {
        val days = signIns[userId].orEmpty()
        var day = if (today() in days) today() else today() - 1
        var n = 0
        while (day in days) { n++; day-- }
        return n
    }

    private fun tasks(me: User): Map<String, Any?> = mapOf("totalChatNum" to 0, "todayChatNum" to 0, "commMission" to mapOf(
        "title" to "每日任务", "notice" to "完成任务领取奖励", "missionList" to missions.map { m ->
            val step = m.progress(me).coerceAtMost(1)
            val flag = if ("${me.id}:${m.id}:${today()}" in missionClaims) 3 else if (step >= 1) 0 else 1
            mapOf("missionId" to m.id, "missionRecordId" to m.id, "missionTitle" to m.title, "jumpOperation" to m.jump, "currentStep" to step,
                "missionStep" to 1, "missionFlag" to flag, "buttonName" to listOf("领取", "去完成", "", "已完成")[flag],
                "giftDetail" to listOf(mapOf("giftCount" to m.reward, "giftName" to "金币")))
        }))

    private fun claimMission(me: User, recordId: Long?): Reply {
        val mission = missions.firstOrNull { it.id.toLong() == recordId } ?: return fail(20101, "任务不存在")
        return when {
            mission.progress(me) < 1 -> fail(20102, "任务还未完成")
            !missionClaims.add("${me.id}:${mission.id}:${today()}") -> fail(20103, "奖励已领取")
            else -> {
                me.balance += mission.reward
                ok(listOf(mapOf("giftId" to 0, "giftCount" to mission.reward, "giftName" to "金币", "giftExpiryDay" to 0, "num" to mission.reward)))
            }
        }
    }

    private fun signInfo(me: User): Map<String, Any?> {
        val signed = signedToday(me.id)
        val streak = signStreak(me.id)
        val inCycle = if (signed) (streak - 1) % 7 + 1 else streak % 7
        return mapOf("continuationSignDays" to inCycle, "todaySignDay" to if (signed) inCycle else inCycle + 1,
            "todaySignFlag" to if (signed) 1 else 0, "showSignWindow" to if (signed) 0 else 1, "isShowSign" to 1,
            "signAwardList" to signRewards.mapIndexed { i, r -> mapOf("stateReward" to 0, "signDay" to i + 1, "giftImg" to "", "giftCount" to r, "giftMoney" to "$r", "giftName" to "金币") })
    }

    private fun signIn(me: User): Reply = when {
        me.phone.isEmpty() -> fail(19003, "绑定手机后，才能领签到奖励哦~")
        !signIns.computeIfAbsent(me.id) { ConcurrentHashMap.newKeySet() }.add(today()) -> fail(20104, "今天已经签到过了")
        else -> {
            val streak = signStreak(me.id)
            val reward = signRewards[(streak - 1) % 7]
            me.balance += reward
            ok(mapOf("giftImg" to "", "continuationSignDays" to streak, "giftName" to "金币", "giftValue" to reward, "giftCount" to reward))
        }
    }

    private fun smashEgg(me: User, times: Int?): Reply {
        if (times == null) return fail(20105, "参数错误")
        val cost = times * eggPrice
        if (me.balance < cost) return fail(4005, "余额不足")
        me.balance -= cost
        val prizes = List(times) { gamePrizes[random.nextInt(gamePrizes.size)] }
        gameDraws.add(GameDraw(nextRecordId.getAndIncrement(), me.id, times, cost, prizes))
        prizes.forEach { toBackpack(me.id, it) }
        return ok(mapOf("tips" to emptyList<Any>(), "giftList" to prizes.groupingBy { it }.eachCount().map { (id, n) ->
            mapOf("id" to id, "giftName" to "gift$id", "giftPrice" to giftPrices[id], "count" to n, "giveAmount" to n)
        }))
    }

    /** Charm (type 1) ranks by what users received, wealth (type 2) by what they sent; range 1 today, 2 this week, 3 all. */
    private fun rankList(call: Call): Reply {
        val type = call.params["rankingId"]?.toIntOrNull()
        val since = when (call.params["rangeId"]?.toIntOrNull()) {
            1 -> today()
            2 -> today() - java.time.LocalDate.ofEpochDay(today()).dayOfWeek.value + 1
            3 -> Long.MIN_VALUE
            else -> null
        }
        if (type !in 1..2 || since == null) return fail(20106, "榜单不存在")
        val page = call.params["page"]?.toIntOrNull() ?: 1
        val rows = call.params["rows"]?.toIntOrNull() ?: 20
        val ranked = gifts.toList().filter { dayOf(it.time) >= since }.groupBy { if (type == 1) it.receiverId else it.senderId }
            .mapValues { e -> e.value.sumOf { it.cost } }.entries.sortedByDescending { it.value }
        val list = ranked.withIndex().drop((page - 1) * rows).take(rows).map { (i, e) ->
            val u = users.getValue(e.key)
            mapOf("totalCharm" to e.value, "ranking" to i + 1, "memberId" to u.id, "nickName" to u.nickName, "gender" to u.gender,
                "profilePicture" to u.profilePicture, "memberLevel" to 0, "backgroundUrl" to "", "vipFlag" to 0)
        }
        val me = call.user
        return ok(mapOf("memberId" to (me?.id ?: 0), "nickName" to me?.nickName, "gender" to me?.gender, "profilePicture" to me?.profilePicture,
            "ranking" to ranked.indexOfFirst { it.key == me?.id } + 1, "totalCount" to ranked.size, "rankingList" to list, "vipFlag" to 0))
    }

    /**
     * A test's own call, as the backend's event push would: starts a red-packet rain open for a minute and announces it to
     * every user over the IM service from the system account ("app:redPacketRain", its info in "extra"); returns its record id.
     */
    fun startRedPacketRain(): Int = nextRecordId.getAndIncrement().also { id ->
        val systemId = "1" // the system account the backend's own notices come from (the app counts ids up to 100 as system)
        rains[id] = System.currentTimeMillis() + 60_000
        val info = mapOf("redPacketLevel" to 0, "redBagRecordId" to id, "expireTime" to rains[id])
        for (u in users.values) {
            val data = mapOf("method" to "app:redPacketRain", "data" to notice(systemId, u.id.toString()) + mapOf("extra" to info))
            io.rong.imlib.RongIMClient.publishMessage(systemId, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, u.id.toString(),
                u.id.toString(), "RC:CmdMsg", io.rong.message.CommandMessage.obtain("app:redPacketRain", gson.toJson(data)).encode())
        }
    }

    /** A test's own call, as the operators' console would: puts a system message in a user's message centre; returns its id. */
    fun postSystemMessage(userId: Int, title: String, content: String): Int = nextRecordId.getAndIncrement().also { id ->
        systemMessages.getOrPut(userId) { java.util.concurrent.CopyOnWriteArrayList() }.add(SystemMessage(id, title, content))
    }

    private fun openRedPacket(me: User, rainId: Int?, clicks: Long): Reply {
        val expiry = rainId?.let { rains[it] }
        if (rainId == null || expiry == null) return fail(20107, "红包雨不存在")
        return when {
            expiry < System.currentTimeMillis() -> fail(20108, "红包雨已结束")
            clicks <= 0 -> fail(20109, "未抢到红包")
            redPacketWins.any { it.rainId == rainId && it.userId == me.id } -> fail(20110, "这场红包雨您已领取过了")
            else -> {
                me.balance += clicks
                redPacketWins.add(RedPacketWin(rainId, me.id, clicks))
                ok(mapOf("radPackIcon" to "", "redPackDesc" to "恭喜抢到${clicks}金币"))
            }
        }
    }

    /** The red-packet event page: its images and the wins recorded, best first on top and newest first in the list. */
    private fun double11Info(): Map<String, Any?> {
        val image = mapOf("imgUrl" to "", "width" to 750, "height" to 200)
        val wins = redPacketWins.toList().map { w -> w to mapOf("recordId" to w.rainId, "content" to "${users[w.userId]?.nickName}抢到${w.amount}金币", "showGender" to 0) }
        return mapOf("topImage" to image, "doubleGiftImage" to image, "doubleProbabilityImage" to image, "ruleImageUrl" to "", "baseTitle" to "红包雨",
            "topList" to wins.sortedByDescending { it.first.amount }.take(3).map { it.second }, "itemList" to wins.reversed().map { it.second })
    }

    /** The invite log of an inviter, newest first: by the record id it got last (offset), or by page. */
    private fun inviteLog(call: Call): Reply = withUser(call) { me ->
        val offset = call.params["offset"]?.toIntOrNull() ?: 0
        val page = (call.params["targetPage"] ?: call.params["page"])?.toIntOrNull() ?: 1
        val size = call.params["pageSize"]?.toIntOrNull() ?: 20
        ok(invitations.filter { it.inviterId == me.id && (offset == 0 || it.recordId < offset) }.reversed().drop(if (offset == 0) (page - 1) * size else 0).take(size).map { inv ->
            val u = users[inv.inviteeId]
            mapOf("recordId" to inv.recordId, "detailedId" to inv.recordId, "memberId" to inv.inviteeId, "roomNo" to inv.inviteeId, "nickName" to u?.nickName,
                "profilePicture" to u?.profilePicture, "detailedTitle" to "邀请${u?.nickName}注册", "detailedDesc" to "+$inviteProfit", "detailedTime" to inv.time,
                "receiveStatus" to 1, "totalIncome" to "$inviteProfit")
        })
    }

    private fun invitationInfo(me: User): Map<String, Any?> {
        val mine = invitations.filter { it.inviterId == me.id }
        val total = mine.size * inviteProfit
        return mapOf("topImage" to "", "ruleUrl" to "", "invitationUserCount" to mine.size, "totalProfit" to total,
            "todayProfit" to mine.count { dayOf(it.time) == today() } * inviteProfit, "invitationCode" to me.id.toString(),
            "receiveStatus" to if (total > (invitationClaimed[me.id] ?: 0L)) 0 else 1)
    }

    private fun bindInviter(me: User, inviter: User?): Reply {
        if (inviter == null || inviter.id == me.id) return fail(20111, "邀请码不存在")
        if (invitations.any { it.inviteeId == me.id }) return fail(20112, "您已绑定过邀请人")
        invitations.add(Invitation(nextRecordId.getAndIncrement(), inviter.id, me.id))
        return ok()
    }

    private fun activeCall(userId: Int): CallRecord? = calls.lastOrNull { it.status != 0 && (it.callerId == userId || it.calleeId == userId) }

    /** A call as one side sees it (T1v1StatusInfo): the other side, the room (the callee's), the payer and the time left. */
    private fun callInfo(c: CallRecord, viewerId: Int): Map<String, Any?> {
        val other = users.getValue(if (viewerId == c.callerId) c.calleeId else c.callerId)
        return mapOf("autoAccept" to if (c.callId in matchCalls) 1 else 0, "callStatus" to c.status, "callId" to c.callId, "callSource" to c.source, "callType" to c.callType, "roomNo" to c.calleeId,
            "memberId" to other.id, "nickName" to other.nickName, "profilePicture" to other.profilePicture, "deductionMemberId" to c.payerId,
            "callPrice" to c.price.toString(), "inviteExpireTime" to c.created + 60_000, "callStartTime" to c.startTime.takeIf { it > 0 },
            "timeLeft" to timeLeft(c), "balanceStatus" to if (c.status != 3 || timeLeft(c) > 60_000) 0 else if (viewerId == c.payerId) 1 else 2)
    }

    /** The man pays for a call (the caller when neither or both are men); he needs a minute's price to start it. */
    private fun inviteCall(call: Call): Reply {
        val me = call.user ?: return fail(4000, "请先登录")
        val other = call.params["memberId"]?.toIntOrNull()?.let { users[it] }
        val callType = call.params["callType"]?.toIntOrNull() ?: 2
        val price = callPrices[callType] ?: return fail(10003, "通话类型错误")
        if (other == null || other.id == me.id) return fail(10001, "用户不存在")
        val payer = if (me.gender != 1 && other.gender == 1) other else me
        return synchronized(calls) {
            when {
                blacklists[other.id]?.contains(me.id) == true -> fail(13001, "对方已将你拉黑")
                callType == 2 && other.id in videoHarass -> fail(13007, "对方开启了勿扰模式")
                activeCall(me.id) != null || activeCall(other.id) != null -> fail(13004, "对方正在通话中")
                payer.balance < price -> fail(4005, "余额不足")
                else -> CallRecord(calls.size + 1, me.id, other.id, payer.id, callType, call.params["source"]?.toIntOrNull() ?: 0, price)
                    .also { calls.add(it) }.let { ok(callInfo(it, me.id)) }
            }
        }
    }

    /** The callee accepts or refuses, the caller starts the accepted call or cancels his invite, either side hangs up. */
    private fun callStep(me: User, path: String): Reply = synchronized(calls) {
        val c = activeCall(me.id)
        val caller = c?.callerId == me.id && c.callId !in matchCalls
        when {
            c == null -> fail(13002, "通话已结束")
            path == "acceptInvite" && c.status == 1 && c.callId in matchCalls -> acceptMatch(c, me)
            path == "acceptInvite" && !caller && c.status == 1 -> { c.status = 2; ok(callInfo(c, me.id)) }
            path == "startCall" && caller && c.status == 2 -> { c.status = 3; c.startTime = System.currentTimeMillis(); ok(callInfo(c, me.id)) }
            path == "refuseInvite" && !caller && c.status == 1 -> { endCall(c, 2); ok() }
            path == "cancelCallInvite" && caller && c.status == 1 -> { endCall(c, 1); ok() }
            path == "closeCall" -> { endCall(c, 7); ok() }
            else -> fail(13002, "通话已结束")
        }
    }

    /** Ends a call; a connected one is charged to the payer by the started minute. */
    private fun endCall(c: CallRecord, reason: Int) {
        c.closeReason = reason
        val payer = users[c.payerId]
        if (payer != null && c.startTime > 0) synchronized(payer) {
            payer.balance -= minOf(payer.balance, (System.currentTimeMillis() - c.startTime + 59_999) / 60_000 * c.price)
        }
        // Set last: whoever sees the call ended sees its reason and its charge.
        c.status = 0
    }

    /** The home tabs: gender, title, description, the app's jump address. */
    private val homeTabs = listOf(1 to Triple("视频速配", "一键匹配女神", "jumpBoyMatch"), 1 to Triple("精选女神", "在线等你视频", "jumpBoySelectOld"),
        2 to Triple("速配", "在线接听速配", "jumpGirlMatchOld"))

    /** Pairs each queued man who can pay a minute with a free woman online for matching (not blocking him), in a call both take. */
    private fun pairMatches() = synchronized(calls) {
        for ((manId, callType) in matchQueue.entries.sortedBy { it.key }) {
            val man = users[manId]?.takeIf { it.gender == 1 && activeCall(it.id) == null } ?: continue
            val price = callPrices[callType]?.takeIf { man.balance >= it } ?: continue
            val her = matchOnline.sorted().mapNotNull { users[it] }.firstOrNull { it.gender == 2 && activeCall(it.id) == null &&
                blacklists[it.id]?.contains(man.id) != true && !(callType == 2 && it.id in videoHarass) } ?: continue
            matchQueue.remove(man.id)
            val c = CallRecord(calls.size + 1, man.id, her.id, man.id, callType, 1, price)
            matchCalls[c.callId] = ConcurrentHashMap.newKeySet()
            calls.add(c)
        }
    }

    /** One side takes a matched call; once both have, it is connected. */
    private fun acceptMatch(c: CallRecord, me: User): Reply {
        val accepted = matchCalls.getValue(c.callId).apply { add(me.id) }
        if (c.callerId in accepted && c.calleeId in accepted) {
            c.status = 3
            c.startTime = System.currentTimeMillis()
        }
        return ok(callInfo(c, me.id))
    }

    /** The H5 pages (agreements, help, events) under h5/: one small page that calls the app's JS bridge ("android"). */
    private fun page(exchange: HttpExchange) {
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head><body>" +
            "<script>android.setTitle(location.hash.substring(2))</script>" +
            "<a href=\"javascript:android.toRecharge()\">充值</a> <a href=\"javascript:android.backToNative()\">返回</a></body></html>"
        val bytes = html.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun <T> pageSlice(list: List<T>, pageNo: String?, pageSize: String?): List<T> {
        val size = pageSize?.toIntOrNull() ?: 20
        return list.drop(((pageNo?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * size).take(size)
    }

    /** A user as the lists show one to [viewer]. */
    private fun memberCard(user: User, viewer: User): Map<String, Any?> = mapOf("memberId" to user.id, "roomNo" to user.id,
        "nickName" to user.nickName, "gender" to user.gender, "profilePicture" to user.profilePicture, "vipFlag" to 0,
        "isFollowMember" to if (user.id in viewer.following) 1 else 0)

    /** A woman's guards, or the women a man guards, longest guard first (SHListItemInfo), with the gifts between them as intimacy. */
    private fun guardList(me: User, call: Call): Reply {
        val now = System.currentTimeMillis()
        val held = if (me.gender == 2) guards[me.id].orEmpty().filterValues { it > now }
            else guards.mapNotNull { (her, byGuard) -> byGuard[me.id]?.takeIf { it > now }?.let { her to it } }.toMap()
        val ranked = held.entries.sortedByDescending { it.value }.mapNotNull { e -> users[e.key]?.let { it to e.value } }
        return ok(pageSlice(ranked.withIndex().toList(), call.params["page"], call.params["pageSize"]).map { (i, p) ->
            mapOf("memberId" to p.first.id, "ranking" to i + 1, "nickName" to p.first.nickName, "profilePicture" to p.first.profilePicture, "vipFlag" to 0,
                "intimacy" to gifts.filter { setOf(it.senderId, it.receiverId) == setOf(me.id, p.first.id) }.sumOf { it.cost }, "expireTime" to p.second)
        })
    }

    private fun hostPriceSteps(userId: Int, kind: String): List<Int> = priceSteps.getValue(kind).take((heartLevels[userId] ?: 1) + 1)

    private fun account(user: User): Account = accounts.getOrPut(user.id) { Account() }

    private fun record(userId: Int, type: Int, amount: Long, content: String) = synchronized(walletRecords) {
        walletRecords.add(WalletRecord(walletRecords.size + 1, userId, type, amount, content))
    }

    /** The charm received in gifts less what was exchanged or withdrawn. */
    private fun charm(me: User): Long = gifts.filter { it.receiverId == me.id }.sumOf { it.cost } - account(me).charmUsed

    /** Coins; the charm left and the cash it makes; the bound payees. */
    private fun chargeData(me: User): Map<String, Any?> {
        val acc = account(me)
        return mapOf("balance" to me.balance, "pointsBalance" to 0, "goldBalance" to charm(me), "coinNum" to 0, "cashBalance" to charm(me) / charmPerYuan,
            "bindZfbFlag" to if (acc.alipay != null) 1 else 0, "bindBankFlag" to if (acc.bankCard != null) 1 else 0, "bindZfbTryNum" to 0, "bindBankTryNum" to 0,
            "recommendWithdrawType" to 2, "withdrawInstructions" to "满${minWithdraw}元可提现")
    }

    /** The real-name check: an ID number whose check digit (GB 11643) holds stands for the registry; a failure uses up one try. */
    private fun verifyIdentity(me: User, name: String?, id: String?): Reply {
        val acc = account(me)
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val valid = id != null && (id.length == 15 && id.all { it.isDigit() } || id.length == 18 && id.take(17).all { it.isDigit() } &&
            "10X98765432"[id.take(17).mapIndexed { i, c -> (c - '0') * weights[i] }.sum() % 11] == id[17].uppercaseChar())
        return when {
            acc.verifyLeft <= 0 -> fail(4020, "认证次数已用完")
            name.isNullOrBlank() || !valid -> { acc.verifyLeft--; fail(4020, "姓名与身份证号不匹配") }
            else -> { acc.realName = name; acc.idCard = id; ok() }
        }
    }

    /** Card issuers by the first digits of the number (BIN). */
    private val cardIssuers = mapOf("622202" to "中国工商银行", "622848" to "中国农业银行", "621700" to "中国建设银行", "621661" to "中国银行", "622588" to "招商银行")

    /** The bank of a card number: a number whose check digit (Luhn) holds stands for the card registry, its BIN names the bank. */
    private fun bankName(number: String?): Reply {
        val digits = number?.trim().orEmpty()
        val valid = digits.length in 16..19 && digits.all { it.isDigit() } && digits.reversed().mapIndexed { i, c ->
            (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0
        val bank = cardIssuers[digits.take(6)]
        return if (!valid || bank == null) fail(10014, "银行卡号有误") else ok(bank)
    }

    /** Alipay (account in "text") or a bank card; either needs the real name first. */
    private fun bindPayee(me: User, call: Call): Reply {
        val acc = account(me)
        val alipay = call.params["text"].orEmpty()
        val card = call.params["bankCardNo"].orEmpty()
        return when {
            acc.realName == null -> fail(4021, "请先完成实名认证")
            call.path == "bindAlipay" -> if (alipay.isBlank()) fail(10013, "请输入支付宝账号") else { acc.alipay = alipay; ok() }
            card.length < 12 || !card.all { it.isDigit() } -> fail(10014, "银行卡号有误")
            else -> { acc.bankCard = card; ok() }
        }
    }

    /** A whole-yuan withdrawal to the bound payee (2 Alipay, 1 bank card), from the cash the received gifts made. */
    private fun withdraw(me: User, call: Call): Reply {
        val acc = account(me)
        val amount = call.params["amount"]?.toLongOrNull() ?: 0
        val payee = if (call.params["payee"] == "2") acc.alipay else acc.bankCard
        val cash = charm(me) / charmPerYuan
        return when {
            payee == null -> fail(10015, "请先绑定提现账户")
            amount < minWithdraw -> fail(10016, "单次提现不能少于${minWithdraw}元")
            amount > cash -> fail(10017, "可提现余额不足")
            else -> {
                acc.charmUsed += amount * charmPerYuan
                withdrawals.add(Withdrawal(me.id, amount, call.params["payee"]?.toIntOrNull() ?: 0, payee))
                Reply(0, "提现申请已提交", null)
            }
        }
    }

    /** Charm for coins, by a rule of the exchange list. */
    private fun exchange(me: User, call: Call): Reply {
        val need = call.params["id"]?.toIntOrNull()?.let { exchangeRules[it] } ?: return fail(10019, "兑换项不存在")
        if (charm(me) < need) return fail(10020, "魅力值不足")
        account(me).charmUsed += need
        me.balance += need
        record(me.id, 0, need, "魅力值兑换")
        return ok()
    }

    /** Draws left: one for each paid recharge order, less those drawn. */
    private fun drawsLeft(me: User): Int =
        orders.count { it.userId == me.id && it.paid && (it.path == "createOrder" || it.path == "alipay/createOrder") } - zpDraws.count { it.first == me.id }

    /** The props a user holds now, one per prop with its latest expiry. */
    private fun myProps(me: User): List<Prop> = props.filter { it.ownerId == me.id && it.expireTime > System.currentTimeMillis() }
        .groupBy { it.equipId }.map { e -> e.value.maxByOrNull { it.expireTime }!! }

    /** A prop for the chosen period, paid from the coin balance; with a friendId it goes to that friend's bag. */
    private fun purchase(me: User, call: Call): Reply {
        val equipId = call.params["equipId"]?.toIntOrNull() ?: 0
        val prop = shopProps[equipId] ?: return fail(10012, "道具不存在")
        val days = call.params["configId"]?.toIntOrNull()?.let { propPeriods[it] } ?: return fail(10012, "请选择有效期")
        val owner = call.params["friendId"]?.toIntOrNull()?.let { users[it] ?: return fail(10001, "用户不存在") } ?: me
        val price = prop.third * days / 7
        if (me.balance < price) return fail(4005, "余额不足")
        me.balance -= price
        val from = myProps(owner).firstOrNull { it.equipId == equipId }?.expireTime ?: System.currentTimeMillis()
        props.add(Prop(owner.id, equipId, from + days * 86_400_000L, me.id, price))
        record(me.id, 1, price, "购买${prop.first}")
        return Reply(0, if (owner === me) "购买成功" else "赠送成功", null)
    }

    /** Wears a held prop (one of each type at a time) or takes it off. */
    private fun wear(me: User, call: Call): Reply {
        val id = call.params["equipmentId"]?.toIntOrNull() ?: 0
        val type = shopProps[id]?.second
        val wearing = account(me).wearing
        return when {
            type == null || myProps(me).none { it.equipId == id } -> fail(10018, "未拥有该装备")
            call.path == "useEquipment" -> { wearing.removeAll { shopProps[it]?.second == type }; wearing.add(id); ok() }
            else -> { wearing.remove(id); ok() }
        }
    }

    private fun envelopeDetail(envelope: RedEnvelope, viewer: User): Map<String, Any?> {
        val sender = users[envelope.senderId]
        return mapOf("redPacketId" to envelope.id, "senderMemberId" to envelope.senderId, "senderNickname" to sender?.nickName,
            "senderProfilePicture" to sender?.profilePicture, "sendTitle" to sender?.nickName, "title" to envelope.title,
            "totalDiamond" to envelope.amount, "receivedDiamond" to (envelope.received[viewer.id]?.first ?: 0L),
            "receiveStatus" to if (viewer.id in envelope.received) 1 else 0, "packetCount" to envelope.count,
            "receivedCount" to envelope.received.size,
            "receivedList" to envelope.received.map { (id, got) ->
                mapOf("receiveMemberId" to id, "receiveNickname" to users[id]?.nickName, "receiveProfilePicture" to users[id]?.profilePicture,
                    "receiveDiamond" to got.first, "receiveTime" to got.second)
            })
    }

    /** A test's own call: puts a user into a family group, as joining the family would. */
    fun joinFamily(familyId: Int, userId: Int) {
        families.getOrPut(familyId) { ConcurrentHashMap.newKeySet() }.add(userId)
    }

    /** A gift worth 520 or more goes on the TV wall and runs as a marquee ("liveRoom:paoDao") to every member over the IM service. */
    private fun paoDao(sender: User, receiverId: Int, giftId: Int, count: Int) {
        val info = mapOf("recordId" to nextRecordId.getAndIncrement(), "memberId" to sender.id, "profilePicture" to sender.profilePicture,
            "content" to "${sender.nickName} 送给 ${users[receiverId]?.nickName} gift$giftId×$count", "showLocation" to "all", "showGender" to 0, "paodaoStyleType" to 0)
        paoDaos.add(info)
        for (u in users.values) {
            val data = mapOf("method" to "liveRoom:paoDao", "data" to notice(sender.id.toString(), u.id.toString()) + mapOf("extra" to info))
            io.rong.imlib.RongIMClient.publishMessage(sender.id.toString(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE, u.id.toString(),
                u.id.toString(), "RC:CmdMsg", io.rong.message.CommandMessage.obtain("liveRoom:paoDao", gson.toJson(data)).encode())
        }
    }

    private fun roomInfo(room: Room, viewer: User) = mapOf("lantaRenNo" to room.no, "lantaRenZegoId" to "lantaRen${room.no}", "chatRoomNo" to room.chatRoomNo,
        "lantaRenName" to room.name, "lantaRenMemberId" to room.ownerId, "roomRole" to if (viewer.id == room.ownerId) 1 else 0, "micPriceFree" to 1)

    private fun micList(room: Room, viewer: User?) = room.seats.entries.sortedBy { it.key }.map { (index, memberId) ->
        val u = users[memberId]
        mapOf("micIndex" to index, "memberId" to memberId, "nickName" to u?.nickName, "profilePicture" to u?.profilePicture, "gender" to u?.gender, "lockFlag" to 0, "muteFlag" to 0,
            "isShowAddFriend" to seatAction(viewer, u))
    }

    /** The room part of a heartbeat: an empty voice id tells the app that the room it is in has closed. */
    private fun lantaRenInfo(roomNo: Int, me: User): Map<String, Any?> {
        val room = rooms[roomNo]?.takeIf { me.id in it.members }
        return mapOf("lantaRenZegoId" to (room?.let { "lantaRen${it.no}" } ?: ""), "micList" to (room?.let { micList(it, me) } ?: emptyList<Any>()),
            "kickOutFlag" to 0, "muteFlag" to 0, "applyStatus" to 0)
    }

    /**
     * What the app offers a user, by one rule on what the store holds of him: his gender, his real name and whom he was
     * invited by. Upper-case keys are start-config settings (AppConfig), the others flags of his profile (SelfUserInfo).
     */
    private fun offers(u: User?): Map<String, Int> {
        val gender = u?.gender ?: 0
        val verified = u != null && accounts[u.id]?.realName != null
        val on = { b: Boolean -> if (b) 1 else 0 }
        return mapOf("CALL_VOICE_ENABLE" to on(gender != 0), "NOBLE_OPEN_ENABLE" to on(gender == 1), "INVITE_ACTIVITY" to on(gender != 0),
            // Verified members host voice rooms; women set their call prices.
            "hostFlag" to on(verified), "anchorFlag" to on(gender == 2), "showInviteEntrance" to on(gender != 0),
            // Women earn charm income, whose invite log has an income page.
            "charmIncomeEnable" to on(gender == 2),
            // The entry for an inviter's code, until he has bound one.
            "showMemberInvite" to on(gender != 0 && invitations.none { it.inviteeId == u?.id }))
    }

    /** Whole years since the birthday the user gave (registration or profile edit); null while none is known. */
    private fun age(u: User): Int? = (profileEdits[u.id]?.get("birthday")?.toLongOrNull() ?: birthdays[u.id])?.let {
        java.time.Period.between(java.time.Instant.ofEpochMilli(it).atZone(java.time.ZoneId.systemDefault()).toLocalDate(), java.time.LocalDate.now()).years
    }

    /** A seat's button as [viewer] sees it (SeatInfo.isShowAddFriend): 1 add friend (no gift between them), 2 make a CP (a man and a woman with gifts between them and no CP yet), 0 none. */
    private fun seatAction(viewer: User?, u: User?): Int = when {
        viewer == null || u == null || viewer.id == u.id -> 0
        gifts.none { setOf(it.senderId, it.receiverId) == setOf(viewer.id, u.id) } -> 1
        viewer.gender * u.gender == 2 && cpBetween(viewer.id, u.id)?.replyText == null -> 2
        else -> 0
    }

    /** What the payer's balance pays for: whole minutes from the start of a connected call, less the time gone. */
    private fun timeLeft(c: CallRecord): Long = (users[c.payerId]?.balance ?: 0L) / c.price * 60_000 -
        if (c.status == 3) System.currentTimeMillis() - c.startTime else 0L

    /** Charm records, numbered from 1 in time order: gifts received (income); charm exchanged for coins or withdrawn (expenditure). */
    private fun charmRecords(me: User, expenditure: Boolean): List<Map<String, Any?>> {
        val rows = if (!expenditure) gifts.filter { it.receiverId == me.id }.map { Triple(it.time, it.cost, "收到${users[it.senderId]?.nickName}的gift${it.giftId}×${it.count}") }
        else walletRecords.filter { it.userId == me.id && it.content == "魅力值兑换" }.map { Triple(it.time, it.amount, "兑换金币") } +
            withdrawals.filter { it.userId == me.id }.map { Triple(it.time, it.amount * charmPerYuan, "提现${it.amount}元") }
        return rows.sortedBy { it.first }.mapIndexed { i, (time, amount, content) ->
            mapOf("id" to i + 1, "type" to if (expenditure) 1 else 0, "amount" to amount, "content" to content, "desc" to "${if (expenditure) "-" else "+"}$amount", "createTime" to time)
        }
    }

    /** Prop records, numbered by the order of the props: props into the user's bag, bought or given (income); props he gave friends (expenditure). */
    private fun propRecords(me: User, expenditure: Boolean): List<Map<String, Any?>> = props.toList().withIndex()
        .filter { (_, p) -> if (expenditure) p.buyerId == me.id && p.ownerId != me.id else p.ownerId == me.id }.map { (i, p) ->
            val (name, _, weekly) = shopProps.getValue(p.equipId)
            val content = when { expenditure -> "赠送${users[p.ownerId]?.nickName}$name"; p.buyerId == me.id -> "购买$name"; else -> "${users[p.buyerId]?.nickName}赠送$name" }
            mapOf("id" to i + 1, "type" to if (expenditure) 1 else 0, "amount" to p.price, "content" to content,
                "desc" to "${if (expenditure) "-" else "+"}${Math.round(p.price * 7.0 / weekly)}天", "createTime" to p.time)
        }

    /** Others' comments on [me]'s posts, newest first, with their post. */
    private fun commentsToMe(me: User): List<Pair<Dynamic, Map<String, Any?>>> = dynamics.filter { it.memberId == me.id }
        .flatMap { d -> d.comments.filter { it["memberId"] != me.id }.map { d to it } }.sortedByDescending { it.second["createTime"] as Long }

    private fun mineGift(slot: Int) = giftPrices.keys.elementAt((slot - 1) % giftPrices.size)

    /** The user's part of the current gold-miner round (SelfMiningPlayingInfo), with the last round's result if he bet in it. */
    private fun miningInfo(me: User): Map<String, Any?> {
        val round = System.currentTimeMillis() / mineRoundMs
        val mine = miningBets.filter { it.userId == me.id && it.round == round }
        val last = miningAwards[round - 1]?.takeIf { miningBets.any { it.userId == me.id && it.round == round - 1 } }
        return mapOf("id" to round, "betTotalAmount" to mine.sumOf { it.amount }, "betStartTime" to round * mineRoundMs, "betEndTime" to round * mineRoundMs + mineBetMs,
            "gameEndTime" to (round + 1) * mineRoundMs, "betInfos" to mine.groupBy { it.awardId }.map { (a, bets) -> mapOf("awardId" to a, "betAmount" to "${bets.sumOf { it.amount }}") },
            "resultDto" to last?.let { mapOf("lastRecordId" to round - 1, "awardIds" to listOf(it), "awardResultMessage" to "上一轮开出gift${mineGift(it)}") })
    }

    private fun cpBetween(a: Int, b: Int): Cp? = cps.find { (it.sponsorId == a && it.targetId == b) || (it.sponsorId == b && it.targetId == a) }

    /** The catalogue's gifts a member has received, with how many of each (PrinoLiaItemInfo). */
    private fun giftWall(memberId: Int): List<Map<String, Any?>> = giftPrices.mapNotNull { (id, price) ->
        gifts.filter { it.receiverId == memberId && it.giftId == id }.sumOf { it.count }.takeIf { it > 0 }
            ?.let { mapOf("giftId" to id, "giftIcon" to "", "giftPrice" to price, "giftName" to "gift$id", "giftGetCount" to it) }
    }

    /** The gift wall by gift type (PrinoLiaInfo): the catalogue is one type, 1, lit by the [lit] gifts of [giftWall]. */
    private fun giftWallTypes(lit: List<Map<String, Any?>>): List<Map<String, Any?>> = listOf(mapOf("giftType" to 1, "giftTypeName" to "礼物",
        "giftTypeTotalCount" to giftPrices.size, "giftTypeGetCount" to lit.size, "giftList" to lit))

    /** Intimacy: the value of the gifts between two members (since the epoch day [sinceDay]). */
    private fun intimacy(a: Int, b: Int, sinceDay: Long = Long.MIN_VALUE): Long =
        gifts.filter { setOf(it.senderId, it.receiverId) == setOf(a, b) && dayOf(it.time) >= sinceDay }.sumOf { it.cost }

    /** Intimacy levels 1 to 15: level n takes 10·n² intimacy. */
    private fun intimacyNeed(level: Int): Long = 10L * level * level

    private fun intimacyLevel(value: Long): Int = (1..15).lastOrNull { value >= intimacyNeed(it) } ?: 0

    /**
     * The private chat's detail with [other] (PrivateDetailBean): the intimacy, its level and what the next level takes, with the
     * cheapest catalogue gift that reaches it; every kind of message may be sent (canSendType 14, the app's own default).
     */
    private fun privateDetail(me: User, other: User): Map<String, Any?> {
        val value = intimacy(me.id, other.id)
        val level = intimacyLevel(value)
        val gap = if (level < 15) intimacyNeed(level + 1) - value else 0L
        val (giftId, price) = giftPrices.entries.sortedBy { it.value }.firstOrNull { it.value >= gap } ?: giftPrices.entries.maxByOrNull { it.value }!!
        return mapOf("memberId" to me.id, "nickName" to other.nickName, "profilePicture" to other.profilePicture, "intimacy" to value, "intimacyLevel" to level,
            "intimacyScore" to level.toFloat(), "nextLevelIntimacy" to gap, "levelDescribe" to "密友等级${level}级",
            "intimacyPercent" to if (level < 15) (value - intimacyNeed(level)) * 100f / (intimacyNeed(level + 1) - intimacyNeed(level)) else 100f,
            "expLevelList" to (1..15).map { mapOf("level" to it, "expValue" to intimacyNeed(it), "levelTitle" to "Lv.$it") },
            "todayAddIntimacy" to intimacy(me.id, other.id, today()), "isCustomerService" to 0, "canSendType" to 14,
            "gift" to mapOf("id" to giftId, "giftPrice" to price, "giftName" to "gift$giftId"))
    }

    companion object {
        /**
         * Starts a server on the loopback address and a free port; point the app at [baseUrl].
         */
        fun start(): BackendServer = BackendServer().apply {
            // An absolute request URI comes to this server as the JVM's HTTP proxy.
            http.createContext("/") { if (it.requestURI.isAbsolute) stored(it) else handle(it) }
            http.createContext("/h5/") { if (it.requestURI.isAbsolute) stored(it) else page(it) }
            http.executor = Executors.newCachedThreadPool()
            http.start()
        }
    }
}
