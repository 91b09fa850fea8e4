/*
 * Extends the RongIM conversation list with its own adapter, system-message entries and filtered
 * results. The Factory stores one flag in arguments, read lazily as withGroup, that decides
 * whether the list header carries the system view. onViewCreated points the base fragment at a
 * URI, builds the header, places a second system view into the empty-state layout and wires
 * LiveData observers: the last message feeds both system views and a return to the foreground
 * redraws the adapter. getConversationList wraps the base callback in ConversationListCallback,
 * which drops system targets and, in pure mode, also older conversations, removing them through
 * RongIM.
 */
package zyx.unico.sdk.main.letter.conversationlist

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.chat3.RongIMManager
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.message.ConversationAdapter
import app.message.LastMessageHolder
import com.quaratia.xiaohuanle.R
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.fragment.IHistoryDataResultCallback
import io.rong.imkit.widget.adapter.ConversationListAdapter
import io.rong.imlib.model.Conversation
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.letter.conversationlist.system.LetterQuickMatchMessageView
import zyx.unico.sdk.main.letter.conversationlist.system.LetterSystemMessageView
import zyx.unico.sdk.tools.Util

class MessageListFragment : ConversationListFragment() {

    companion object {
        val factory = Factory()
    }

    class Factory {

        /**
         * withSys is saved under the key "withGroup"; the default true puts the system view in the
         * header.
         */
        fun create(withSys: Boolean = true): MessageListFragment {
            return MessageListFragment().apply {
                arguments = Bundle().apply { putBoolean("withGroup", withSys) }
            }
        }

    }

    /**
     * Null when arguments are absent; the check in onViewCreated uses == true, so null behaves
     * like false.
     */
    private val withGroup : Boolean? by lazy {
        arguments?.getBoolean("withGroup")
    }

    /**
     * Two instances are needed because a view can have only one parent: this one goes in the list
     * header, the other in the empty-state layout.
     */
    private val headerSystemView: LetterSystemMessageView by lazy {
        LetterSystemMessageView(requireContext())
    }
    private val emptySystemView: LetterSystemMessageView by lazy {
        LetterSystemMessageView(requireContext())
    }
    private var messageAdapter: ConversationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResolveAdapter(context: Context): ConversationListAdapter {
        // Created once per fragment instance and returned on later calls, so the foreground
        // observer redraws the same adapter the list uses.
        if (messageAdapter == null) messageAdapter = ConversationAdapter(context)
        return messageAdapter!!
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        LastMessageHolder.subscribeLastMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUri(
            Uri.parse("rong://${Util.appContext.packageName}")
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(
                    Conversation.ConversationType.PRIVATE.getName(),
                    "false"
                )
                .build()
        )

        App.getInstance().getAppIsBackground().observe(viewLifecycleOwner) {
            // Only the switch to foreground (false) triggers a redraw; going to the background
            // does nothing.
            if (!it) messageAdapter?.notifyDataSetChanged()
        }

        LastMessageHolder.lastMessages.observe(viewLifecycleOwner) {
            headerSystemView.bindLastMessage(it, "")
            emptySystemView.bindLastMessage(it, "")
        }

        findViewById<ListView>(view, R.id.rc_list).run {
            val header = MessageListHeaderLayout(view.context)
            if (withGroup==true){
                (headerSystemView.parent as ViewGroup?)?.removeView(headerSystemView)
                header.addView(headerSystemView)
            }
            // The quick-match entry needs both the config flag and gender equal to 1; the header
            // is added even when it has no children.
            if (AppConfig.instance.isMessageQuickMatchEnabled && Util.getSelfUserInfo().gender == 1) header.addView(LetterQuickMatchMessageView(requireContext()))
            addHeaderView(header)
        }
        (emptySystemView.parent as ViewGroup?)?.removeView(emptySystemView)
        // If the layout has no laySysInEmpty, the empty-state system view is simply not shown.
        view.findViewById<ViewGroup>(R.id.laySysInEmpty)?.addView(emptySystemView)
        val conversationType = Conversation.ConversationType.PRIVATE
        val providerTag = "1"
        RongIMManager.clearUnread(conversationType, providerTag)
    }

    override fun getConversationList(
        conversationTypes: Array<out Conversation.ConversationType>?,
        callback: IHistoryDataResultCallback<MutableList<Conversation>>?,
        isLoadMore: Boolean,
    ) {
        // The base fragment's callback is wrapped so every result is filtered before the list sees
        // it.
        super.getConversationList(conversationTypes, ConversationListCallback(callback), isLoadMore)
    }

    class ConversationListCallback(
        private val callback: IHistoryDataResultCallback<MutableList<Conversation>>?
    ) : IHistoryDataResultCallback<MutableList<Conversation>> {

        /**
         * Outside pure mode, or for a null or empty list, only system target IDs are dropped and
         * nothing is removed; a null list stays null.
         */
        override fun onResult(newList: MutableList<Conversation>?) {
            if (ApiHostRouter.getIsDebug()) {
                Log.d("MessageListFragment", "list: ${newList?.joinToString { it.targetId + "," }}")
            }
            // In pure mode, only conversations whose latest message was sent after launchTime
            // and that are not small rooms are shown. Null or empty lists take the else branch.
            if (LaunchChecker.instance.isPureMode() && newList?.isEmpty() == false) {
                // Example: with a launch time of 1000, a conversation sent at 900 is hidden and
                // removed, while one sent at 1500 to a non-system target is kept.
                val oldList = newList.filter {
                    val messageTime = it.sentTime
                    messageTime > App.getInstance().getLaunchTime() && !RongIMManager.isSystemTargetId(it.targetId)
                }.toMutableList()
                callback?.onResult(oldList)
                // Every conversation left out, system targets included, is removed through RongIM
                // rather than just hidden; contains relies on Conversation equality.
                newList.filter { !oldList.contains(it) }.forEach {
                    RongIM.getInstance().removeConversation(it.conversationType, it.targetId, null)
                }
            } else callback?.onResult(newList?.filter { !RongIMManager.isSystemTargetId(it.targetId) }?.toMutableList())
        }

        override fun onError() {
            // Errors are passed straight through; nothing happens if no callback was given.
            callback?.onError()
        }

    }

}
