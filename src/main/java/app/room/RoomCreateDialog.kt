/*
 * Shows a bottom-sheet style dialog where the user types a room title and tip, then enters their
 * own room with those values. show builds TitleTipDialog, attaches CreateRoomListener and displays
 * it. The dialog keeps live length counters, dims the confirm button until both fields hold text,
 * and on confirm passes both strings to the listener before closing. CreateRoomListener then opens
 * TpRoomActivity with the current user's room number.
 */
package app.room

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.CreateRoomDialogBinding
import audio.lpt.room.TpRoomActivity
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

object RoomCreateDialog {

    /**
     * The listener is attached before show, so it is already set by the time the user can press
     * confirm.
     */
    fun show(activity: FragmentActivity) {
        TitleTipDialog(activity)
            .setListener(CreateRoomListener(activity))
            .show()
    }

    class TitleTipDialog constructor(context: Context) : Dialog(context, R.style.Theme_Light_NoTitle_Dialog) {
        private val binding: CreateRoomDialogBinding
        private var listener: ConfirmListener? = null

        init {
            binding = CreateRoomDialogBinding.inflate(LayoutInflater.from(context))
            window?.decorView?.setPadding(0, 0, 0, 0)
            // The edited attributes are assigned back to the window, which is what applies the
            // full-width, wrap-height size.
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window?.attributes = this
            }
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.Animation_Bottom_Rising)

            setContentView(binding.root)
            setCancelable(true)

            // tip, title
            binding.textTipSelected.visibility = View.INVISIBLE
            binding.textTitleSelected.visibility = View.INVISIBLE
            binding.textTipSelected.setOnFocusChangeListener(this::onTipFocusChanged)
            binding.textTitleSelected.setOnFocusChangeListener(this::onTitleFocusChanged)

            // title limit
            binding.limitTitle.text = "0/20"
            // The length filter caps input at 20 characters, so the counter below never passes
            // 20/20.
            binding.textTitle.filters = arrayOf(InputFilter.LengthFilter(20))
            binding.textTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, a: Int, b: Int, c: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The counter is built from the current text length, so typing "abc" shows
                    // 3/20.
                    binding.limitTitle.text = "${sequence?.length}/20"
                    // Either watcher recomputes the button state from both fields; with a title of
                    // "a" and an empty tip the alpha stays 0.5, and it becomes 1 only once both
                    // fields have text.
                    binding.button3.alpha = if (binding.textTitle.text.isNotEmpty() && binding.textTip.text.isNotEmpty()) 1f else 0.5f
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            // tip limit
            binding.limitTip.text = "0/100"
            binding.textTip.filters = arrayOf(InputFilter.LengthFilter(100))
            binding.textTip.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, a: Int, b: Int, c: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    binding.limitTip.text = "${sequence?.length}/100"
                    binding.button3.alpha = if (binding.textTitle.text.isNotEmpty() && binding.textTip.text.isNotEmpty()) 1f else 0.5f
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            // Both fields start empty, so the button starts dimmed to match the watchers' rule.
            binding.button3.alpha = 0.5f

            // Dimming does not disable the button, so the click handler checks both fields again
            // and does nothing while either is empty.
            binding.button3.setDebouncedClickListener {
                if (binding.textTitle.text.isNotEmpty() && binding.textTip.text.isNotEmpty()) {
                    // The listener gets the strings before dismiss runs; with no listener set,
                    // confirm only closes the dialog.
                    listener?.onConfirm(binding.textTitle.text.toString(), binding.textTip.text.toString())
                    dismiss()
                }
            }

            binding.close.setDebouncedClickListener {
                dismiss()
            }
        }

        /**
         * The tip's selected marker is visible only while the tip field has focus, and the focus
         * change is also passed to the autotrack helper.
         */
        private fun onTipFocusChanged(view: View, hasFocus: Boolean) {
            SensorsDataAutoTrackHelper.trackFocusChange(view, hasFocus)
            binding.textTipSelected.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        }

        private fun onTitleFocusChanged(view: View, hasFocus: Boolean) {
            SensorsDataAutoTrackHelper.trackFocusChange(view, hasFocus)
            binding.textTitleSelected.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Returns this so show can chain setListener and show in one expression.
         */
        fun setListener(listener: ConfirmListener?): TitleTipDialog {
            this.listener = listener
            return this
        }


        interface ConfirmListener {
            fun onConfirm(title: String, tip: String)
        }
    }

    private class CreateRoomListener(val activity: FragmentActivity): TitleTipDialog.ConfirmListener {
        override fun onConfirm(title: String, tip: String) {
            Util.logDebug("TpCreateHelper title $title tip $tip")
            // The room number comes from the current user's info, not from the dialog; only the
            // title and tip come from the dialog.
            TpRoomActivity.enterRoom(activity, Util.getSelfUserInfo().roomNo, roomTitle = title, roomTip = tip)
        }
    }
}
