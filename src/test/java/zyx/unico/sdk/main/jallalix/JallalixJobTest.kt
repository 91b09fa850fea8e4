/*
 * Robolectric checks of a female host's chat-up templates: saving through the API, listing them on
 * the settings screen and making one the default, adding one with a picture through
 * AddJallalixActivity, refusing an empty one, opening JallalixDialog from a man's profile, and the
 * free one-key chat-up dialog on a man's home. Each test starts a backend, logs users in (the last
 * login owns the session), creates templates with save, then builds screens from nextStarted and
 * polls. later() is called inside polls so that laid-out-on-frame lists appear. Server state is
 * read from jallaLixes (a list of field maps per user), uploads and signIns.
 */
package zyx.unico.sdk.main.jallalix

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import app.jallalix.JallalixDialog
import app.sign.SignRewardManager
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.TestBackend
import testing.pickPhoto
import zyx.unico.sdk.main.home.click
import zyx.unico.sdk.main.home.host
import zyx.unico.sdk.main.home.later
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.openHome
import zyx.unico.sdk.main.home.shownTexts
import zyx.unico.sdk.main.home.shows
import zyx.unico.sdk.main.home.startBackend
import zyx.unico.sdk.main.jallalix.freev2.FreeJallaLixDialogFragment
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity

/** J32: a host's chat-up templates, saved as the add screen saves them, listed on the settings page, one made the default. */
@RunWith(RobolectricTestRunner::class)
class JallalixJobTest {

