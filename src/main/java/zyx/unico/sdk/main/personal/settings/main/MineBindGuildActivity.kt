/*
 * Lets the user enter an inviter code and bind to that inviter, or shows the existing inviter once
 * one is set. onCreate wires the whole screen. A space filter and a text watcher keep the code
 * field free of spaces and turn the confirm button on or off. Confirm sends the trimmed code to
 * queryInviter. BindConfirmCallback then asks the user to confirm the returned user before it
 * calls updateProfile. An observer on UserManager's userInfo switches between the entry form and
 * the result panel.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromActivity
import app.ui.binding.ActivityMineBindGuildBinding
import app.cache.UserManager
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class MineBindGuildActivity : PureBaseActivity(){

    /**
     * Inflated lazily on first use. setContentView in onCreate is the first to touch it, and the
     * watcher and onDestroy reuse that same instance.
     */
    private val binding: ActivityMineBindGuildBinding by lazy { ActivityMineBindGuildBinding.inflate(layoutInflater) }
    companion object{
        fun start(context: Context){
            context.startActivity(
                Intent(context,MineBindGuildActivity::class.java)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgMineBindGuildBack.setDebouncedClickListener{
            finish()
        }

        binding.etMineBindGuildContent.addTextChangedListener(textWatcher)

        // The filter drops single typed spaces. The watcher above removes spaces that come in as
        // part of longer input, such as a paste.
        binding.etMineBindGuildContent.filters = arrayOf(nameFilter)

        binding.txtMineBindGuildConfirm.setDebouncedClickListener {
            val dialog = LoadingDialog.Builder(this).build().apply {
                show()
            }
            // An empty trimmed code ends the click with no request. Otherwise the callback gets
            // the loading dialog, the clicked view, the code and this activity, so it can close
            // the dialog and act on the reply.
            val code = binding.etMineBindGuildContent.text.toString().trim()
            if (code.isEmpty()) {
                return@setDebouncedClickListener
            }
            fromActivity(this).queryInviter(code, BindConfirmCallback(dialog, it, code, this))
        }

        // The success panel is shown only when the inviter nickname is non-empty and
        // Util.isNullOrZero is false for inviteRoomNo. A null info, or either check failing, shows
        // the entry form instead.
        val inviteInfoObserver: (SelfUserInfo?) -> Unit = { info ->
            if(info?.inviteNickName?.isNotEmpty() == true && !Util.isNullOrZero(info.inviteRoomNo)){
                binding.conMineBindGuildPost.visibility = View.GONE
                binding.conMineBindGuildSuccess.visibility = View.VISIBLE
                binding.txtMineBindGuildResult.text = "邀请人昵称:${info.inviteNickName}\n邀请人ID:${info.inviteRoomNo}"
            }else{
                binding.conMineBindGuildPost.visibility = View.VISIBLE
                binding.conMineBindGuildSuccess.visibility = View.GONE
            }
        }

        // The activity is the lifecycle owner, so the observer stops with the activity and the
        // panels follow each change to userInfo.
        UserManager.instance.userInfo.observe(this, inviteInfoObserver)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addTextChangedListener done in onCreate.
        binding.etMineBindGuildContent.removeTextChangedListener(textWatcher)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Example: "ab c" splits into "ab" and "c" and is set back as "abc". That setText runs
        // this watcher again, and because the new text has no space the else branch updates the
        // button. The cursor goes to start, the offset where the edit began.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().contains(" ")) {
                val ss = s.toString().split(" ")
                val buffer = StringBuffer()
                for (item in ss) {
                    buffer.append(item)
                }
                binding.etMineBindGuildContent.setText(buffer.toString())
                binding.etMineBindGuildContent.setSelection(start)
            } else {
                // True when the field holds text. It enables the button with the primary
                // background and white text; an empty field gets the grey outline look and grey
                // text.
                val isEmpty = binding.etMineBindGuildContent.text.isNotEmpty()
                binding.txtMineBindGuildConfirm.setBackgroundResource(
                    if(isEmpty) R.drawable.shape_primary_26
                    else R.drawable.shape_fff_26_storke_cfcfcf_1
                )
                binding.txtMineBindGuildConfirm.isEnabled = isEmpty
                binding.txtMineBindGuildConfirm.setTextColor(
                    if(isEmpty) Color.WHITE
                    else 0xFF939393.toInt()
                )
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val nameFilter = SpaceInputFilter()

    private class SpaceInputFilter: InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only a source that is exactly one space matches; "a b" passes through. Returning ""
            // inserts nothing, and null keeps the source unchanged.
            if (source == " ") {
                return ""
            }
            return null
        }
    }

    private class BindConfirmCallback(
        private val dialog: LoadingDialog,
        private val view: View,
        private val code: String,
        private val activity: MineBindGuildActivity
    ): RequestHolder<UserInfo>(){
        /**
         * Closes the loading dialog and shows the returned user's nickname and roomNo for
         * confirmation. Only the positive button sends the code through updateProfile. The cancel
         * handler does nothing more.
         */
        override fun onSuccess(t: UserInfo) {
            super.onSuccess(t)
            dialog.dismiss()
            MessageDialog2.MessageDialogBuilder(view.context)
                .setTitle("邀请确认")
                .setMessage("邀请人昵称:${t.nickName}\n邀请人ID:${t.roomNo}")
                .setPositiveButton("确认绑定") { _, _ ->
                    UserManager.instance.updateProfile(code, activity)
                }
                .setNegativeButton("取消"){_,_ ->

                }
                .createDialog().show()
        }


        /**
         * On failure the loading dialog is closed and the form stays as it was.
         */
        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            dialog.dismiss()
        }
    }

}
