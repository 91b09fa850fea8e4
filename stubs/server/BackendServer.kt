/*
 * Stand-in for the app's backend, which cannot be had here. A small HTTP server on the JDK's own
 * com.sun.net.httpserver, bound to the loopback address on a port chosen when it starts. It keeps
 * users, sessions and the records the jobs change in memory and answers each path the API object
 * (app.api.AppApi) and Requester send with the envelope {code, message, data, serverTime}, built
 * from what the request carries: the form/query params and the x-auth-token header.
 * A login by phone finds or makes that user; a follow changes the relation; a gift lowers the
 * sender's balance; a recharge or purchase makes an order that stays unpaid.
 */
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class BackendServer private constructor() {

    class User(val id: Int, val phone: String) {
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

    class GiftRecord(val senderId: Int, val receiverId: Int, val giftId: Int, val count: Int, val cost: Long)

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

    /** Gift catalogue: id to price. */
    private val giftPrices = mapOf(1 to 1L, 2 to 10L, 3 to 99L, 4 to 520L)

    val orders: MutableList<Order> = java.util.Collections.synchronizedList(ArrayList())
    val gifts: MutableList<GiftRecord> = java.util.Collections.synchronizedList(ArrayList())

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
        "fetchGiftList", "fetchBagGiftList" -> ok(giftPrices.map { (id, price) -> mapOf("id" to id, "giftPrice" to price, "giftName" to "gift$id") })
        "sendGiftRequest", "sendGiftApi", "sendGiftWithReferApi", "sendGiftToMembersApi", "sendBagGiftToMembersApi" -> sendGift(call)
        "getChargeData" -> withUser(call) { me -> ok(mapOf("balance" to me.balance, "pointsBalance" to 0, "goldBalance" to 0, "coinNum" to 0, "cashBalance" to 0)) }
        "createOrder", "vipApi/buyVip", "giftPack/buyDiscountGiftPack", "alipay/createOrder", "createGiftPackOrder" -> withUser(call) { me ->
            val order = Order(UUID.randomUUID().toString().replace("-", ""), me.id, call.path, HashMap(call.params))
            orders.add(order)
            ok(mapOf("orderNo" to order.orderNo, "body" to "orderNo=${order.orderNo}", "type" to call.path, "payStatus" to 0))
        }
        "notice/member/reportActive" -> ok(mapOf("isCalling" to 0))
        "getStartInitSys" -> ok(mapOf("versionInfoDto" to mapOf("versionNo" to "0"), "pureBagFlag" to 0))
        "getRongToken" -> withUser(call) { me -> ok(io.rong.imlib.RongIMClient.issueToken(me.id.toString())) }
        "sendChatContent" -> withUser(call) { me ->
            // Relays the text to the receiver through the IM service, as the backend does with its server API.
            val targetId = call.params["targetId"].orEmpty()
            if (targetId.toIntOrNull()?.let { users[it] } == null) fail(10001, "用户不存在") else {
                io.rong.imlib.RongIMClient.publishMessage(me.id.toString(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    targetId, targetId, "RC:TxtMsg", io.rong.message.TextMessage.obtain(call.params["content"].orEmpty()).encode())
                ok()
            }
        }
        "charge/getLastOrderInfo" -> withUser(call) { me ->
            val credited = orders.lastOrNull { it.userId == me.id }?.paid == true
            ok(mapOf("balance" to if (credited) me.balance else 0, "feedbackFlag" to 0))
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
        "followNum" to user.following.size,
        "fanNum" to user.fans.size,
        "followFlag" to if (viewer != null && user.id in viewer.following) 1 else 0
    )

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
                ok(mapOf("balance" to me.balance))
            }
        }
    }

    companion object {
        /**
         * Starts a server on the loopback address and a free port; point the app at [baseUrl].
         */
        fun start(): BackendServer = BackendServer().apply {
            http.createContext("/") { handle(it) }
            http.executor = Executors.newCachedThreadPool()
            http.start()
        }
    }
}
