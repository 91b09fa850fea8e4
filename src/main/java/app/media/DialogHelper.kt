/*
 * Forwards a title and remark to the object returned by empty(), as either a dialog or a prompt,
 * with a holder that overrides nothing.
 */
package app.media

import app.api.RequestHolder
import app.api.empty

/**
 * 把标题与备注转发给接口层，回调不做处理。
 */
object DialogHelper {
    fun showDialog(title: String, remark: String) {
        empty().requestDialog(title, remark, object : RequestHolder<Any>() {})
    }

    fun showPrompt(title: String, remark: String) {
        empty().requestPrompt(title, remark, object : RequestHolder<Any>() {})
    }
}
