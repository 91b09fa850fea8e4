package app.chat2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import audio.lpt.conversation.widgets.PrivateChatFloatLayerV2Fragment
import audio.lpt.conversation.widgets.PrivateChatPanelMenuV2View
import audio.lpt.conversation.widgets.PrivateChatTitleV2Layout
import io.rong.imlib.model.Conversation
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFloatLayerFragment
import zyx.unico.sdk.main.letter.privatechat.PrivateChatPanelMenuView
import zyx.unico.sdk.main.letter.privatechat.PrivateChatTitleLayout
import zyx.unico.sdk.main.letter.redenvelope.RedEnvelopeCreateDialogFragment
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 私信聊天视图工厂
 *
 * 根据会话类型与页面版本标记（tpFlag）创建不同的视图：
 * - 标题栏 View（PrivateChatTitleLayout / PrivateChatTitleV2Layout）
 * - 悬浮层 Fragment（PrivateChatFloatLayerFragment / PrivateChatFloatLayerV2Fragment）
 * - 占位 Fragment（PureBaseFragment）
 * - 消息面板菜单 View（PrivateChatPanelMenuView / PrivateChatPanelMenuV2View）
 */
object PrivateChatViewFactory {

    /**
     * 创建私信标题栏视图
     * @param parent 父容器
     * @param ct 会话类型，仅 PRIVATE 有效
     * @param targetId 目标用户 ID
     * @param tpFlag 页面版本标记：1=新版（V2），其他=旧版
     * @return 私信标题栏视图；若非私信则返回 null
     */
    fun createTitleView(
        parent: ViewGroup,
        ct: Conversation.ConversationType,
        targetId: Int,
        tpFlag: Int
    ): View? {
        // Only PRIVATE conversations get a title bar. Every other type returns null, so callers
        // must handle a missing view. The view is built from the parent's context but is not added
        // to the parent.
        return if (ct == Conversation.ConversationType.PRIVATE) {
            if (tpFlag == 1) {
                PrivateChatTitleV2Layout(parent.context).apply {
                    // Inside this branch tpFlag is always 1, so setChatInfo only ever receives 1.
                    setChatInfo(targetId, tpFlag)
                }
            } else {
                PrivateChatTitleLayout(parent.context).apply {
                    updateTargetId(targetId)
                }
            }
        } else {
            null
        }
    }

    /**
     * 创建私信悬浮层 Fragment
     * @param ct 会话类型，仅 PRIVATE 有效
     * @param targetId 目标用户 ID
     * @param tpFlag 页面版本标记：1=新版（V2），其他=旧版
     * @return 私信悬浮层 Fragment；若非私信则返回 PureBaseFragment
     */
    fun createFloatFragment(
        ct: Conversation.ConversationType,
        targetId: Int,
        tpFlag: Int
    ): Fragment {
        // Unlike the view methods, this never returns null. Non-private conversations get an empty
        // PureBaseFragment, so a fragment slot can always be filled.
        return if (ct == Conversation.ConversationType.PRIVATE) {
            if (tpFlag == 1) {
                PrivateChatFloatLayerV2Fragment.create(targetId)
            } else {
                PrivateChatFloatLayerFragment.newInstance(targetId)
            }
        } else {
            PureBaseFragment()
        }
    }

    /**
     * 创建占位 Fragment
     * @param ct 会话类型
     * @param targetId 目标用户 ID
     * @param tpFlag 页面版本标记（未使用）
     * @return 占位 Fragment
     */
    fun createPlaceholderFragment(
        ct: Conversation.ConversationType,
        targetId: Int,
        tpFlag: Int
    ): Fragment {
        // Both branches return a new PureBaseFragment, so the result never depends on ct, targetId
        // or tpFlag.
        return if (ct == Conversation.ConversationType.PRIVATE) PureBaseFragment() else PureBaseFragment()
    }

    /**
     * 创建消息面板菜单视图
     * @param parent 父容器
     * @param ct 会话类型，PRIVATE 与 GROUP 有效
     * @param targetId 目标用户 ID（群聊为群 ID）
     * @param tpFlag 页面版本标记：1=新版（V2），其他=旧版
     * @return 菜单面板视图；群聊为红包入口，其余非私信返回 null
     */
    fun createPanelMenuView(
        parent: ViewGroup,
        ct: Conversation.ConversationType,
        targetId: Int,
        tpFlag: Int
    ): View? {
        // Any tpFlag other than 1, including 0 or a negative value, selects the old panel.
        // A group gets its red envelope entry; other non-private types get null, as with the title bar.
        return if (ct == Conversation.ConversationType.PRIVATE) {
            if (tpFlag == 1) {
                PrivateChatPanelMenuV2View(parent.context).apply {
                    setup(targetId)
                }
            } else {
                PrivateChatPanelMenuView(parent.context).apply {
                    setup(targetId)
                }
            }
        } else if (ct == Conversation.ConversationType.GROUP) {
            // A family group's menu: its red envelope, sent to this group by the create dialog.
            TextView(parent.context).apply {
                text = "红包"
                setDebouncedClickListener {
                    RedEnvelopeCreateDialogFragment().apply { arguments = bundleOf("groupId" to targetId) }.show(getFragmentActivity()?.supportFragmentManager)
                }
            }
        } else {
            null
        }
    }
}
