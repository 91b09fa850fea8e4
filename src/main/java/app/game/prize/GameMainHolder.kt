/*
 * Renders one game entry as a name and an icon, and passes clicks on the whole row to the callback
 * the adapter supplies.
 */
package app.game.prize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameMainItemBinding
import zyx.unico.sdk.bean.GameMainBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GameMainHolder(
    private val callback: (String, Any?) -> Unit,
    parent: ViewGroup,
    val viewBinding: GameMainItemBinding = GameMainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindGame(data: GameMainBean) {
        viewBinding.gameText.text = data.gameName
        viewBinding.gameIcon.loadImage(data.pictureUrl)
        // The listener is set again on every bind, so a recycled row reports the bean it shows
        // now, tagged with the GAME_MAIN_ITEM_CLICK key.
        viewBinding.root.setDebouncedClickListener {
            callback("GAME_MAIN_ITEM_CLICK", data)
        }
    }
}
