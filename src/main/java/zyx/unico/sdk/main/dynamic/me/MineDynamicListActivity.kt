/*
 * Hosts a MineDynamicFragment for the current user's own member id inside frameMineDynamic, with a
 * back image that closes the screen.
 */
package zyx.unico.sdk.main.dynamic.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.MineDynamicListBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class MineDynamicListActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineDynamicListActivity::class.java))
        }
    }

    private val binding by lazy { MineDynamicListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This runs on every onCreate, so after recreation the replace swaps any restored fragment
        // for a new one built from the current self user id.
        supportFragmentManager.beginTransaction().replace(R.id.frameMineDynamic, MineDynamicFragment.createWithMemberId(Util.getSelfUserInfo().id)).commit()
        with(ViewExtensions) { binding.imgMineDynamicBack.setDebouncedClickListener { finish() } }
    }
}
