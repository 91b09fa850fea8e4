/*
 * Builds a RankListPager from the four constructor values and wraps it in a RankViewModel. Any
 * other requested class throws IllegalArgumentException, even though the pager has already been
 * built by then.
 */
package app.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RankViewModelFactory(val typeId: Int, val requestId: Int, val backgroundUrl: String, val backgroundColor: String) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		RankListPager(typeId, requestId, backgroundUrl, backgroundColor).let {
			if (modelClass.isAssignableFrom(RankViewModel::class.java)) {
				@Suppress("UNCHECKED_CAST")
				return RankViewModel(it) as T
			}
		}
		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
