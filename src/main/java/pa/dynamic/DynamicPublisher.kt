/*
 * Publishes a dynamic post. publish shows a loading dialog and sends the request through
 * empty().publishDynamic. PublishCallback then passes the server's response code to the caller,
 * and its onSuccess and onFailure overrides dismiss the dialog. The two LiveData fields are shared
 * holders for observers, and nothing in this object posts to them.
 */
package pa.dynamic

import androidx.fragment.app.FragmentActivity
import app.api.empty
import app.api.RequestHolder
import androidx.lifecycle.MutableLiveData
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.DynamicVideoBean

object DynamicPublisher {

    val stringFlow = MutableLiveData<String>()
    val dynamicVideoFlow = MutableLiveData<DynamicVideoBean>()

    fun publish(
        activity: FragmentActivity,
        type: Int,
        dynamicContent: String,
        imgs: String = "",
        videoUrl: String = "",
        videoCoverPic: String = "",
        callback: (Int) -> Unit
    ) {
        val dialog = LoadingDialog.Builder(activity).build()
        dialog.show()
        empty().publishDynamic(type, dynamicContent, imgs, videoUrl, videoCoverPic, PublishCallback(callback, dialog))
    }

    private class PublishCallback(
        private val callback: (Int) -> Unit,
        private val dialog: LoadingDialog
    ) : RequestHolder<Any>() {
        override fun invoke(bean: BaseResponseBean<Any>) {
            // Only the response code is forwarded, and the caller decides what each code means.
            callback.invoke(bean.code)
        }

        override fun onFailure(throwable: Throwable) {
            // The base failure handling runs before the dialog is dismissed.
            super.onFailure(throwable)
            dialog.dismiss()
        }

        override fun onSuccess(bean: Any) {
            super.onSuccess(bean)
            dialog.dismiss()
        }
    }
}
