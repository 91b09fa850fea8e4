/*
 * Keeps GqMoonCakeInfo rows and one shared stage number, and binds each row through one of two
 * holders picked by the signed-in user's gender. Every row is given its item, the stage and the
 * last valid index.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.hd.GqMoonCakeInfo
import zyx.unico.sdk.tools.Util

/**
 * 任务列表适配器，按用户性别选择条目布局
 */
class MoonCakeAdapter : StateListAdapter() {
    // 数据集
    val items = mutableListOf<GqMoonCakeInfo>()

    private var currentStage = 0

    fun setItems(list: List<GqMoonCakeInfo>?) {
        // A null list is ignored, so the rows already shown stay as they were.
        if (list == null) return

        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is MoonCakeViewHolder) {
            holder.bind(items[position], currentStage, items.size - 1)
        } else if (holder is MoonCakeHolder) {
            holder.bind(items[position], currentStage, items.size - 1)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = if (Util.getSelfUserInfo().gender == 2) {
            MoonCakeHolder(parent, itemClickAction)
        } else {
            MoonCakeViewHolder(parent, itemClickAction)
        }

    override fun getItemCount(): Int = items.size

    /**
     * Only stores the value; rows already bound keep showing the old stage until they are bound
     * again.
     */
    fun setCurrentStage(stage: Int) {
        this.currentStage = stage
    }
}
