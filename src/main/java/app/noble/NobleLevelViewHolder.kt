/*
 * Inflates one noble level row and writes a bean's name and amount into it.
 */
package app.noble

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NobleLevelItemBinding
import zyx.unico.sdk.bean.NobleLevelBean

class NobleLevelViewHolder(
    parent: ViewGroup,
    private val binding: NobleLevelItemBinding = NobleLevelItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root){


    fun bind(data: NobleLevelBean){
        with(binding){
            nameVal.setText(data.nobleName)
            // toInt() drops any fraction before display, so a value of 1500.9 shows as "1500".
            expVal.setText(data.nobleMoney.toInt().toString())
        }
    }
}
