/*
 * Binds one intimacy level row: its name and title, required sweetness value, and privilege name.
 * A lock or unlock icon shows whether the row's level is above the current level passed in from
 * the adapter.
 */
package app.relationship

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogRelationshipV3ItemBinding
import zyx.unico.sdk.bean.IntimacyLevel
import com.quaratia.xiaohuanle.R

class LevelViewHolder(parent: ViewGroup, val viewBing: DialogRelationshipV3ItemBinding = DialogRelationshipV3ItemBinding.inflate(
    LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: IntimacyLevel, selectedLevel: Int) {
        viewBing.levelName.text = "Lv${data.level}.${data.levelTitle}"
        viewBing.levelVal.text = "甜蜜度${data.expValue}"
        // A null privilege name shows as empty text instead of "null".
        viewBing.levelPrivilege.text = data.levelPrivilegeName ?: ""
        // Levels at or below the current one are unlocked: with a current level of 5, row 5 is
        // unlocked and row 6 is locked.
        if (selectedLevel < data.level) {
            viewBing.levelLockIcon.setImageResource(R.mipmap.relationship_lock_icon_v2)
        } else {
            viewBing.levelLockIcon.setImageResource(R.mipmap.relationship_unlock_icon_v2)
        }
    }

}
