/*
 * Full-screen host for SysMsgListFragment, opened through Launcher.start. It places the fragment
 * with an empty mode argument, whereas the dialog host passes "dialog".
 */
package zyx.unico.sdk.main.letter.conversationlist.system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.SystemMsgListBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity

class SysMsgListActivity : PureBaseActivity() {

    /**
     * Lazy, so inflation waits until first access in onCreate, when layoutInflater can be used.
     */
    private val binding = lazy { SystemMsgListBinding2.inflate(layoutInflater) }
    val getBinding: SystemMsgListBinding2
        get() = binding.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding.root)

        val ft = supportFragmentManager.beginTransaction()
        val fragment = SysMsgListFragment.newInstance("")
        // replace swaps out whatever is already in the frame, including a fragment restored on
        // recreation.
        ft.replace(R.id.frame, fragment)
        ft.commitAllowingStateLoss()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent =Intent(context, SysMsgListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