    /**
     * Sends a template with the given text through setJallaLix, leaving every other argument
     * fixed. It waits until either callback fires, then returns the failure, or null on success.
     */
    private fun save(server: BackendServer, me: Int, text: String): Throwable? {
        var failure: Throwable? = null
        // Both callbacks set done, so the wait ends on either outcome.
        var done = false
        empty().setJallaLix(0, text, "", "", "", 1, object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) { done = true }
            override fun onFailure(e: Throwable) { failure = e; done = true }
        })
        assertTrue(TestBackend.idleUntil { done })
        return failure
    }

    @Test
    fun aSavedChatUpIsListedAndCanBeMadeTheDefault() {
        val server = startBackend()
        val me = TestBackend.login(server, "13800000323", 2).id
        // The two saves run in this order, which decides their indexes on the server below.
        save(server, me, "你好呀")
        save(server, me, "在吗")
        JallalixSettingsActivity.start(host())
        val screen = Robolectric.buildActivity(JallalixSettingsActivity::class.java, nextStarted()).setup().get()
        // The list is laid out on a frame, so the main looper's clock is let run while waiting.
        assertTrue(TestBackend.idleUntil { later(); shows(screen, "在吗") && shows(screen, "你好呀") })
        // Adapter position 2 is matched to server entry 1, the second one saved, so the list holds
        // one row before the saved entries.
        val row = screen.findViewById<RecyclerView>(R.id.jallalixList).findViewHolderForAdapterPosition(2)!!.itemView
        click(row.findViewById<View>(R.id.checkAndDeleteButton))
        // The tapped entry becomes selected while the other stays 0, so there is only one default.
        assertTrue(TestBackend.idleUntil { server.jallaLixes[me]!![1]["selected"] == 1 })
        assertEquals(0, server.jallaLixes[me]!![0]["selected"])
        // The badge shows only after the list refreshes, so the row is looked up again on every
        // pass.
        assertTrue(TestBackend.idleUntil {
            later()
            screen.findViewById<RecyclerView>(R.id.jallalixList).findViewHolderForAdapterPosition(2)?.itemView
                ?.findViewById<View>(R.id.defaultJallaLix)?.visibility == View.VISIBLE
        })
    }

    @Test
    fun aChatUpWithAPicturePickedOnTheAddScreenIsUploadedSavedAndListed() {
        val server = startBackend()
        val me = TestBackend.login(server, "13800000325", 2).id
        JallalixSettingsActivity.start(host())
        // The controller is kept, not just the activity, so the screen's lifecycle can be driven
        // by hand.
        val settings = Robolectric.buildActivity(JallalixSettingsActivity::class.java, nextStarted()).setup()
        assertTrue(TestBackend.idleUntil { later(); settings.get().findViewById<View>(R.id.addJallaLixButton) != null })
        click(settings.get().findViewById(R.id.addJallaLixButton))
        val add = Robolectric.buildActivity(AddJallalixActivity::class.java, nextStarted()).setup().get()
        // The settings screen is paused and stopped as it would be under the add screen, and
        // restarted later so that it reloads on return.
        settings.pause().stop()
        add.findViewById<EditText>(R.id.content).setText("看看我")
        click(add.findViewById(R.id.addImageOrVideoButton))
        pickPhoto(add)
        val commit = add.findViewById<TextView>(R.id.commitButton)
        // The test takes the commit text turning white as the sign that the picture is ready and
        // committing is possible.
        assertTrue(TestBackend.idleUntil { commit.currentTextColor == Color.WHITE })
        click(commit)
        // The add screen finishing marks the save as done.
        assertTrue(TestBackend.idleUntil { add.isFinishing })
        val saved = server.jallaLixes[me]!!.single()
        assertEquals("看看我", saved["chatContent"])
        // The saved image URL must be exactly her one recorded upload.
        assertEquals(listOf(saved["imgUrl"]), server.uploads[me])
        // Coming back to the settings screen must list the new template.
        settings.restart().resume()
        assertTrue(TestBackend.idleUntil { later(); shows(settings.get(), "看看我") })
    }

    @Test
    fun anEmptyChatUpIsRefused() {
        val server = startBackend()
        val me = TestBackend.login(server, "13800000324", 2).id
        // The refusal must come back as a failure, and nothing may be stored for her.
        assertTrue(save(server, me, "") != null)
        assertTrue(server.jallaLixes[me].isNullOrEmpty())
    }

    @Test
    fun theChatUpButtonOnAMansProfileOpensTheDialogWithHerChatUps() {
        val server = startBackend()
        val him = TestBackend.login(server, "13800000326", 1).id
        // Her login comes after his, so the save and the profile visit run in her session.
        val me = TestBackend.login(server, "13800000327", 2).id
        save(server, me, "你好呀")
        UserInfoActivity.start(host(), him)
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted()).setup().get()
        val button = page.findViewById<View>(R.id.jallaLixButton)
        // The button is awaited because it shows only after the profile has loaded.
        assertTrue(TestBackend.idleUntil { button.isShown })
        click(button)
        // The dialog's list must hold exactly her one template.
        assertTrue(TestBackend.idleUntil {
            (ShadowDialog.getLatestDialog() as? JallalixDialog)?.findViewById<RecyclerView>(R.id.jallalixList)?.adapter?.itemCount == 1
        })
    }

    @Test
    fun aMansHomeOffersTheFreeOneKeyChatUpToTheWomenHeMayGreet() {
        val server = startBackend()
        // A woman with a nickname is created first, and his later login then owns the session.
        server.user(TestBackend.login(server, "13800000328", 2).id)!!.nickName = "Lily"
        val me = TestBackend.login(server, "13800000329", 1).id
        // Signed in today already, the start-up queue goes on from the sign step to the chat-up dialog.
        SignRewardManager.requestSign()
        // The home is opened only once the server has recorded his sign-in.
        check(TestBackend.idleUntil { server.signIns[me] != null })
        val index = openHome(server, "13800000329", 1)
        // Exactly one free chat-up dialog must exist, showing her nickname with a visible send
        // button carrying the expected label.
        assertTrue(TestBackend.idleUntil {
            later()
            val dialog = index.supportFragmentManager.fragments.filterIsInstance<FreeJallaLixDialogFragment>().singleOrNull()?.view
            dialog != null && "Lily" in shownTexts(dialog) && dialog.findViewById<TextView>(R.id.send1).let { it.isShown && it.text.toString() == "免费搭讪" }
        })
    }
}
