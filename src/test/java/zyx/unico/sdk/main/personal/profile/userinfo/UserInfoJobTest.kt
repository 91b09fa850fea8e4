/*
 * Opens another user's profile the way the app does: it calls UserInfoActivity.start on the host
 * activity, then builds the activity from the intent that start recorded. The tests then check the
 * page and the server together. Each test starts its own server and logs users in one after
 * another. The last login is the viewer, so the order of the login calls decides whose page it is
 * and who acts. The third login argument is 1 for a man and 2 for a woman, as the test names show.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftManager
import app.video.edit.VideoEditViewModel
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.home.host
import zyx.unico.sdk.main.home.startBackend
import zyx.unico.sdk.main.home.click
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.shows
import zyx.unico.sdk.main.letter.privatechat.LetterBgSetActivity
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity

/** J27: another user's profile page, opened as the app opens it, with her videos, and its follow button. */
@RunWith(RobolectricTestRunner::class)
class UserInfoJobTest {

    /**
     * Going through start rather than a hand-made intent gives the page the extras start puts in
     * for memberId.
     */
    private fun openProfile(server: BackendServer, memberId: Int): UserInfoActivity {
        UserInfoActivity.start(host(), memberId)
        return Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted()).setup().get()
    }

    @Test
    fun followOnAProfileMakesTheViewerHerFan() {
        val server = startBackend()
        val her = TestBackend.login(server, "13800000271", 2)
        server.user(her.id)!!.nickName = "Lily"
        // She adds a video as her video screen submits an uploaded one; her profile lists it.
        val videos = VideoEditViewModel()
        VideoEditViewModel.uploadVideo(720, 1280, 0, videos, "v/lily.mp4")
        assertTrue(TestBackend.idleUntil { videos.videoCount.value == 1 })
        val me = TestBackend.login(server, "13800000272", 1)
        val page = openProfile(server, her.id)
        assertTrue(TestBackend.idleUntil { shows(page, "Lily") })
        assertTrue(TestBackend.idleUntil { page.findViewById<RecyclerView>(R.id.videos).adapter?.itemCount == 1 })
        // Opening the page records a visit, not a follow.
        assertTrue(TestBackend.idleUntil { server.visits[her.id]?.containsKey(me.id) == true })
        // Visiting alone does not add the viewer to her fans.
        assertFalse(me.id in server.user(her.id)!!.fans)
        click(page.findViewById<View>(R.id.layFollow))
        // A follow must show on both sides: in her fans and in the viewer's following.
        assertTrue(TestBackend.idleUntil { me.id in server.user(her.id)!!.fans && her.id in server.user(me.id)!!.following })
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.followText).text.toString() == "已关注" })
    }

    @Test
    fun aSecondPressUnfollows() {
        val server = startBackend()
        val her = TestBackend.login(server, "13800000273", 2)
        val me = TestBackend.login(server, "13800000274", 1)
        val page = openProfile(server, her.id)
        val follow = page.findViewById<View>(R.id.layFollow)
        // The page shows the follow button only after loading; on one's own page it stays gone.
        assertTrue(TestBackend.idleUntil { follow.visibility == View.VISIBLE })
        click(follow)
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.followText).text.toString() == "已关注" })
        click(follow)
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.followText).text.toString() == "关注" })
        // After the second press the server no longer lists the viewer among her fans.
        assertFalse(me.id in server.user(her.id)!!.fans)
    }

    @Test
    fun onesOwnProfileOffersNoFollowAndRecordsNoVisit() {
        val server = startBackend()
        val me = TestBackend.login(server, "13800000275", 1)
        server.user(me.id)!!.nickName = "Ming"
        val page = openProfile(server, me.id)
        assertTrue(TestBackend.idleUntil { shows(page, "Ming") })
        assertEquals(View.GONE, page.findViewById<View>(R.id.layFollow).visibility)
        assertEquals(null, server.visits[me.id])
    }

    @Test
    fun aWomanOpensTheChatBackgroundsFromAProfilesMenu() {
        val server = startBackend()
        // He logs in first and the woman second, so she is the viewer of his page.
        val him = TestBackend.login(server, "13800000276", 1)
        TestBackend.login(server, "13800000277", 2)
        val page = openProfile(server, him.id)
        val more = page.findViewById<View>(R.id.imgv_more)
        assertTrue(TestBackend.idleUntil { more.isShown })
        click(more)
        // Searches the dialog's views depth first and returns the parent of the first text view
        // whose text starts with the menu label, which is the row that takes the click.
        fun item(v: View): View? = if (v is TextView && v.text.startsWith("设置聊天背景")) v.parent as View
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { item(g.getChildAt(it)) } }
        click(item(ShadowDialog.getLatestDialog().window!!.decorView)!!)
        val backgrounds = Robolectric.buildActivity(LetterBgSetActivity::class.java, nextStarted()).setup().get()
        assertTrue(TestBackend.idleUntil { backgrounds.findViewById<RecyclerView>(R.id.photoRecyclerView).adapter?.itemCount == 3 })
    }

    @Test
    fun herGiftCountOpensHerGiftWallWithTheGiftSheReceivedLit() {
        val server = startBackend()
        val her = TestBackend.login(server, "13800000276", 2)
        val me = TestBackend.login(server, "13800000277", 1)
        // The credit goes to the sender, who is logged in when the gift is sent.
        server.credit(me.id, 100)
        GiftManager.sendGiftWithRefer(1, her.id, GiftListBean(id = 2), 1) {}
        // check, not assert: if the gift never reaches the server, this precondition fails with
        // IllegalStateException.
        check(TestBackend.idleUntil { server.gifts.any { it.receiverId == her.id } })
        val page = openProfile(server, her.id)
        val giftCount = page.findViewById<View>(R.id.giftCountDesc)
        assertTrue(TestBackend.idleUntil { giftCount.isShown })
        click(giftCount)
        val wall = Robolectric.buildActivity(PrinoLiaDetailActivity::class.java, nextStarted()).setup().get()
        assertTrue(TestBackend.idleUntil { shows(wall, "点亮1/4") && shows(wall, "gift2") })
        // Her gift is lit: its count shows in white, not the grey of a gift she lacks.
        val count = ArrayList<View>().also { wall.window.decorView.findViewsWithText(it, "x1", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertEquals(0xFFFFFFFF.toInt(), count.currentTextColor)
    }
}
