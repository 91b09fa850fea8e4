/*
 * Lets RecyclerView items be dragged in four directions to reorder them, and deletes the dragged
 * item on release when deleteEnabled is set. Selecting an item scales it up to dragScale and
 * applies selectedAlpha. clearView scales it back. Each animator is stored in the view's tag so it
 * can be cancelled. onMove swaps entries in datas and notifies the adapter, so datas must be the
 * list the adapter binds from. selectedPosition follows the latest drop target, so a release-time
 * delete removes the item where it ended up.
 */
package app.recycler2

import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

internal class ScaleDragCallback(
    private val mAdapter: RecyclerView.Adapter<*>,
    private val datas: ArrayList<*>
) : ItemTouchHelper.Callback() {

    // 长按拖拽开关
    var longPressDragEnabled: Boolean = false

    // 删除状态
    var deleteEnabled: Boolean = false
    /**
     * These are set when a drag starts and cleared to null and -1 when the state returns to idle,
     * and -1 means nothing is selected.
     */
    private var currentViewHolder: RecyclerView.ViewHolder? = null
    private var selectedPosition: Int = -1

    // 缩放比例 (可配置)
    var dragScale: Float = 1.03f
    /**
     * Applied only while the item is selected, and clearView resets alpha to 1.
     */
    var selectedAlpha: Float = 1.0f
    var swipeThreshold: Int = 104

    // 动画属性 (复用实例)
    private val scaleProperty = ScaleXProperty("scale")

    // 平滑缩放动画 (使用自定义属性)
    private fun animateScale(view: View, from: Float, to: Float, duration: Long) {
        // An animator left in the tag blocks new animations until cancelAnimation clears it, so
        // both callers cancel first.
        if (view.tag is ObjectAnimator) return

        val animator = ObjectAnimator.ofFloat(view, scaleProperty, from, to).apply {
            this.duration = duration
        }

        animator.start()
        view.tag = animator
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Cancelling clears the tag, so the release animation below is not skipped.
        cancelAnimation(viewHolder.itemView)
        animateScale(viewHolder.itemView, dragScale, 1.0f, 150L)
        viewHolder.itemView.alpha = 1.0f
        super.clearView(recyclerView, viewHolder)
    }

    private fun cancelAnimation(view: View) {
        (view.tag as? ObjectAnimator)?.let {
            it.cancel()
            view.tag = null
        }
    }

    // 删除时不播放回位动画
    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        // With delete on, the item does not animate back to its slot before it is removed.
        return if (deleteEnabled) 0 else super.getAnimationDuration(
            recyclerView,
            animationType,
            animateDx,
            animateDy
        )
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        // Only items of the same view type trade places, and lists with fewer than two items never
        // move.
        if (viewHolder.itemViewType != target.itemViewType) return false
        if (mAdapter.itemCount < 2) return false

        val fromPosition = viewHolder.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition
        // For example, dragging the item at 1 past 2 and then 3 swaps (1,2) and then (2,3), which
        // leaves selectedPosition at 3.
        selectedPosition = toPosition

        Collections.swap(datas, fromPosition, toPosition)
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // 开始拖拽或拖拽删除
            cancelAnimation(viewHolder!!.itemView)
            animateScale(viewHolder.itemView, 1.0f, dragScale, 200L)
            viewHolder.itemView.alpha = selectedAlpha
            selectedPosition = viewHolder.absoluteAdapterPosition
            currentViewHolder = viewHolder
        } else {
            // 结束拖拽
            if (deleteEnabled && selectedPosition >= 0) {
                currentViewHolder?.let { holder ->
                    // 标记为不可见
                    holder.itemView.visibility = View.INVISIBLE
                    // 更新数据并通知删除
                    datas.removeAt(selectedPosition)
                    mAdapter.notifyItemRemoved(selectedPosition)
                    // 通知后续项刷新
                    mAdapter.notifyItemRangeChanged(
                        selectedPosition, mAdapter.itemCount - selectedPosition, "payload"
                    )
                    // 重置删除状态
                    deleteEnabled = false
                }
            }

            // 清除状态
            currentViewHolder = null
            selectedPosition = -1
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun isLongPressDragEnabled() = longPressDragEnabled
    /**
     * Swiping is off and the swipe flags below are 0, so onSwiped does nothing.
     */
    override fun isItemViewSwipeEnabled() = false
    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    // 自定义Property
    class ScaleXProperty(name: String?) : Property<View, Float>(Float::class.java, name) {
        /**
         * Reads scaleX only, since set always writes the same value to both axes.
         */
        override fun get(obj: View) = obj.scaleX

        override fun set(obj: View, value: Float) {
            setScale(obj, value)
        }

        // 同时缩放X和Y
        private fun setScale(obj: View, value: Float) {
            obj.scaleX = value
            obj.scaleY = value
        }
    }
}
