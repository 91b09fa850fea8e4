package app.fans

import pa.f0.b
import pa.f0.d

class FanListViewModelFactory(val roomNo: Int) : d.w4 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : b> create(modelClass: Class<T>): T {
        // Only FanListViewModel can be built; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FanListViewModel::class.java)) {
            return FanListViewModel(roomNo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
