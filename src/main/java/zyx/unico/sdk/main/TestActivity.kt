/*
 * A test screen whose buttons each get a debounced click handler: one opens the home index screen
 * and one opens a fixed web page in WebJSActivity. The view binding is inflated lazily, on its
 * first access in onCreate.
 */
package zyx.unico.sdk.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.TestActivityBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class TestActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context?) {
            // A null context turns start into a no-op instead of throwing.
            context ?: return
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    val binding by lazy { TestActivityBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            test4.setDebouncedClickListener { v ->
                IndexActivity.startDefault(v.context)
            }
            test3.setDebouncedClickListener { v ->

            }
            test2.setDebouncedClickListener { v ->
                WebJSActivity.start(v.context, "https://qr.alipay.com/YOUR_PAYMENT_CODE")
            }
            test5.setDebouncedClickListener { v ->

            }
        }
    }
}
