/*
 * Builds a bottom-anchored panel of up to five icon buttons for a one-to-one call: beauty, speaker
 * mute, mic off, camera switch and report. PopMenuBuilder gathers options and a callback into a
 * PopMenuConfig, then build inflates the layout and calls populateMenu, which maps (label, icon,
 * listener) triples onto five fixed slots. Options must be set before build, because the slots
 * read the config only then. Toggle clicks change that shared config, swap their own icon, and
 * report the new state through MenuToggleListener.
 */
package app.t1v1

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import app.ui.binding.DialogT1v1PanelMoreFunBinding
import app.media.FamilyManager
import app.call.T1v1CallManager
import app.live.LiveEngineImpl
import app.message2.MessageSender
import app.video4.BeautyVideoFilter
import zyx.unico.sdk.bean.IMAppLogInfo
import zyx.unico.sdk.tools.Util

/**
 * The constructor is private, so instances come only from PopMenuBuilder.build.
 */
class PopMenuDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Mutable state shared by the builder and the slot click listeners for the dialog's whole
     * life.
     */
    class PopMenuConfig {

        lateinit var context: Context

        /**
         * Nothing in the builder changes this, so built dialogs can be cancelled by back or an
         * outside touch.
         */
        var cancelable = true

        /**
         * Null counts as off everywhere, because every read compares with true.
         */
        var voiceMuted: Boolean? = null
        var micClosed: Boolean? = null
        var displayBeauty: Boolean? = null
        /**
         * Assigned in build before populateMenu runs. Reading it earlier throws.
         */
        lateinit var binding: DialogT1v1PanelMoreFunBinding
        var callback: MenuToggleListener? = null

    }

    /**
     * Receives the state after a toggle, meaning true for muted or closed, not the state before
     * the tap.
     */
    interface MenuToggleListener {
        fun onVoiceToggled(mute: Boolean)
        fun onMicToggled(close: Boolean)
    }

    class PopMenuBuilder(context: Context) {

        private val config: PopMenuConfig = PopMenuConfig().apply {
            this.context = context
        }

        /**
         * Each slot's click listener is a field of its triple, so the report and beauty listeners
         * keep the dialog they must dismiss.
         */
        private fun populateMenu(dialog: Dialog, binding: DialogT1v1PanelMoreFunBinding) {
            val beautyFuntion = Triple(
                "美颜", R.mipmap.t1v1_popmenu_beauty,
                ReportClickListener(dialog)
            )
            val muteFunction = Triple(
                "静音", if (config.voiceMuted == true) R.mipmap.t1v1_popmenu_voice_closed else R.mipmap.t1v1_popmenu_voice_open,
                object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(v: View) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        // Flips from the config rather than from the icon. For example, null or
                        // false becomes true, and the closed icon is shown.
                        val isMuted = config.voiceMuted != true
                        config.voiceMuted = isMuted
                        (v.getTag(com.faceunity.R.id.icon) as? ImageView)?.setImageResource(if (isMuted) R.mipmap.t1v1_popmenu_voice_closed else R.mipmap.t1v1_popmenu_voice_open)
                        config.callback?.onVoiceToggled(isMuted)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            val micOffFunction = Triple(
                "关麦", if (config.micClosed == true) R.mipmap.t1v1_popmenu_mic_closed else R.mipmap.t1v1_popmenu_mic_open,
                object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(v: View) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        val isMicOff = config.micClosed != true
                        config.micClosed = isMicOff
                        (v.getTag(com.faceunity.R.id.icon) as? ImageView)?.setImageResource(if (isMicOff) R.mipmap.t1v1_popmenu_mic_closed else R.mipmap.t1v1_popmenu_mic_open)
                        config.callback?.onMicToggled(isMicOff)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            val switchCameraFunction = Triple(
                "切换", R.mipmap.t1v1_popmenu_camera, CameraSwitchClickListener()
            )
            val reportFunction = Triple(
                "上报", R.mipmap.t1v1_popmenu_report, ReportSubmitListener(dialog)
            )

            // A null flag counts as false. True gives the five-entry list with beauty first, and
            // false gives only mute and mic.
            val hideBeauty = config.displayBeauty?:false
            val functions = when(hideBeauty) {
                true -> {
                    when(Util.getSelfUserInfo().gender) {
                        2 -> {
                            listOf(
                                beautyFuntion,
                                muteFunction,
                                micOffFunction,
                                switchCameraFunction,
                                reportFunction,
                            )
                        }
                        else -> {
                            listOf(
                                beautyFuntion,
                                muteFunction,
                                micOffFunction,
                                switchCameraFunction,
                                reportFunction,
                            )
                        }
                    }
                }
                false -> {
                    listOf(
                        muteFunction,
                        micOffFunction,
                    )
                }
            }

            val containers = listOf(
                binding.fun1,
                binding.fun2,
                binding.fun3,
                binding.fun4,
                binding.fun5,
            )

            val images = listOf(
                binding.fun1Image,
                binding.fun2Image,
                binding.fun3Image,
                binding.fun4Image,
                binding.fun5Image,
            )

            val texts = listOf(
                binding.fun1Text,
                binding.fun2Text,
                binding.fun3Text,
                binding.fun4Text,
                binding.fun5Text,
            )

            // Slots without a function become INVISIBLE rather than GONE, so the row keeps five
            // equal positions. With only two functions, slots three to five stay blank.
            for (index in 0 until 5) {
                val canShow = functions.size > index
                containers[index].visibility = if (canShow) View.VISIBLE else View.INVISIBLE
                images[index].visibility = if (canShow) View.VISIBLE else View.INVISIBLE
                texts[index].visibility = if (canShow) View.VISIBLE else View.INVISIBLE
                if (canShow) {
                    val function = functions[index]
                    texts[index].text = function.first
                    images[index].setImageResource(function.second)
                    containers[index].setOnClickListener(function.third)
                    // Store the slot's image on its container so a toggle listener can swap the
                    // icon from the clicked view alone.
                    containers[index].setTag(com.faceunity.R.id.icon, images[index])
                }
            }
        }

        /**
         * The initial states set the first icons and are the starting point for each toggle. Call
         * this before build.
         */
        fun withOptions(initMute: Boolean, initMicClose: Boolean, displayBeauty: Boolean): PopMenuBuilder {
            config.apply {
                voiceMuted = initMute
                micClosed = initMicClose
                this.displayBeauty = displayBeauty
            }
            return this
        }

        fun withCallback(callback: MenuToggleListener): PopMenuBuilder {
            config.callback = callback
            return this
        }

        /**
         * The window setup makes a full-width, content-height sheet fixed to the bottom, with the
         * decor padding removed so it can reach the screen edges.
         */
        fun build(): PopMenuDialog {
            val dialog = PopMenuDialog(config.context, R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val params = dialog.window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = params
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            val binding = DialogT1v1PanelMoreFunBinding.inflate(LayoutInflater.from(config.context))
            config.binding = binding
            // Slots are filled before setContentView, so the menu is complete when the content is
            // first attached. Each build uses the same config, so a second dialog from this
            // builder starts from the toggled states.
            populateMenu(dialog, binding)
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(config.cancelable)
            dialog.setCancelable(config.cancelable)
            return dialog
        }

        /**
         * Dismisses the menu first and then opens the beauty panel through the BeautyVideoFilter
         * instance, using the clicked view's context.
         */
        class ReportClickListener(private val dialog: Dialog) : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                dialog.dismiss()
                BeautyVideoFilter.requireInstance().openPanel(v.context)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }

        /**
         * Shows confirmation, closes the menu, uploads a log entry tagged with the given string,
         * and then, only while the call status has a member id, calls MessageSender.uploadLog for
         * that member.
         */
        class ReportSubmitListener(private val dialog: Dialog) : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                Util.showToast("已上报")
                dialog.dismiss()
                FamilyManager.uploadSelectedModules(IMAppLogInfo("api#1v1#zego"))
                val targetId = T1v1CallManager.callStatusLiveData.value?.memberId
                if (targetId != null) {
                    MessageSender.uploadLog(targetId)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }

        /**
         * Each tap switches the camera through the live engine and flips
         * T1v1CallManager.callResetAllowed, so two taps leave that flag as it was.
         */
        class CameraSwitchClickListener : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                LiveEngineImpl.getInstance().toggleCamera()
                T1v1CallManager.callResetAllowed = !T1v1CallManager.callResetAllowed
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }

    }

    /**
     * Any Throwable from the framework, such as when the host window is already gone, is dropped,
     * so callers never see a failed dismiss.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Failures in show are swallowed the same way, and the dialog then just does not appear.
     */
    override fun show() {
        try {
            super.show()
        } catch (ignored: Throwable) {

        }
    }

}
