/*
 * Keeps ten fixed text rows in step with the history list published by SearchHistory. The observer
 * is registered on attach and removed on detach, and every update goes through show(), which maps
 * list index to row index. The clear button only asks SearchHistory to clear, and the emptied list
 * comes back through the same observer.
 */
package zyx.unico.sdk.main.home.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.search.SearchHistory
import app.ui.binding.ViewSearchHistoryBinding

/**
 * The search screen's history panel: up to ten past search texts, newest first, and a clear
 * button. It follows SearchHistory while attached.
 */
class SearchHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewSearchHistoryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Order matters: index 0 of this list receives the first, newest entry of the history list.
     */
    private val items = with(binding) {
        listOf(history1, history2, history3, history4, history5, history6, history7, history8, history9, history10)
    }
    private val observer = Observer<List<String>> { show(it) }

    init {
        binding.clearView.setOnClickListener { SearchHistory.clearHistory() }
        // Starts fully hidden, so nothing shows before the first history value arrives after
        // attach.
        show(emptyList())
    }

    /**
     * A null list counts as empty. Rows past the list's end are hidden, and entries past the tenth
     * are ignored; with three entries, rows 1 to 3 show and rows 4 to 10 are GONE.
     */
    private fun show(list: List<String>?) {
        val history = list ?: emptyList()
        items.forEachIndexed { index, textView ->
            val text = history.getOrNull(index)
            textView.text = text
            textView.visibility = if (text == null) View.GONE else View.VISIBLE
        }
        // The tip and all clear controls appear only when at least one entry exists.
        val empty = history.isEmpty()
        binding.searchHistoryTip.visibility = if (empty) View.GONE else View.VISIBLE
        binding.clearView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.searchClearImage.visibility = if (empty) View.GONE else View.VISIBLE
        binding.searchClearText.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removal on detach is what
        // stops updates to a view that is off screen.
        SearchHistory.getHistory().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        SearchHistory.getHistory().removeObserver(observer)
        super.onDetachedFromWindow()
    }
}
