/*
 * Dialog that lists today's SVIP rewards in a flex layout. init sets up the window, sets the
 * content view, attaches a lazily created adapter and makes the sub button dismiss the dialog.
 * showRewards shows the dialog and then replaces the adapter's list. RewardAdapter keeps its own
 * copy of the rewards, and RewardViewHolder binds an icon and two texts for each one.
 */
package app.svip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.ui.binding.SvipRewardDialogBinding
import app.ui.binding.SvipTodayRewardItemBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SVipTodayRewardBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class VipRewardDialog(context: Context): AppCompatDialog(context, 0) {
    val binding = SvipRewardDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * The adapter is first created in init, and every later read returns the same instance, so
     * setRewards updates the list that is attached.
     */
    private val adapterLazy: Lazy<RewardAdapter> = lazy {
        RewardAdapter()
    }
    val adapter: RewardAdapter get() = adapterLazy.value

    init {
        // The window is configured before the content view is set.
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        binding.rewardRecyclerView.run {
            FlexboxLayoutManager(context).apply {
                this.setJustifyContent(2)
            }.let { layoutManager = it }
            // Inside run, a bare adapter would mean the RecyclerView's own property, so the
            // dialog's adapter is qualified.
            adapter = this@VipRewardDialog.adapter
        }
        binding.subButton.setDebouncedClickListener {
            dismiss()
        }
    }

    fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let { attributes = it }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    fun showRewards(rewards: List<SVipTodayRewardBean>) {
        // The dialog appears first and the list fills afterwards; an empty list shows no items.
        super.show()
        adapter.setRewards(rewards)
    }

    inner class RewardAdapter: StateListAdapter() {
        val rewards = mutableListOf<SVipTodayRewardBean>()

        fun setRewards(rewards: List<SVipTodayRewardBean>) {
            // Clearing and adding copies the entries, so later changes to the caller's list do not
            // reach the adapter.
            this.rewards.clear()
            this.rewards.addAll(rewards)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RewardViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of any other type are left unbound.
            if (holder is RewardViewHolder) {
                holder.bind(rewards[position])
            }
        }

        override fun getItemCount(): Int {
            return rewards.size
        }

    }

    /**
     * Inflated without a parent, like the package card.
     */
    inner class RewardViewHolder(parent: ViewGroup, val viewBing: SvipTodayRewardItemBinding = SvipTodayRewardItemBinding.inflate(LayoutInflater.from(parent.context))): RecyclerView.ViewHolder(viewBing.root) {

        fun bind(data: SVipTodayRewardBean) {
            viewBing.rewardIcon1.loadImage(data.rewardIcon, Util.dpToPx(67))
            viewBing.viewText1.text = data.rewardText
            viewBing.viewTimeText.text = data.rewardTimeDesc
        }

    }
}
