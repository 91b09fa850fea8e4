/*
 * Shows a centered dialog listing the user's saved chat-up entries for one member, and posts the
 * chosen entry, or a default one, to "privateChat/anchorJallaLix". The list is shown first from a
 * JSON cache in prefs keyed by the signed-in user's id, then replaced by the server list from
 * requestJallaLixList; a local broadcast "actionJallalixDataChanged" triggers a reload. Callers
 * open it with showWithMemberId, which sets the member id and result callback, binds press effects
 * and registers the receiver; dismiss undoes all of this and cancels requests tagged with the
 * dialog. Each post result is passed to JallaLixManager, and the callback gets true when the chat
 * went through and false otherwise.
 */
package app.jallalix

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.media.AppLogAnalytics
import app.media.PressEffect
import app.ui.binding.JallaLixDialogBinding
import app.ui.binding.JallalixListItemBinding
import app.ui.loading.LoadingDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrolix.requester.Requester
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.JallalixBean
import zyx.unico.sdk.bean.RandomJallaLix
import zyx.unico.sdk.main.jallalix.JallalixSettingsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("NotifyDataSetChanged")
class JallalixDialog(context: Context, private val chatSource: Int) : AppCompatDialog(context, 0) {

    /**
     * Target member for every post (chatMemberId) and for JallaLixManager calls; stays 0 until
     * showWithMemberId sets it.
     */
    var memberId = 0

    /**
     * Set before the first default post; while true, requestAnchorJallaLix returns without
     * posting, so only sendJallaLix can post again on this instance.
     */
    private var requesting = false

    /**
     * Inflated without a parent; its root becomes the content view in init and both list and empty
     * layout live inside it.
     */
    private val binding = JallaLixDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Lazy so the loading dialog is only built the first time sendJallaLix shows it.
     */
    private val dialogLazy = lazy {
        LoadingDialog.Builder(context)
            .setCancelable(false)
            .build()
    }

    private val dialogInstance: LoadingDialog
        get() = dialogLazy.value

