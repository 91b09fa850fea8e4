/*
 * Lets the user pick a letter background from a server list shown in a three-column grid, then
 * save it. On create it logs an analytics event, wires the listeners, then fetches the list; the
 * success handler fills the adapter and marks one entry as checked. A cell tap hands the bean
 * bound to that cell back to the activity. The activity stores it in chosenBg only for users whose
 * vipFlag is above 2; other users get the VIP dialog. The complete button sends the chosen id
 * while a loading dialog shows. On success it broadcasts the new URL locally and closes the
 * screen.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import app.ui.binding.LetterBgItemBinding
import app.ui.binding.LetterBgSetBinding
import app.list.StateListAdapter
import app.ui.loading.LoadingDialog
import app.media.AppLogAnalytics
import app.image.CornerRadius
import app.vip.VipPackageDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.JallaLixBgBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class LetterBgSetActivity : PureBaseActivity() {
    companion object Launcher {
        /**
         * Extension on a nullable Context, so callers can write context.start() without a null
         * check; a null receiver returns without launching anything.
         */
        fun Context?.start() {
            if (this == null) return
            startActivity(Intent(this, LetterBgSetActivity::class.java))
        }
    }

    private val binding by lazy { LetterBgSetBinding.inflate(layoutInflater) }
    private val adapter by lazy { BgAdapter() }
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this)
            .build()
    }
    /**
     * Set only by a cell tap from a user with vipFlag above 2; while it is null the complete
     * button does nothing.
     */
    private var chosenBg: JallaLixBgBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogAnalytics.trackEvent("clickGoLetterBg", hashMapOf<String, String>().apply {
            put("id", Util.getSelfUserInfo().id.toString())
            put("gender", Util.getSelfUserInfo().gender.toString())
        })
        setContentView(binding.root)
        initRecycler()
        bindListeners()
        loadBackgrounds()
    }

    private fun bindListeners() {
        binding.backButton.setDebouncedClickListener {
            onBackPressed()
        }

        binding.completeButton.setDebouncedClickListener {
            val selectedBg = chosenBg ?: return@setDebouncedClickListener
            applyBackground(selectedBg)
        }

        // Only the changeLetterBg code is acted on; any other code is ignored.
        adapter.itemClickListener = { code, data ->
            if (code == "changeLetterBg") {
                // Only users with a vip flag above 2 may pick a background; others get the VIP offer
                if (Util.getSelfUserInfo().vipFlag > 2) {
                    // The holder reports itemView.tag, which bind sets to the JallaLixBgBean it
                    // shows.
                    chosenBg = data as JallaLixBgBean
                    adapter.selectBackground(data)
                    binding.completeButton.isEnabled = true
                } else {
                    VipPackageDialog(this, "letterBg").show()
                }
            }
        }
    }

    private fun initRecycler() {
        binding.photoRecyclerView.apply {
            layoutManager = GridLayoutManager(this@LetterBgSetActivity, 3)
            adapter = this@LetterBgSetActivity.adapter
        }
    }

    inner class BgViewHolder(
        parent: ViewGroup,
        private val callback: (String, Any?) -> Unit,
        private val viewBing: LetterBgItemBinding = LetterBgItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(viewBing.root) {

        /**
         * Built once per holder and reused on every bind, so each rebind does not create a new 8dp
         * rounded-corner transform.
         */
        private val roundedTransform = CornerRadius(Util.dpToPx(8), 0)

        init {
            viewBing.letterBgImage.setDebouncedClickListener {
                callback.invoke("changeLetterBg", itemView.tag)
            }
        }

        fun bind(data: JallaLixBgBean) {
            // The click listener is set once in init and outlives rebinding, so it reads the bean
            // from the tag; this way it always reports the item the holder currently shows.
            itemView.tag = data
            // The image is requested at 106 by 144 dp, converted to pixels for the current
            // density.
            viewBing.letterBgImage.loadImage(data.bgUrl, Util.dpToPx(106), Util.dpToPx(144), transformation = roundedTransform)
            viewBing.letterCheckBox.setBackgroundResource(
                if (data.bgChecked == 1) R.mipmap.jallalix_checked else R.mipmap.jallalix_normal
            )
        }


    }

    inner class BgAdapter : StateListAdapter() {
        private val items = mutableListOf<JallaLixBgBean>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BgViewHolder) holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BgViewHolder(parent, itemClickAction)

        fun setItems(data: List<JallaLixBgBean>?) {
            // A null list leaves the current items untouched, while an empty list clears the grid.
            data ?: return
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        fun selectBackground(bg: JallaLixBgBean) {
            items.forEach {
                // Every item equal to bg gets bgChecked 1 and all others get 0, so only the chosen
                // entry shows the checked icon; notifyDataSetChanged then rebinds every cell to
                // redraw the checkboxes.
                if (it == bg) it.bgChecked = 1 else it.bgChecked = 0
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Static nested class holding the bean, for its URL, and the activity, whose loading dialog it
     * closes.
     */
    class SetBgCallback(private val bean: JallaLixBgBean, private val activity: LetterBgSetActivity) : RequestHolder<Any?>() {
        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            // Failure only hides the dialog and keeps the screen open, so chosenBg stays set and
            // the user can press complete again.
            activity.loadingDialog.dismiss()
        }

        override fun onSuccess(data: Any?) {
            // The broadcast goes out before the screen closes; receivers read the new image URL
            // from the bgUrl extra.
            LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionUserLetterBgChange").putExtra("bgUrl", bean.bgUrl))
            activity.loadingDialog.dismiss()
            activity.onBackPressed()
        }
    }

    private fun applyBackground(bean: JallaLixBgBean) {
        loadingDialog.show()
        fromActivity().setJallaLixBg(bean.bgId, SetBgCallback(bean, this))
    }

    private fun loadBackgrounds() {
        empty().getJallaLixBgList(object : RequestHolder<List<JallaLixBgBean>>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
            }

            override fun onSuccess(data: List<JallaLixBgBean>) {
                // Preselect the background the server marks as checked, else the first one
                val selectedBg = data.firstOrNull { it.bgChecked == 1 } ?: data.firstOrNull()

                // setItems must run first, because selectBackground only walks the items the
                // adapter already holds.
                adapter.setItems(data)
                selectedBg?.let { adapter.selectBackground(it) }
            }
        })
    }


}
