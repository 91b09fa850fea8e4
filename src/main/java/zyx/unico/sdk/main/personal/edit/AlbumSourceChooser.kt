/*
 * Click handler for the album source chooser. It maps the tapped button to a pick source (the
 * camera button gives 2, any other id gives 1) and passes `id` through as `extraFlag`. Results go
 * to a `PhotoResultCallback`.
 */
package zyx.unico.sdk.main.personal.edit

import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.personal.others.AlbumUtils

internal class AlbumSourceChooser(
    private val activity: UserEditActivity
) : (Int, Int) -> Unit {
    fun showPicker(which: Int, id: Int) {
        AlbumUtils.pickImage(
            when (which) {
                R.id.btn_camera -> 2
                else -> 1
            },
            activity,
            extraFlag = id,
            listener = PhotoResultCallback()
        )
    }

    override fun invoke(which: Int, id: Int) { showPicker(which, id) }
}
