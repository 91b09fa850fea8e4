/*
 * Supplies the floating window's layout, inflating a fresh unattached view from view_float_t1v1
 * each time it is invoked.
 */
package zyx.unico.sdk.main.t1v1.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.quaratia.xiaohuanle.R

class ContainerSupplier(val context: Context): () -> View {

    override fun invoke(): View {
        return LayoutInflater.from(context).inflate(R.layout.view_float_t1v1, null)
    }

}
