/*
 * Computes the floating window width as a fixed fraction of the screen width.
 */
package zyx.unico.sdk.main.t1v1.match

import zyx.unico.sdk.tools.Util

object WidthSupplier: () -> Float {

    override fun invoke(): Float {
        return Util.screenWidth * 0.3055f
    }

}
