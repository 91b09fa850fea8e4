/*
 * Builds the rows of the user list: user rows get a UserViewHolder, header and footer rows both
 * get a ButtonViewHolder, and every other type goes to CellAdapter2. Only user holders are bound
 * here, with the cell's extra cast to TpUserBean, and the button holders get no data from this
 * method.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.audio.user.TpUserBean

class UserListAdapter: CellAdapter2() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.typeUser -> UserViewHolder(parent)
            CellTypes.typeHeader -> ButtonViewHolder(parent)
            CellTypes.typeFooter -> ButtonViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        index: Int
    ) {
        val cell = getItem(index)
        when (holder) {
            is UserViewHolder -> (cell?.extra as? TpUserBean)?.let(holder::bind)
        }
    }
}
