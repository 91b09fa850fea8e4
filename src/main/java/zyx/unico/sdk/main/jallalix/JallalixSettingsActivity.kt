/*
 * Shows a header row followed by one row per chat-up from the view model. The list is reloaded on
 * every resume, so entries added in AddJallalixActivity appear on return. A row's button asks the
 * view model to change the default, and the refreshed list comes back through the chatUps
 * observer, which swaps the adapter's list and redraws it.
 */
package zyx.unico.sdk.main.jallalix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageLoader
import app.jallalix.JallaLixViewModel
import app.ui.binding.JallaLixBinding
import app.ui.binding.JallaLixSettingsHeaderBinding
import app.ui.binding.JallalixSettingsListItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.JallalixBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 搭讪设置：列出自己的搭讪语，可新增，可选一条作为默认搭讪。
 */
class JallalixSettingsActivity : PureBaseActivity() {

    companion object launcher {
        fun start(context: Context?) {
            // Without a caller context the application context is used, and NEW_TASK is added
            // because Android requires it when an activity is started from outside an activity.
            val from = context ?: Util.appContext
            from.startActivity(Intent(from, JallalixSettingsActivity::class.java).apply {
                if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val binding by lazy { JallaLixBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<JallaLixViewModel>()
    private val adapter = SettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setDebouncedClickListener { onBackPressed() }
        binding.jallalixList.layoutManager = LinearLayoutManager(this)
        binding.jallalixList.adapter = adapter
        viewModel.chatUps.observe(this) {
            // A null list is shown as empty, which still leaves the header row.
            adapter.chatUps = it.orEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadChatUps()
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class SettingsAdapter : RecyclerView.Adapter<ViewHolder>() {
        var chatUps: List<JallalixBean> = emptyList()

        /**
         * The +1 is the header, so three chat-ups give four rows.
         */
        override fun getItemCount(): Int = chatUps.size + 1

        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                val header = JallaLixSettingsHeaderBinding.inflate(inflater, parent, false)
                header.addJallaLixButton.setDebouncedClickListener {
                    startActivity(Intent(this@JallalixSettingsActivity, AddJallalixActivity::class.java))
                }
                ViewHolder(header.root)
            } else {
                val item = JallalixSettingsListItemBinding.inflate(inflater, parent, false)
                // Only item rows carry their binding as a tag; the header's missing tag is how
                // onBindViewHolder tells it apart and skips it.
                item.root.tag = item
                ViewHolder(item.root)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = holder.itemView.tag as? JallalixSettingsListItemBinding ?: return
            // Row positions start after the header: position 2 shows chatUps[1] and is labelled 2.
            val bean = chatUps[position - 1]
            item.position.text = getString(R.string.jallalix_position_, position)
            item.content.text = bean.chatContent
            // Text shows only for chatType 2 with non-empty content.
            item.content.visibility = if (bean.chatType == 2 && bean.chatContent.isNotEmpty()) View.VISIBLE else View.GONE
            item.voice.visibility = if (bean.voiceUrl.isNotEmpty()) View.VISIBLE else View.GONE
            item.voiceDuration.text = "${bean.voiceDuration}’’"
            // Prefers the image, falling back to the video's URL. The play icon appears only when
            // the row has no image but has a video.
            val picture = bean.imgUrl.ifEmpty { bean.videoUrl }
            item.imageView.visibility = if (picture.isNotEmpty()) View.VISIBLE else View.GONE
            if (picture.isNotEmpty()) ImageLoader.with(item.imageView).load(picture).loadTo(item.imageView)
            item.videoPlayIcon.visibility = if (bean.imgUrl.isEmpty() && bean.videoUrl.isNotEmpty()) View.VISIBLE else View.GONE
            // A selected value of 1 marks the default entry: it shows the badge and hides the
            // button, so the current default cannot be chosen again.
            item.defaultJallaLix.visibility = if (bean.selected == 1) View.VISIBLE else View.GONE
            item.checkAndDeleteButton.visibility = if (bean.selected == 1) View.GONE else View.VISIBLE
            item.checkAndDeleteButton.setDebouncedClickListener { viewModel.selectJallaLix(bean.jallaLixId) }
        }
    }
}
