/*
 * Holds the header view of the BelsaBex list, whose text colour follows the loaded style info.
 */
package app.belsabex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BelsaBexEmptyBinding
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean
import zyx.unico.sdk.tools.Util

/**
 * 处理 列表Header部分
 */
class BelsaBexHeaderHolder(parent: ViewGroup,
                              val viewBinding: BelsaBexEmptyBinding = BelsaBexEmptyBinding.inflate(LayoutInflater.from(parent.context), parent,false)
):RecyclerView.ViewHolder(viewBinding.root){

    /**
     * Does nothing when infoBean or its styleInfo is null; a null emptyTextColor falls back to
     * white.
     */
    fun bindStyle(infoBean: BelsaBexInfoBean?){
        infoBean?.styleInfo?.let {  styleInfo ->
            viewBinding.emptyText.setTextColor(Util.parseColor(styleInfo.emptyTextColor ?: "#FFFFFF"))
        }
    }
}
