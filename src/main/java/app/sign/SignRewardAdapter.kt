/*
 * Shows reward days in a grid. Both setters redraw every cell, because a change of day moves the
 * highlight between cells.
 */
package app.sign

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.SignRewardInfo

/**
 * The sign-in dialog's grid of reward days; the cell whose signDay equals todaySignDay is highlighted.
 */
class SignRewardAdapter(private var todaySignDay: Int = 0) : RecyclerView.Adapter<SignDialogRewardHolder>() {
    private val rewards = mutableListOf<SignRewardInfo>()

    fun setTodaySignDay(day: Int) {
        todaySignDay = day
        notifyDataSetChanged()
    }

    fun setSignAwardList(list: List<SignRewardInfo>) {
        rewards.clear()
        // The rewards are copied into the adapter's own list, so later changes to the caller's
        // list do not show until it is set again.
        rewards.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SignDialogRewardHolder(parent)

    /**
     * Each cell gets the current day, so the holder decides on its own whether to highlight.
     */
    override fun onBindViewHolder(holder: SignDialogRewardHolder, position: Int) = holder.bind(rewards[position], todaySignDay)

    override fun getItemCount() = rewards.size
}