    /**
     * Reloads the list from the server on each broadcast; registered in showWithMemberId and
     * unregistered in dismiss.
     */
    private val jallaLixReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            loadChatUps()
        }
    }

    /**
     * Backing list for JallalixAdapter; replaced as a whole by the cache or the server result, and
     * read by index from both binding and click handling.
     */
    private val chatUps = ArrayList<JallalixBean>()

    /**
     * Receives true after a successful post (code 0, 20003, or 20011) and false on other codes or
     * when settings is opened; dismiss swaps it for a no-op, so responses that arrive after
     * dismissal report nothing.
     */
    private var callback: (anchorClose: Boolean) -> Unit = {}

    /**
     * initButtons has to run before the cache block, because that block calls the adapter through
     * !! and the adapter is only set in initButtons.
     */
    init {
        setupWindow()
        setContentView(binding.root)
        initButtons()

        // Key is per signed-in user, e.g. id 42 gives "chat_up_list_42"; loadChatUps writes the
        // same key, so the cached list can show before the network result arrives.
        Util.readStringPref("chat_up_list_${Util.getSelfUserInfo().id}").let {
            if(it.isNullOrEmpty()){
                return@let
            }
            // A cache that fails to parse is ignored: the list stays empty and the empty layout
            // keeps its inflated visibility.
            try {
                chatUps.addAll(Gson().fromJson(it, object : TypeToken<ArrayList<JallalixBean>>() {}.type))
                binding.jallalixList.adapter!!.notifyDataSetChanged()
                if (chatUps.isNotEmpty()) {
                    binding.emptyLayout.visibility = View.GONE
                } else {
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            } catch (ignore: Throwable) {
            }
        }
        // Also called in showWithMemberId, so a dialog built and then shown fetches the list
        // twice.
        loadChatUps()
    }


    private fun initButtons() {
        binding.jallalixList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.jallalixList.adapter = JallalixAdapter()

        // The settings and empty-settings buttons act the same. The callback is invoked before
        // dismiss because dismiss replaces it with a no-op.
        binding.settingsButton.setDebouncedClickListener {
            JallalixSettingsActivity.start(context)
            callback.invoke(false)
            dismiss()
        }

        // Closing reports nothing to the caller, since dismiss clears the callback without
        // invoking it.
        binding.emptyCloseButton.setDebouncedClickListener {
            dismiss()
        }

        binding.emptySettingsButton.setDebouncedClickListener {
            JallalixSettingsActivity.start(context)
            callback.invoke(false)
            dismiss()
        }

    }


    /**
     * Tears down what showWithMemberId set up; also called by sendJallaLix after every response.
     */
    override fun dismiss() {
        super.dismiss()
        // Cancels only requests posted with this dialog as their tag, meaning both anchorJallaLix
        // posts.
        Requester.cancelAll(this)
        
        LocalBroadcastManager.getInstance(context).unregisterReceiver(jallaLixReceiver)
        // Mirrors the PressEffect.bind call in showWithMemberId on the same three buttons.
        PressEffect.unbind(
            binding.settingsButton,
            binding.emptyCloseButton,
            binding.emptySettingsButton
        )
        callback = {}
    }


    /**
     * Posts with isDefault=1 and no jallaLixId; loadChatUps calls it when the server list comes
     * back empty.
     */
    fun requestAnchorJallaLix(){
        if(requesting){
            return
        }
        requesting = true
        // Tagged with this dialog so Requester.cancelAll in dismiss cancels it.
        Requester
            .post("privateChat/anchorJallaLix", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("isDefault", 1)
            .addParam("chatMemberId", memberId)
            .start(BaseResponseBean::class.java) {
                // Codes 0 and 20003 share one path: only 0 logs the analytics event and shows the
                // fixed toast, while 20003 shows the server's message. Both schedule removal for
                // memberId and report true.
                when (it.parsedData.code) {
                    0, 20003 -> {
                        if(it.parsedData.code==0){
                            AppLogAnalytics.shared.trackEvent("jallalix", HashMap<String, String>().apply {
                                put("gender",Util.getSelfUserInfo().gender.toString())
                                put("chatSource",chatSource.toString())
                            })
                            Util.showToast("聊天成功~")
                        } else{
                            Util.showToast(it.parsedData.message)
                        }
                        JallaLixManager.instance.scheduleRemoval(memberId)
                        callback.invoke(true)
                    }
                    // On success the bean is built from the random response with defaults for
                    // nulls (content "", chatType 0, jallaLixId 0) and passed to JallaLixManager
                    // with the original code 20011. The callback fires only inside onSuccess.
                    20011 -> {
                        //返回20011时改发随机话术
                        empty().requestRandomJallaLix(object : RequestHolder<RandomJallaLix>(){
                            override fun onSuccess(t: RandomJallaLix) {
                                Util.showToast("聊天成功~")
                                JallaLixManager.instance.handleJallaLixCode(
                                    it.parsedData.code,
                                    memberId,
                                    JallalixBean(
                                        chatContent = t.chatContent.orEmpty(),
                                        chatType = t.chatType?:0,
                                        jallaLixId = t.jallaLixId?:0
                                    )
                                )
                                JallaLixManager.instance.scheduleRemoval(memberId)
                                callback.invoke(true)
                            }
                        })
                    }
                    // Shows the onlineInvisibleEnableToast string and reports false.
                    4029 -> {
                        Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                        callback.invoke(false)
                    }
                    else -> {
                        callback.invoke(false)
                    }
                }
            }
    }


    /**
     * Unlike requestAnchorJallaLix, this posts the chosen jallaLixId and no isDefault flag.
     */
    private fun sendJallaLix(bean: JallalixBean) {
        // The loading dialog is shown through Util.runSafely here and hidden the same way once a
        // response arrives.
        Util.runSafely {
            dialogInstance.show()
        }
        // There is no requesting guard here, so each tap on a send button posts again.
        Requester
            .post("privateChat/anchorJallaLix", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("chatMemberId", memberId)
            .addParam("jallaLixId", bean.jallaLixId)
            .start(BaseResponseBean::class.java) {
                // Same branching as requestAnchorJallaLix except 20011: here it only reports true
                // and shows the toast, with no follow-up request and no scheduleRemoval.
                when (it.parsedData.code) {
                    0, 20003 -> {
                        if(it.parsedData.code==0){
                            AppLogAnalytics.shared.trackEvent("jallalix", HashMap<String, String>().apply {
                                put("gender",Util.getSelfUserInfo().gender.toString())
                                put("chatSource",chatSource.toString())
                            })
                            Util.showToast("聊天成功~")
                        } else{
                            Util.showToast(it.parsedData.message)
                        }
                        JallaLixManager.instance.scheduleRemoval(memberId)
                        callback.invoke(true)
                    }
                    20011 -> {
                        callback.invoke(true)
                        Util.showToast("聊天成功~")
                    }
                    4029 -> {
                        Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                        callback.invoke(false)
                    }
                    else -> {
                        callback.invoke(false)
                    }
                }
                // Runs for every response code, including failures, so JallaLixManager sees each
                // outcome together with the bean that was sent.
                JallaLixManager.instance.handleJallaLixCode(
                    it.parsedData.code,
                    memberId,
                    bean
                )
                // The loading dialog is closed first, then this dialog. By then the callback has
                // already run, so the no-op swap in dismiss loses nothing.
                Util.runSafely {
                    dialogInstance.dismiss()
                }
                Util.runSafely {
                    dismiss()
                }
            }
    }


    /**
     * A transparent background and zero decor padding leave only the layout's own drawing. With
     * WRAP_CONTENT in both directions and center gravity, the card sits centered over a 0.5 dim.
     */
    private fun setupWindow() {
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            it.setDimAmount(0.5f)
        }
    }


    /**
     * Entry point for showing. memberId and callback are assigned before loadChatUps starts, so a
     * default post triggered by an empty list uses this member and reports to this callback.
     */
    fun showWithMemberId(memberId: Int, callback: (anchorClose: Boolean) -> Unit) {
        this.memberId = memberId
        this.callback = callback
        PressEffect.bind(
            binding.settingsButton,
            binding.emptyCloseButton,
            binding.emptySettingsButton
        )
        loadChatUps()
        // Registered here and not in init, so broadcasts only reload the list while the dialog is
        // shown.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            jallaLixReceiver,
            IntentFilter("actionJallalixDataChanged")
        )
        super.show()
    }


    /**
     * Fetches the list with argument 1. On success it replaces chatUps, refreshes the adapter,
     * toggles the empty layout and rewrites the cache.
     */
    private fun loadChatUps() {
        empty().requestJallaLixList(1, object : RequestHolder<List<JallalixBean>>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: List<JallalixBean>) {
                chatUps.clear()
                chatUps.addAll(t)
                binding.jallalixList.adapter!!.notifyDataSetChanged()
                if (chatUps.isNotEmpty()) {
                    binding.emptyLayout.visibility = View.GONE
                } else {
                    binding.emptyLayout.visibility = View.VISIBLE
                }
                // Serialized with the same ArrayList<JallalixBean> type the init block uses to
                // read it back.
                Util.writePref(
                    "chat_up_list_${Util.getSelfUserInfo().id}",
                    Gson().toJson(t, object : TypeToken<ArrayList<JallalixBean>>() {}.type)
                )
                //若没有专属话术，则发送默认问候语
                if(chatUps.isEmpty()){
                    // Because of the requesting flag, repeated empty reloads from init,
                    // showWithMemberId or broadcasts post the default at most once per dialog.
                    requestAnchorJallaLix()
                }
            }
        })
    }

    /**
     * The click reads the bean at the holder's current bindingAdapterPosition. If the holder has
     * no position (-1), chatUps throws and the catch drops the tap.
     */
    inner class JallalixViewHolder(val binding: JallalixListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.sendButton.setDebouncedClickListener {
                try {
                    val bean = chatUps[bindingAdapterPosition]
                    sendJallaLix(bean)
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    /**
     * Reads chatUps directly and has no stable ids; every list change is signalled with
     * notifyDataSetChanged.
     */
    inner class JallalixAdapter : RecyclerView.Adapter<JallalixViewHolder>() {

        val inflater = LayoutInflater.from(context)

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: JallalixViewHolder, position: Int) {
            val bean = chatUps[position]
            // The title shows a 1-based index: position 0 formats jallalix_position_ with 1.
            holder.binding.title.text = context.getString(R.string.jallalix_position_, position + 1)
            // The layout depends on chatType: 1, 0, or any other value. In the 1 and 0 branches,
            // every path sets the visibility of all five views, so a recycled holder keeps no
            // state from the previous bean.
            when (bean.chatType) {
                // When chatContent is not empty, the voice label shows the duration, and the media
                // icon with addFlag1 appears only if there is an image or video URL. When
                // chatContent is empty, the media icon always shows and the voice label is hidden.
                1 -> {
                    if (bean.chatContent.isNotEmpty()) {
                        holder.binding.voice.visibility = View.VISIBLE
                        // voiceDuration is printed with two closing quote marks, e.g. 5 gives
                        // "5’’".
                        holder.binding.voice.text = "${bean.voiceDuration}’’"
                        if (bean.imgUrl.isNotEmpty() || bean.videoUrl.isNotEmpty()) {
                            holder.binding.imageOrVideo.setImageResource(
                                when {
                                    bean.imgUrl.isNotEmpty() -> {
                                        R.mipmap.icon_jallalix_img
                                    }

                                    else -> {
                                        R.mipmap.icon_jallalix_video
                                    }
                                }
                            )
                            holder.binding.addFlag1.visibility = View.VISIBLE
                            holder.binding.imageOrVideo.visibility = View.VISIBLE
                        } else {
                            holder.binding.addFlag1.visibility = View.GONE
                            holder.binding.imageOrVideo.visibility = View.GONE
                        }
                    } else {
                        // The image icon is used when imgUrl is set; otherwise the video icon is
                        // shown, even when videoUrl is also empty.
                        holder.binding.imageOrVideo.setImageResource(
                            when {
                                bean.imgUrl.isNotEmpty() -> {
                                    R.mipmap.icon_jallalix_img
                                }

                                else -> {
                                    R.mipmap.icon_jallalix_video
                                }
                            }
                        )
                        holder.binding.voice.visibility = View.GONE
                        holder.binding.addFlag1.visibility = View.GONE
                        holder.binding.imageOrVideo.visibility = View.VISIBLE
                    }
                    holder.binding.addFlag2.visibility = View.GONE
                    holder.binding.text.visibility = View.GONE
                }

                // The text view shows chatContent. When an image or video URL exists, the media
                // icon shows and addFlag2 joins it to any non-empty text; without media, the text
                // shows even if empty.
                0 -> {
                    if (bean.imgUrl.isNotEmpty() || bean.videoUrl.isNotEmpty()) {
                        holder.binding.imageOrVideo.setImageResource(
                            when {
                                bean.imgUrl.isNotEmpty() -> {
                                    R.mipmap.icon_jallalix_img
                                }

                                else -> {
                                    R.mipmap.icon_jallalix_video
                                }
                            }
                        )
                        holder.binding.imageOrVideo.visibility = View.VISIBLE
                        if (bean.chatContent.isNotEmpty()) {
                            holder.binding.addFlag2.visibility = View.VISIBLE
                            holder.binding.text.visibility = View.VISIBLE
                            holder.binding.text.text = bean.chatContent
                        } else {
                            holder.binding.addFlag2.visibility = View.GONE
                            holder.binding.text.visibility = View.GONE
                        }
                    } else {
                        holder.binding.imageOrVideo.visibility = View.GONE
                        holder.binding.addFlag2.visibility = View.GONE
                        holder.binding.text.visibility = View.VISIBLE
                        holder.binding.text.text = bean.chatContent
                    }
                    holder.binding.voice.visibility = View.GONE
                    holder.binding.addFlag1.visibility = View.GONE
                }

                else -> {
                    holder.binding.text.text = bean.chatContent
                    holder.binding.text.visibility = View.VISIBLE
                    holder.binding.imageOrVideo.setImageResource(
                        when {
                            bean.imgUrl.isNotEmpty() -> {
                                R.mipmap.icon_jallalix_img
                            }

                            else -> {
                                R.mipmap.icon_jallalix_video
                            }
                        }
                    )
                    holder.binding.imageOrVideo.visibility = View.VISIBLE
                    holder.binding.voice.text = "${bean.voiceDuration}’’"
                    if (bean.voiceUrl.isNotEmpty()) {
                        holder.binding.voice.visibility = View.VISIBLE
                    } else {
                        holder.binding.voice.visibility = View.GONE
                    }
                    if (bean.voiceUrl.isNotEmpty()) {
                        holder.binding.addFlag1.visibility = View.VISIBLE
                    } else {
                        holder.binding.addFlag1.visibility = View.GONE
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JallalixViewHolder {
            return JallalixViewHolder(JallalixListItemBinding.inflate(inflater, parent, false))
        }

        /**
         * Reflects chatUps at the moment of the call; the list only changes before
         * notifyDataSetChanged.
         */
        override fun getItemCount() = chatUps.size

    }

}
