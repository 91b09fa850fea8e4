/*
 * Robolectric tests of posts (dynamics) against BackendServer. Each test logs in, publishes from
 * DynamicPublishActivity, and checks the server's dynamics list and what MineDynamicListActivity,
 * DynamicSquareActivity and DynamicDetailsActivity show. The photo test picks images through
 * pickPhoto and compares them with the server's upload record. Waits use TestBackend.idleUntil,
 * and texts are read from the whole window after moving the looper's clock.
 */
package zyx.unico.sdk.main.dynamic

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.empty
import app.dynamic.DynamicCommentHelper
import com.quaratia.xiaohuanle.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import testing.pickPhoto
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.dynamic.me.MineDynamicListActivity
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity

/** J05: publish a post, see it in my posts and in the feed, praise it and comment on it. */
@RunWith(RobolectricTestRunner::class)
class DynamicJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPublishedPostShowsInMyPostsAndTheFeedAndTakesPraiseAndComments() {
        val me = TestBackend.login(server, "13800000051")
        val publish = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        publish.findViewById<EditText>(R.id.edit_content).setText("今天天气真好")
        click(publish.findViewById(R.id.btn_save))
        assertTrue(TestBackend.idleUntil { publish.isFinishing })
        // single() throws unless exactly one post reached the server.
        assertEquals("今天天气真好", server.dynamics.single().content)

        val mine = Robolectric.buildActivity(MineDynamicListActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { "今天天气真好" in texts(mine) })

        val feed = Robolectric.buildActivity(DynamicSquareActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { "今天天气真好" in texts(feed) })
        val like = feed.findViewById<TextView>(R.id.imgDynamicPopularLike)
        click(like)
        // The like counter is looked up again on each turn because the list can rebind its item
        // views.
        assertTrue(TestBackend.idleUntil { feed.findViewById<TextView>(R.id.imgDynamicPopularLike).text == "1" })
        assertEquals(listOf(me.id), server.dynamics.single().praises)

        click(feed.findViewById(R.id.imgDynamicPopularComment))
        val input = Robolectric.buildActivity(InputActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // With the cursor after the two typed characters, the emoji is inserted at the end.
        val field = input.findViewById<EditText>(R.id.input).apply { setText("好看"); setSelection(2) }
        // The emoji panel shows its pictures; the one picked goes into the comment (Robolectric tracks no focus itself).
        shadowOf(input).setCurrentFocus(field)
        input.findViewById<View>(R.id.inputEmoji).performClick()
        val cells = input.findViewById<RecyclerView>(R.id.emotionListView)
        assertTrue(TestBackend.idleUntil { cells.childCount > 0 })
        // A non-null bitmap shows that the panel's pictures were decoded.
        assertNotNull((cells.getChildAt(0).findViewById<ImageView>(R.id.ivemotion).drawable as BitmapDrawable).bitmap)
        // The cell acts on the ACTION_UP of a touch, so a bare up event picks it.
        cells.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        input.findViewById<View>(R.id.inputSend).performClick()
        assertTrue(TestBackend.idleUntil { feed.findViewById<TextView>(R.id.imgDynamicPopularComment).text == "1" })
        // The comment saved is the typed text followed by one emoji's surrogate pair.
        assertEquals("好看\uD83D\uDE01", server.dynamics.single().comments.single()["commentContent"])
    }

    @Test
    fun aPostWithTwoPhotosIsUploadedPublishedAndItsDetailShowsItsComments() {
        val me = TestBackend.login(server, "13800000053")
        val publish = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        publish.findViewById<EditText>(R.id.edit_content).setText("两张照片")
        val photos = publish.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(2) {
            // Waits for slot 0, then slot 1, to be laid out; each slot opens the photo menu that
            // pickPhoto answers.
            TestBackend.idleUntil { photos.findViewHolderForAdapterPosition(it) != null }
            photos.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            pickPhoto(publish)
        }
        click(publish.findViewById(R.id.btn_save))
        assertTrue(TestBackend.idleUntil { publish.isFinishing })
        val post = server.dynamics.single()
        // The two photos upload side by side, so their uploads are reported in either order.
        assertEquals(server.uploads[me.id]!!.toSet(), post.imgs.toSet())
        assertEquals(2, post.imgs.size)
        // A comment is added through the helper, not the UI, so the detail screen has one to show.
        DynamicCommentHelper.submitComment(null, empty(), post.id, 1, "拍得真好", null)
        assertTrue(TestBackend.idleUntil { post.comments.isNotEmpty() })

        val mine = Robolectric.buildActivity(MineDynamicListActivity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { "两张照片" in texts(mine) })
        // Finds the TextView holding the post's text, then walks up its parents to the first one
        // that takes clicks, which opens the detail.
        click(views(mine.window.decorView).first { it is TextView && it.text == "两张照片" }.let { v -> generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() } })
        val detail = Robolectric.buildActivity(DynamicDetailsActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { "两张照片" in texts(detail) })
        // The comments follow the post with its photos; the user scrolls down to them.
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to position 1 on every turn, since the list may not be filled when the first
        // call is made.
        assertTrue(TestBackend.idleUntil { list.scrollToPosition(1); "拍得真好" in texts(detail) })
    }

    @Test
    fun anEmptyPostIsNotSent() {
        TestBackend.login(server, "13800000052")
        val publish = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        click(publish.findViewById(R.id.btn_save))
        // The condition never holds, so this runs the main looper for one second to let the toast
        // show.
        TestBackend.idleUntil(1_000) { false }
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast())
        assertFalse(publish.isFinishing)
        assertTrue(server.dynamics.isEmpty())
    }

    /** Clicks after the debounce window of setDebouncedClickListener has passed. */
    private fun click(view: View) {
        // Unlike the room tests' click, this does not idle after the tap; callers wait with
        // idleUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return texts(activity.window.decorView)
    }

    /**
     * Lists the view first, then all its descendants depth first.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
