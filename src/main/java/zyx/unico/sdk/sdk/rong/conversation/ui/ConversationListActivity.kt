/*
 * Shows one label's conversation list under an app bar titled from the intent. start puts labelId
 * and title into the intent. onCreate sets the title and makes back finish the page. On a fresh
 * start it also places a ConversationListFragment for that labelId into the
 * conversationListFragment container.
 */
package zyx.unico.sdk.sdk.rong.conversation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.RongTestConversationListActivityBinding
import zyx.unico.sdk.basic.PureBaseActivity

/** The conversations of one label (for example "drateNix"), under the label's name. */
class ConversationListActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, labelId: String, title: String) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the caller passes an activity context.
            context.startActivity(
                Intent(context, ConversationListActivity::class.java)
                    .putExtra("labelId", labelId)
                    .putExtra("title", title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RongTestConversationListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.binding.title.text = intent.getStringExtra("title")
        binding.appBar.binding.back.setOnClickListener { finish() }
        // Skipped after recreation, when the fragment manager restores the fragment itself. A
        // missing labelId falls back to "0".
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.conversationListFragment.id, ConversationListFragment.newInstance(intent.getStringExtra("labelId") ?: "0"))
                .commit()
        }
    }
}
