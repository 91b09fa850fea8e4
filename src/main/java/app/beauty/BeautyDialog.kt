/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen, holding a
 * BeautyControlView that edits a given FURenderer. Builder collects settings into a Config.
 * create() picks the theme, sets up the window, inflates the layout and hands the renderer to the
 * control view, and show() runs create() and then displays the result. withRenderer must be called
 * before create or show, because fuRenderer is lateinit and is first read in bindBeautyControl.
 */
package app.beauty

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.ui.control.BeautyControlView
import com.quaratia.xiaohuanle.R

/**
 * 美颜设置对话框。
 *
 *  - [FURenderer] 实例传递给 [BeautyControlView]，由其修改渲染效果。
 *
 * 使用方式：
 * ```
 * BeautyDialog.Builder(context)
 *     .withRenderer(fuRenderer)
 *     .show()
 * ```
 */
class BeautyDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /** [BeautyDialog] 配置参数。 */
    class Config {
        /** 上下文。 */
        lateinit var mContext: Context

        /**
         * [FURenderer] 实例。
         *
         * 传递给 [BeautyControlView] 用于修改渲染效果。
         */
        lateinit var fuRenderer: FURenderer

        /**
         * 为 true 时使用带阴影的对话框主题，否则使用无阴影主题。
         */
        var useLightTheme: Boolean = false
    }

    /** [BeautyDialog] 流式构建器。 */
    class Builder(context: Context) {
        /**
         * Holds everything create() reads; each Builder has its own Config, so two builders never
         * share settings.
         */
        private val params = Config()

        init {
            params.mContext = context
        }

        /**
         * @param fuRenderer [FURenderer] 实例。必须传入。
         * 传递给 [BeautyControlView] 用于修改渲染效果。
         * @return 构建器自身。
         */
        fun withRenderer(fuRenderer: FURenderer) = apply { params.fuRenderer = fuRenderer }

        /**
         * 创建 [BeautyDialog]。
         *
         * @return [BeautyDialog] 实例。
         */
        fun create(): BeautyDialog {
            // useLightTheme is false unless changed, which selects the no-shadow style; true
            // selects the shadowed one.
            val style =
                if (params.useLightTheme) R.style.Theme_Light_NoTitle_Dialog
                else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            return BeautyDialog(params.mContext, style).apply {
                val window = window
                if (window != null) {
                    window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    // Zero decor padding and MATCH_PARENT width let the content span the screen
                    // edge to edge, while WRAP_CONTENT height with bottom gravity keeps it a panel
                    // at the bottom.
                    window.decorView.setPadding(0, 0, 0, 0)
                    window.attributes = window.attributes.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    window.setGravity(Gravity.BOTTOM)
                }
                val contentView = LayoutInflater.from(params.mContext).inflate(
                    R.layout.fragment_live_beauty_2, null
                )
                bindBeautyControl(contentView)
                setContentView(contentView)
            }
        }

        /**
         * 初始化美颜组件。
         *
         * 显示 [BeautyControlView] 并将 [FURenderer] 实例传入。
         *
         * @param contentView 对话框根视图。
         */
        fun bindBeautyControl(contentView: View) {
            // The layout must contain fu_beauty_control as a BeautyControlView; a missing id or a
            // different view type makes this cast throw.
            val view = contentView.findViewById<View>(R.id.fu_beauty_control) as BeautyControlView
            view.visibility = View.VISIBLE
            view.setFaceBeautyManager(params.fuRenderer)
        }

        /**
         * 创建并显示对话框。
         *
         * 等价于 [create] 后调用 [Dialog.show]。
         */
        fun show() {
            create().show()
        }
    }

}
