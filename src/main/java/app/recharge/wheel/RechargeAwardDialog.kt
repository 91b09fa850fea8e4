/*
 * Shows a full-width dialog that lists recharge rewards as images with captions, plus a confirm
 * button that dismisses it. The Builder holds the award list, and create() builds the dialog,
 * sizes its window, inflates the layout and fills a flexbox RecyclerView through AwardAdapter.
 * Each view holder sizes its cell to a third of the screen width left after margins.
 */
package app.recharge.wheel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.alert.ContentViewDialog
import app.list.StateListAdapter
import app.ui.binding.RechargeRewardItemBinding
import app.ui.binding.RechargeResultDialogBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RechargeAwardInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.Util

class RechargeAwardDialog private constructor(
    context: Context,
    themeResId: Int
) : ContentViewDialog(context, themeResId) {
    
    class Builder(val context: Context) {
        
        private var awardList: List<RechargeAwardInfo>? = null
        
        fun setAwards(dataList: List<RechargeAwardInfo>): Builder {
            this.awardList = dataList
            return this
        }
        
        /**
         * Each call builds a new dialog from the current award list, so setting a list later does
         * not reach dialogs already created.
         */
        fun create(): RechargeAwardDialog = RechargeAwardDialog(
            context, R.style.Theme_Light_NoTitle_Dialog
        ).apply {
            // Removes the decor view padding, then makes the window full width and as tall as its
            // content; the attributes are assigned back so the change applies.
            window?.decorView?.setPadding(0, 0, 0, 0)
            val layoutParams = window?.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = layoutParams
            
            val binding = RechargeResultDialogBinding.inflate(LayoutInflater.from(this@Builder.context))
            binding.confirmButton.setOnClickListener { this.dismiss() }
            
            // An unset award list becomes empty, so the dialog still builds with no items.
            val awards = awardList ?: emptyList()
            
            binding.recyclerView.apply {
                itemAnimator = null
                
                layoutManager = FlexboxLayoutManager(binding.recyclerView.context).apply {
                    setFlexWrap(1)
                    setFlexDirection(0)
                    setJustifyContent(2)
                }
                adapter = AwardAdapter().also {
                    it.setAwards(awards)
                }
            }
            
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
    
    /**
     * Keeps its own list of awards; setAwards replaces the contents and redraws the whole list.
     */
    class AwardAdapter : StateListAdapter() {
        private val awards = mutableListOf<RechargeAwardInfo>()
        
        fun setAwards(sourceList: List<RechargeAwardInfo>) {
            awards.clear()
            awards += sourceList
            notifyDataSetChanged()
        }
        
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The size check and the modulo keep the index in range even if the item count and the
            // list disagree; holders of any other type are left unbound.
            if (holder is AwardViewHolder && awards.size > 0) {
                holder.bind(awards[position % awards.size])
            }
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AwardViewHolder(parent)
        
        override fun getItemCount() = awards.size
        
    }
    
    class AwardViewHolder(
        val parent: ViewGroup,
        val binding: RechargeRewardItemBinding = RechargeRewardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(data: RechargeAwardInfo) {
            // three items per row
            binding.root.updateLayoutParams {
                // The width is set on every bind. For example, if dpToPx(90) is 270 on a 1080px
                // screen, each cell is (1080 - 270) / 3 = 270px.
                width = (Util.screenWidth - Util.dpToPx(90)) / 3
            }
            binding.image.loadImage(data.awardImg, Util.dpToPx(70))
            binding.text.text = data.awardDesc
        }
        
    }
    
}
