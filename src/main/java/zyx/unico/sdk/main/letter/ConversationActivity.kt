/*
 * Shows one chat, with a user or a group, chosen by the launch URI. The target id and conversation
 * type are read lazily from the intent data. For users, the view model loads user info and the
 * first result swaps in a ConversationFragment; groups get the fragment at once. The image and
 * video pickers are registered during onCreate and published through companion fields for other
 * code, then cleared on destroy. Companion helpers start conversations, build launch intents and
 * refresh a resumed chat.
 */
package zyx.unico.sdk.main.letter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.api.fromActivity
import app.api.sendAppData
import app.ui.binding.ChatFrameBinding
import app.chat3.PrivateChatSender
import app.core.ActivityStack
import app.viewmodel.GiftCallback
import com.quaratia.xiaohuanle.R
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation.ConversationType
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class ConversationActivity : PureBaseActivity() {

    //region appData
    fun handleAppData(intent: Intent?) {
        val appData = intent?.getStringExtra("appData")
        // Runs on creation and on every new intent; a null or empty extra is skipped.
        if (appData != null && appData.isNotEmpty()) sendAppData(fromActivity(), appData)
    }
    //endregion

    //region binding
    private val bindingHolder = lazy { ChatFrameBinding.inflate(layoutInflater) }
    private val binding by bindingHolder
    //endregion

    //region targetId
    private val targetIdHolder = lazy {
        var userId = 0
        // Any failure, such as no data, no parameter or a non-numeric value, leaves 0.
        // validateLaunchState then treats 0 as invalid and finishes.
        try { userId = intent.data!!.getQueryParameter("targetId")!!.toInt() } catch (_: Throwable) {}
        userId
    }
    val targetId by targetIdHolder
    //endregion

    //region typeName
    private val typeNameHolder = lazy { intent.data!!.lastPathSegment!!.uppercase(Locale.US) }
    private val typeName: String by typeNameHolder
    //endregion

    //region conversationType
    private val conversationTypeHolder = lazy { ConversationType.valueOf(typeName) }
    private val conversationType by conversationTypeHolder
    //endregion

    private val viewModelHolder = viewModels<GiftCallback>()
    private val viewModel by viewModelHolder

    private val imageLauncherHolder = lazy {
        // Allows up to 9 images. A null or empty result, as on cancel, sends nothing.
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9)) {
            if (!it.isNullOrEmpty()) {
                val paths = it.map { uri -> Util.getFilePathFromUri(uri, this) ?: "" }
                PrivateChatSender.sendImages(1, targetId, paths.map { path -> PrivateChatSender.ImageSelection(0, path, 0) })
            }
        }
    }
    private val imageLauncher by imageLauncherHolder

    private val videoLauncherHolder = lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Sends only on RESULT_OK with data that carries a VideoBean under "video"; other
            // results are ignored.
            if (it?.resultCode == RESULT_OK && it.data != null) {
                val data = it.data!!
                val video = data.getSerializableExtra("video") as? VideoBean
                if (video != null) PrivateChatSender.sendVideo(targetId, PrivateChatSender.VideoSelection(video.id, video.type, video.videoUrl!!, video.width, video.height))
            }
        }
    }
    private val videoLauncher by videoLauncherHolder

    /**
     * Keeps the fragment from being committed more than once, even if userInfo emits again.
     */
    private var fragmentShown = false

    override fun onBackPressed() {
        this.hideKeyboard()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the target so validateLaunchState can tell that this instance is being recreated.
        outState.putInt("saveUserId", targetId)
    }

    /**
     * The quick dialog is closed before super.onCreate, so it is gone before this chat sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 关闭快速对话框（如有）
        ActivityStack.getInstance().finishActivities(QuickChatDialogActivity::class.java)

        super.onCreate(savedInstanceState)
        // Stops before any launcher or layout setup when the state is rejected.
        if (!validateLaunchState(savedInstanceState)) return
        handleAppData(intent)
        // Reading the lazy values runs registerForActivityResult inside onCreate. AndroidX
        // requires registration before the activity is STARTED, so a first use after that would
        // throw IllegalStateException.
        videoLauncher.toString()
        imageLauncher.toString()
        activeImageLauncher = imageLauncher
        activeVideoLauncher = videoLauncher
        setContentView(binding.root)

        ViewExtensions.statusBarHeightCache.observe(this) {
            // Half the cached status bar height goes on every side, so 48 gives 24 px of padding.
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }
        binding.back.setDebouncedClickListener { onBackPressed() }
        binding.titlePart.isVisible = true
        viewModel.userInfo.observe(this) {
            // A null tpFlag is passed as 0. Only the first emission has an effect, because of
            // fragmentShown.
            showConversation(it.tpFlag ?: 0)
        }
        // A group (family) id is no user: its chat is attached at once, without a user to load.
        if (conversationType == ConversationType.GROUP) showConversation(0) else viewModel.setMemberId(targetId)
    }

    private fun showConversation(tpFlag: Int) {
        if (!fragmentShown) {
            fragmentShown = true
            // The fragment takes over the screen, so the placeholder title and back handler are
            // removed.
            binding.back.setOnClickListener(null)
            binding.titlePart.isGone = true
            supportFragmentManager.beginTransaction().replace(R.id.frame, ConversationFragment.newInstance(targetId, typeName, tpFlag)).commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only appData is forwarded. The chat target stays the one read at creation, because
        // targetId is cached after its first read.
        handleAppData(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion references are cleared while they still belong to this activity, so they
        // do not outlive it.
        if (imageLauncherHolder.isInitialized() && activeImageLauncher === imageLauncher) activeImageLauncher = null
        // The identity check leaves the fields alone when a newer chat activity has already
        // replaced them.
        if (videoLauncherHolder.isInitialized() && activeVideoLauncher === videoLauncher) activeVideoLauncher = null
    }

    fun validateLaunchState(savedInstanceState: Bundle?): Boolean {
        // A restored instance with a positive saved id is finished, but the method still goes on
        // and returns by targetId.
        if (savedInstanceState != null && savedInstanceState.getInt("saveUserId", -1) > 0) finish()
        // 关闭多余的聊天界面
        ActivityStack.getInstance().getActivitiesByClass(ConversationActivity::class.java).apply {
            // The last two entries are kept. With 4 instances, end is 2, so indices 0 and 1 are
            // finished; with 2 or fewer, nothing is.
            val end = this.size - 2
            if (end > 0) for (i in 0 until end) this[i].finishAfterTransition()
        }
        // A target of 0 finishes the activity and returns false, so onCreate stops before setting
        // content.
        return if (targetId == 0) {
            finish()
            false
        } else true
    }

    companion object {
        val conversationMembers = HashMap<Int, HashSet<Int>>()
        /**
         * The setters are private, so only this activity assigns these fields.
         */
        var activeImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
            private set
        var activeVideoLauncher: ActivityResultLauncher<Intent>? = null
            private set

        fun startConversation(context: Context?, memberId: Int?, title: String?, from: String = "") {
            if (context == null) return
            // A null context or a null or zero memberId does nothing. Otherwise RongIM opens a
            // private chat with "from" in the bundle.
            if (memberId != null && memberId != 0) {
                val bundle = Bundle()
                bundle.putString("from", from)
                RongIM.getInstance().startConversation(context, ConversationType.PRIVATE, memberId.toString(), title, bundle)
            }
        }

        fun buildConversationIntent(context: Context, conversationType: ConversationType, targetId: Int?, title: String, appData: String): Intent? {
            if (targetId != null && targetId > 0) {
                val bundle = Bundle()
                val builder = Uri.parse("rong://" + context.applicationInfo.processName).buildUpon()
                val uri = builder.appendPath("conversation").appendPath(conversationType.getName().lowercase(Locale.US)).appendQueryParameter("targetId", targetId.toString()).appendQueryParameter("title", title).build()
                return Intent(Intent.ACTION_VIEW, uri).also {
                    // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity
                    // context.
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.putExtras(bundle)
                    it.putExtra("appData", appData)
                }
            }
            // Returned when targetId is null, zero or negative.
            return null
        }

        fun refreshFragment(tag: Int, activity: ConversationActivity?) {
            // 当前activity在resume状态
            if (activity != null && activity.lifecycle.currentState == Lifecycle.State.RESUMED) {

                // 并且已经进入fragment状态
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame) as ConversationFragment?
                if (fragment != null) {
                    // Reached only when the activity is resumed and the fragment already sits in
                    // R.id.frame; otherwise the call does nothing.
                    fragment.handleChatTarget(tag)
                }
            }
        }

        fun openConversation(context: Context?, targetId: Int?, inviteFlag: Int = 0) {}
    }
}
