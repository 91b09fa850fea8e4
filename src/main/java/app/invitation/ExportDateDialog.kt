/*
 * Shows a dialog that collects an export date and a phone number and sends them to
 * exportInvitationData. The date field is filled from a year-range picker preset to today's date.
 * Confirm checks both fields, starts the request and closes the dialog straight away. The request
 * and its loading spinner live in the companion and are tied to the top activity rather than to
 * this dialog, so they keep running after the dismissal, and ExportCallback closes the spinner
 * when the request ends.
 */
package app.invitation

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import app.media.TimeUtils
import app.ui.binding.ExportDialogBinding
import app.ui.loading.LoadingDialog
import app.picker.DatePicker
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class ExportDateDialog(context: Context, themeResId: Int = R.style.Theme_Light_NoTitle_Dialog) :
    Dialog(context, themeResId) {

    private val binding = ExportDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.let { dialogWindow ->
            val dp = (context.resources.displayMetrics.density + 0.5f).toInt()
            val horizontalPadding = dp * 40
            dialogWindow.decorView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            val attributes = dialogWindow.attributes
            // Full width minus the decor padding, with height fitting the content, gives a card
            // inset 40 dp from each screen edge.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = attributes
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        binding.exportDate.setDebouncedClickListener {
            val builder = DatePicker.DatePickerHolder(it.context).setYearRange(1950, 2050)
            // Today's date is split into year, month and day strings so the picker opens on the
            // current date.
            val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyy-MM-dd").split("-")
            if (today.isNotEmpty()) {
                try {
                    builder.setSelectedDate(today[0].toInt(), today[1].toInt(), today[2].toInt())
                } catch (e: Throwable) {
                    // the picker keeps its own initial date
                }
            }
            // Writes the picked date into the field that confirm reads later.
            builder.setOnDatePickListener {
                "${it[0]}-${it[1]}-${it[2]}".also { date ->
                    Util.logDebug("DatePickerDialog value = $date")
                    binding.exportDate.setText(date)
                }
            }.build().show()
        }

        binding.cancel.setDebouncedClickListener {
            dismiss()
        }

        binding.confirm.setDebouncedClickListener {
            val date = binding.exportDate.text.toString().trim()
            val phone = binding.exportPhoneEdit.text.toString().trim()
            // Blank or whitespace-only input in either field stops here with a toast, and the
            // dialog stays open for correction.
            if (date.isEmpty() || phone.isEmpty()) {
                Util.showToast("请填写完整信息")
                return@setDebouncedClickListener
            }
            submitExport(date, phone)
            // Dismissing right after submitExport is possible because the spinner and callback
            // hold no reference to this dialog.
            dismiss()
        }
    }

    companion object {

        /**
         * Takes the topmost activity to host the loading dialog; if there is none, the method
         * returns and no request is sent.
         */
        private fun submitExport(date: String, phone: String) {
            val topActivity = ActivityStack.getInstance().getTopActivity() ?: return
            val dialog = LoadingDialog.Builder(topActivity).build()
            dialog.show()
            empty().exportInvitationData(
                date,
                phone,
                ExportCallback(dialog)
            )
        }

        private class ExportCallback(
            private val loadingDialog: LoadingDialog
        ) : RequestHolder<Any?>() {
            /**
             * After the base handling of the raw response, a code of 0 shows the server's message
             * as a toast.
             */
            override fun invoke(it: BaseResponseBean<Any?>) {
                super.invoke(it)
                if (it.code == 0) {
                    Util.showToast(it.message)
                }
            }

            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
            }

            /**
             * On failure the base handling runs first, then the spinner is closed so it does not
             * stay on screen.
             */
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                loadingDialog.dismiss()
            }
        }
    }
}
