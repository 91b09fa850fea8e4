/*
 * Shows a vertical, paged list of cells. The one adapter is attached to the RecyclerView during
 * construction. bindCpList later gives that same adapter both the page data and an optional style
 * bean.
 */
package zyx.unico.sdk.main.hd.guoqing.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.Cell
import app.ui.binding.BelsaBexCpBinding
import app.belsabex.BelsaBexCpAdapter
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.belsaBex.BelsaBexInfoBean

class BelsaBexCpLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = BelsaBexCpBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, but init reads it at once, so the adapter exists from construction on, and every later
     * call gets this same instance.
     */
    private val homeAdapter by lazy { BelsaBexCpAdapter() }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = getBelsaBexHomeAdapter()
    }

    /**
     * The list is submitted before the style, and a null bean is passed through unchanged for the
     * adapter to handle.
     */
    fun bindCpList(cpList: PagedList<Cell>, bean: BelsaBexInfoBean?) {
        getBelsaBexHomeAdapter().submitList(cpList)
        getBelsaBexHomeAdapter().submitStyle(bean)
    }

    private fun getBelsaBexHomeAdapter(): BelsaBexCpAdapter = homeAdapter
}
