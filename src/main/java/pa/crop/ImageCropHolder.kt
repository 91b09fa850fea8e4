/*
 * Keeps at most one ImageCropper in a shared slot so that a back press can be passed to it.
 */
package pa.crop

import zyx.unico.sdk.widgets.imagecropper.ImageCropper

object ImageCropHolder {

    val instance get() = this

    @JvmField
    var viewCropper: ImageCropper? = null

    fun release(): Boolean {
        if (viewCropper == null) return false
        // The slot is cleared whether or not the cropper handled the press.
        val handled = viewCropper?.onBackPressed() ?: false
        viewCropper = null
        return handled
    }

    fun setViewCropper(viewCropper: ImageCropper) {
        this.viewCropper = viewCropper
    }


    fun clearViewCropper() {
        viewCropper = null
    }
}
