/*
 * Holds process-wide settings for the conversation list: a click and long-click listener and an
 * optional factory for per-label placeholder views. Both are plain mutable fields on a singleton
 * object, so the value set last applies to every caller until it is replaced or cleared with null.
 * Readers go through getListener, which never returns null, and createLabelView, which always
 * returns a View.
 */
package app.conversation.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.conversation.ConversationSummary
import com.quaratia.xiaohuanle.R

/**
 * 用于定制会话列表 UI 与交互的配置单例。
 *
 * 可通过 [setListener] 注册自定义点击/长按回调，也可通过 [setViewFactory]
 * 控制空状态占位 View 的创建。
 */
object ConversationUiConfig {

    /**
     * Returns the object itself, giving callers an instance-style access path.
     */
    val instance get() = this

    /**
     * 会话条目交互行为的回调接口。
     */
    interface OnConversationActionListener {

        /** 当用户点击某个会话条目时触发。 */
        fun onConversationClicked(context: Context, conversation: ConversationSummary)

        /** 当用户长按某个会话条目时触发。 */
        fun onConversationLongClicked(context: Context, conversation: ConversationSummary)
    }

    private var listener: OnConversationActionListener? = null
    /**
     * No-op fallback, so callers can invoke the listener without null checks.
     */
    private val defaultListener = object : OnConversationActionListener {
        override fun onConversationClicked(
            context: Context,
            conversation: ConversationSummary
        ) {
        }

        override fun onConversationLongClicked(
            context: Context,
            conversation: ConversationSummary
        ) {
        }
    }

    /**
     * 设置或清除当前自定义的会话交互监听器。
     *
     * @param listener 需要使用的监听器，传入 null 时将回退到默认处理。
     */
    fun setListener(listener: OnConversationActionListener?) {
        this.listener = listener
    }

    /**
     * 获取当前用于交互处理的监听器，未配置时返回一个默认实现。
     */
    fun getListener(): OnConversationActionListener = listener ?: defaultListener

    private var viewFactory: ((Context, String) -> View?)? = null

    /**
     * 提供自定义逻辑，用于为指定分组标签渲染占位视图。
     *
     * @param factory 返回的 View 将替换默认的空状态视图；工厂为 null 或返回 null 时使用默认视图。
     */
    @SuppressLint("InflateParams")
    fun setViewFactory(factory: ((Context, String) -> View?)?) {
        this.viewFactory = factory
    }

    /**
     * 若存在自定义工厂则解析对应视图，否则返回默认占位布局。
     */
    @SuppressLint("InflateParams")
    fun createLabelView(context: Context, labelId: String): View {
        // A factory that returns null for a given labelId falls through to the default layout
        // instead of failing.
        viewFactory?.let { factory ->
            val custom = factory(context, labelId)
            if (custom != null) {
                return custom
            }
        }
        // Inflated with no parent, which is what the InflateParams suppression covers; the
        // returned view is not attached to anything.
        return LayoutInflater.from(context).inflate(R.layout.rong_conversation_list_default_empty_view, null)
    }
}
