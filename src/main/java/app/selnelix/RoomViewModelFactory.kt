/*
 * Passes roomNo into FanMemberViewModel. isAssignableFrom also accepts requests for its
 * supertypes, and any other class throws IllegalArgumentException.
 */
package app.selnelix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RoomViewModelFactory(
    private val roomNo: Int
) : ViewModelProvider.Factory
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FanMemberViewModel::class.java)) return FanMemberViewModel(roomNo) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
