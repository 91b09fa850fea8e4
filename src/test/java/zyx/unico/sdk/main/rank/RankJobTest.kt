/*
 * Tests of the rank screen. They make real gift sends through the app's API client against the
 * test backend, then open RankActivity through its launcher. Each list is read in two ways: from
 * the RankAdapter's data and from the texts it draws. A fresh server is started before each test
 * and stopped after it. Rank type 1 is checked for receivers and type 2 for the sender, and the
 * tab titles 魅力榜 and 财富榜 are expected on screen. One test binds a RankMemberHolder directly and
 * checks the member id that a tap hands to the adapter's listener.
 */
package zyx.unico.sdk.main.rank

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.api.RequestHolder
import app.api.empty
import app.rank.RankAdapter
import app.rank.RankMemberHolder
import app.registry.ProviderRegistry
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.RankUserInfo
import com.quaratia.xiaohuanle.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.rank.RankActivity.Companion.startRankActivity

/** J24: the rank screen shows users ordered by the gifts the server recorded. */
@RunWith(RobolectricTestRunner::class)
class RankJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Two receivers and one sender, named on the server; the sender gives gift 2 (10) to one and gift 3 (99) to the other. */
    private fun sendGifts(): RankActivity {
        val low = TestBackend.login(server, "13800002401", 2).id
        val high = TestBackend.login(server, "13800002402", 2).id
        val sender = TestBackend.login(server, "13800002403", 1).id
        server.user(low)!!.nickName = "小蓝"
        server.user(high)!!.nickName = "小红"
        server.user(sender)!!.nickName = "大方"
        // 109 is 10 + 99, the price of both gifts, so neither send is refused for lack of balance.
        server.credit(sender, 109)
        var sent = 0
        // Gift 2 goes to low and gift 3 to high.
        for ((giftId, to) in listOf(2 to low, 3 to high)) {
            empty().sendGiftRequest(1, giftId, to, 0, "rank", object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) { sent++ }
            })
        }
        // Both sends must succeed before the screen opens, or its lists could load before the
        // gifts are recorded.
        assertTrue(TestBackend.idleUntil { sent == 2 })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.startRankActivity()
        // The launcher only queues an intent, so the screen is built from that intent here.
        return Robolectric.buildActivity(RankActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    @Test
    fun theCharmListShowsReceiversOrderedByWhatTheyReceived() {
        val screen = sendGifts()
        // 小红 received 99 and 小蓝 10, so 小红 must lead type 1.
        assertTrue(TestBackend.idleUntil { ranked(screen, 1) == listOf("小红", "小蓝") })
        // This checks the drawn text as well as the adapter data, matching by prefix rather than
        // equality.
        assertTrue(page(screen, 1).any { it.startsWith("小红") })
        assertTrue("魅力榜" in texts(screen) && "财富榜" in texts(screen))
    }

    @Test
    fun theWealthTabRanksTheSenderAndNotTheReceivers() {
        val screen = sendGifts()
        assertTrue(TestBackend.idleUntil { "财富榜" in texts(screen) })
        // The second page is selected before type 2 is read.
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // The sender alone is ranked in type 2; neither receiver appears.
        assertTrue(TestBackend.idleUntil { ranked(screen, 2) == listOf("大方") })
        assertTrue(page(screen, 2).any { it.startsWith("大方") })
    }

    @Test
    fun tappingTheTopEntryOfTheFengyunRankOpensThatMember() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = RankAdapter()
        var opened: Any? = null
        // Only the "adapter_item_clicked" key records its value.
        adapter.itemListener = { key, value -> if (key == "adapter_item_clicked") opened = value }
        // The holder for the top-entry view type is created outside any list, with a plain
        // FrameLayout as its parent.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), ProviderRegistry.rankMemberTopType) as RankMemberHolder
        // memberId 7 is the value a click on this entry must hand on.
        holder.bindItem(RankUserInfo(totalCharm = 99, charmDifference = null, charmDifferenceDesc = null, ranking = 1, awardGift = null, memberId = 7,
            nickName = "小红", gender = 2, profilePicture = "", age = 20, roomNo = null, memberLevel = 0, backgroundUrl = "", vipFlag = 0, headframeUrl = null), 0)
        // Past the click debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        holder.binding.item.performClick()
        // The listener received the bound member's id, 7, rather than the row's position.
        assertEquals(7, opened)
    }

    /** The nicknames in the first (today's) list of rank type [typeId], in the order the list holds them. */
    private fun ranked(screen: RankActivity, typeId: Int): List<String?> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // While the fragment or its view is not there yet, this returns an empty list, so an
        // idleUntil wait keeps polling.
        val view = screen.supportFragmentManager.fragments.filterIsInstance<RankFragment>().firstOrNull { it.typeId == typeId }?.view ?: return emptyList()
        val list = views(view).filterIsInstance<RecyclerView>().firstNotNullOfOrNull { it.adapter as? RankAdapter } ?: return emptyList()
        // Items whose extra is not a RankUserInfo are dropped, and a null nickname is dropped too.
        return list.currentList.orEmpty().mapNotNull { (it?.extra as? RankUserInfo)?.nickName }
    }

    /** The texts of the page of rank type [typeId]. */
    private fun page(screen: RankActivity, typeId: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val view = screen.supportFragmentManager.fragments.filterIsInstance<RankFragment>().firstOrNull { it.typeId == typeId }?.view ?: return emptyList()
        return views(view).filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * The view itself comes first, then every descendant in depth-first order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
