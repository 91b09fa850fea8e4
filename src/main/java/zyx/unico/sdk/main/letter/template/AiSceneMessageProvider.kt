/*
 * Shows an AiSceneMessage as a centred card offering up to three scenes, and records the user's
 * choice on the server. bindView parses the JSON scene list into beans and fills the three views
 * with text and sceneId tags. It then asks the server for the scene already saved for the
 * conversation target. When the answer arrives, the card is either locked in its chosen state or
 * the first scene is highlighted and confirming is enabled. Tapping a scene only moves the
 * highlight through updateView. Confirming saves the highlighted view's tag, then locks the card
 * and requests an auto reply.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import app.chat3.PrivateChatSender
import app.media.AppLogAnalytics
import app.ui.binding.AiSceneViewHolderBinding
import com.google.gson.reflect.TypeToken
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import zyx.unico.sdk.bean.VirtualCheckSceneBean
import zyx.unico.sdk.bean.VirtualSceneBean
import zyx.unico.sdk.tools.Util

@ProviderTag(
    messageContent = AiSceneMessage::class,
    showPortrait = false,
    centerInHorizontal = true,
    showProgress = false,
    showSummaryWithName = false
)
class AiSceneMessageProvider : IContainerItemProvider.MessageProvider<AiSceneMessage>() {

    inner class ViewHolder(val binding: AiSceneViewHolderBinding)

    /**
     * updateView writes this field. It lives on the provider rather than on a holder, so it is not
     * kept per row. The confirm handler reads view tags instead of this field.
     */
    private var sceneId = -1

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = AiSceneViewHolderBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    override fun bindView(v: View?, position: Int, content: AiSceneMessage?, data: UIMessage?) {
        // v must be a view from newView, whose tag holds the ViewHolder.
        val holder = v?.tag as ViewHolder
        holder.binding.titleView.text = "你可选择一个场景帮助聊天"
        content?.sceneList?.let {
            val aiSceneBeanList = Util.fromJsonType<List<VirtualSceneBean>>(
                it,
                object : TypeToken<List<VirtualSceneBean>>() {}.type) ?: listOf()
            val views = listOf(holder.binding.aiScene1, holder.binding.aiScene2, holder.binding.aiScene3)
            // Text, tag and listener are cleared on all three views first, because a recycled row
            // can still hold the previous message's scenes. With fewer than three beans, the
            // unused views stay blank.
            views.forEach { it.text = ""; it.tag = null; it.setOnClickListener(null) }
            aiSceneBeanList.forEachIndexed { index, bean ->
                views[index].text = bean.sceneContent
                views[index].tag = bean.sceneId
            }
            // The check is asynchronous, so the button state is set only when the server answers.
            // A failure reports 0, which leaves the card selectable unless some bean has sceneId
            // 0.
            val targetId = data?.targetId?.toInt() ?: -1
            aiCheckSceneInfo(targetId) { localSceneId ->
                val selectIndex =
                    aiSceneBeanList.indexOfFirst { it.sceneId == localSceneId }
                holder.binding.clickView.visibility = if (selectIndex != -1) View.VISIBLE else View.GONE
                if (selectIndex != -1) {
                    updateView(views, selectIndex)
                    holder.binding.aiSceneButton.setTextColor(0xFF7B7B7B.toInt())
                    holder.binding.aiSceneButton.text = "已选择"
                    holder.binding.aiSceneButton.isEnabled = false
                } else {
                    if (aiSceneBeanList.isNotEmpty()) updateView(views, 0)
                    holder.binding.aiSceneButton.setTextColor(Color.WHITE)
                    holder.binding.aiSceneButton.text = "确认选择"
                    holder.binding.aiSceneButton.isEnabled = true
                }
            }
            // A scene listener is attached only when a bean exists at that index, so tapping an
            // empty view does nothing. Each tap logs the user id and the sceneId before moving the
            // highlight.
            if (aiSceneBeanList.isNotEmpty()) {
                holder.binding.aiScene1.setOnClickListener {
                    AppLogAnalytics.shared.trackEvent("sceneClick", hashMapOf(
                        "id" to Util.getSelfUserInfo().id.toString(),
                        "sceneId" to aiSceneBeanList[0].sceneId.toString()
                    ))
                    updateView(views, 0)
                }
            }
            if (aiSceneBeanList.size > 1) {
                holder.binding.aiScene2.setOnClickListener {
                    AppLogAnalytics.shared.trackEvent("sceneClick", hashMapOf(
                        "id" to Util.getSelfUserInfo().id.toString(),
                        "sceneId" to aiSceneBeanList[1].sceneId.toString()
                    ))
                    updateView(views, 1)
                }
            }
            if (aiSceneBeanList.size > 2) {
                holder.binding.aiScene3.setOnClickListener {
                    AppLogAnalytics.shared.trackEvent("sceneClick", hashMapOf(
                        "id" to Util.getSelfUserInfo().id.toString(),
                        "sceneId" to aiSceneBeanList[2].sceneId.toString()
                    ))
                    updateView(views, 2)
                }
            }
            // the overlay consumes clicks once a scene has been chosen
            holder.binding.clickView.setOnClickListener { }
            holder.binding.aiSceneButton.setOnClickListener {
                AppLogAnalytics.shared.trackEvent("sceneSureClick", hashMapOf(
                    "id" to Util.getSelfUserInfo().id.toString()
                ))
                // Saves the sceneId of the view highlighted in this row.
                val rowSceneId = views.firstOrNull { it.currentTextColor == 0xFFFF5475.toInt() }?.tag as? Int ?: -1
                // The highlighted view is found by its text colour, so this relies on updateView
                // using the same colour value. With nothing highlighted, -1 is sent. The card is
                // locked only inside the success callback.
                aiSaveScene(content.vId, content.vMemberId, rowSceneId) {
                    holder.binding.clickView.visibility = View.VISIBLE
                    holder.binding.aiSceneButton.setTextColor(0xFF7B7B7B.toInt())
                    holder.binding.aiSceneButton.text = "已选择"
                    holder.binding.aiSceneButton.isEnabled = false
                }
            }
        }
    }

    override fun getContentSummary(data: AiSceneMessage?): Spannable {
        return SpannableString("[选择场景消息]")
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        content: AiSceneMessage?,
        data: UIMessage?
    ) {
    }

    /**
     * Gives the view at selectIndex the highlight background and colour, and resets every other
     * view. The chosen view's tag must hold an Int sceneId, which is copied into sceneId.
     */
    fun updateView(views: List<TextView>, selectIndex: Int) {
        views.forEachIndexed { index, textView ->
            if (index == selectIndex) {
                sceneId = textView.tag as Int
                textView.setBackgroundResource(R.drawable.ai_scene_bg)
                textView.setTextColor(0xFFFF5475.toInt())
            } else {
                textView.setBackgroundResource(R.drawable.ai_scene_un_bg)
                textView.setTextColor(0xFF323333.toInt())
            }
        }
    }

    private fun aiCheckSceneInfo(targetId: Int, callBack: (Int) -> Unit) {
        // Passes the server's sceneId to callBack, or 0 when that value is null or the request
        // fails. On failure, super.onFailure runs before the callback.
        empty().checkSceneInfo(targetId, object: RequestHolder<VirtualCheckSceneBean>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                callBack(0)
            }
            override fun onSuccess(t: VirtualCheckSceneBean) {
                callBack(t.sceneId ?: 0)
            }
        })
    }

    private fun aiSaveScene(vId: Int, vMemberId: Int, sceneId: Int, callBack: () -> Unit) {
        // Only vId and sceneId are sent to the server. After success, callBack locks the card
        // first, then vMemberId is used to request an auto reply.
        empty().saveScene(vId, sceneId, object: RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                callBack()
                PrivateChatSender.instance.sendAutoReply(vMemberId, null)
            }
        })
    }
}
