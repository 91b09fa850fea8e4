/*
 * Lets the user edit an alias for one member. launch passes the member id and the current text as
 * extras. onCreate fills the input and attaches a watcher that trims text above a weighted length
 * of 20. Submit strips spaces, then either goes back when the text is unchanged or hands the id
 * and the new alias to AliasManager.setAlias.
 */
package zyx.unico.sdk.main.personal.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import app.ui.binding.UserEditAliasBinding
import profile.edit.AliasManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions

class UserEditAliasActivity : PureBaseActivity() {

    companion object Launcher {
        fun launch (
            context: Context?,
            memberId: Int?,
            nickname: String?
        ) {
            // If either the context or the member id is null, launch returns and no screen opens.
            context ?: return
            memberId ?: return
            Intent(context, UserEditAliasActivity::class.java)
                .apply {
                    putExtra("memberId", memberId)
                    // A null nickname is sent as an empty string, so the activity reads a non-null
                    // input when it is started through launch.
                    putExtra("input", nickname ?: "")
                    context.startActivity(this)
                }
        }

    }

    private val binding by lazy { UserEditAliasBinding.inflate(layoutInflater) }

    private val aliasInput by lazy { intent?.getStringExtra("input")!! }

    /**
     * The extra is read once, on first use, and -1 is the fallback when it is absent.
     */
    private val memberId by lazy { intent?.getIntExtra("memberId", -1)!! }

    private val aliasWatcher = AliasLengthWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.binding.bg.setBackgroundColor(Util.getColor(R.color.transparent))
        binding.root.setDebouncedClickListener { this.hideKeyboard() }

        // 加载备注
        binding.aliasInput.setText(aliasInput)
        binding.submit.setTextColor(Util.parseColor("#494949"))
        binding.aliasInput.addTextChangedListener(aliasWatcher)
        binding.submit.setDebouncedClickListener { submitAlias() }
    }

    private fun submitAlias() {
        this.hideKeyboard()
        // Spaces are removed first, so " Tom " becomes "Tom"; only when the result equals the
        // starting text is nothing sent and the screen goes back.
        val alias = binding.aliasInput.text.toString().replace(" ", "")
        if(alias == aliasInput) {
            onBackPressed()
            return
        }
        AliasManager.setAlias(memberId, alias)
    }

    /**
     * Each char with a code above 128 counts as 2 and every other char counts as 1, and the text
     * is kept at a weight of at most 20.
     */
    class AliasLengthWatcher: android.text.TextWatcher {
        // 码值大于 128 的字符计 2，其余计 1
        val AliasByteLength: String.() -> Int = {
            var byteLength = 0; toCharArray().forEach { if (it.code > 128) byteLength += 2 else byteLength ++ }
            byteLength
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Ten chars above 128 weigh 20 and stay; an eleventh brings the weight to 22, so chars
            // are deleted from the end until it is back under the limit.
            while (s.toString().AliasByteLength() > 20) {
                val end = s.length
                // A trailing surrogate pair is deleted as a unit; an emoji weighs 4, since both of
                // its chars are above 128.
                val start = if (end >= 2 && Character.isSurrogatePair(s[end - 2], s[end - 1])) end - 2 else end - 1
                s.delete(start, end)
            }
        }
    }

}
