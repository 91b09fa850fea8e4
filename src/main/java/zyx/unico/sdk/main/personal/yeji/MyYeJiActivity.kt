/*
 * Shows a screen that fetches a list of GirlYeJiInfo groups once in onCreate and stacks one
 * MyYeJiLayout per group into the content container; each layout then adds its own rows. The
 * toolbar, navigation bar and divider share one background color, and startMyYeJiActivity opens
 * the screen.
 */
package zyx.unico.sdk.main.personal.yeji

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.api.RequestHolder
import app.api.fromActivity
import app.ui.binding.ActivityMyYeJiBinding
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.GirlYeJiInfo
import zyx.unico.sdk.tools.Util

class MyYeJiActivity: PureBaseActivity() {
    override fun isStatusBarEnabled(): Boolean =
        true

    override fun isNavigationBarEnabled(): Boolean =
        true

    override fun isAnimated(): Boolean =
        true

    private val binding: ActivityMyYeJiBinding by lazy {
        ActivityMyYeJiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = Util.parseColor("#FFE073")
        // The navigation bar divider color is only available from API 28, so older devices get
        // just the bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#FFE073")
        }
        setContentView(binding.root)

        binding.toolbar.binding.title.text = "我的${R.string.coin_ml.resString()}"
        binding.toolbar.binding.bg.setBackgroundColor(Util.parseColor("#FFE073"))
        fromActivity(this).getGirlYeJiList(object : RequestHolder<List<GirlYeJiInfo>?>(){
            override fun onSuccess(response: List<GirlYeJiInfo>?) {
                // A null response adds nothing and leaves the screen empty; otherwise groups are
                // appended in response order.
                response?.forEach {
                    binding.content.addView(MyYeJiLayout(this@MyYeJiActivity).apply {
                        set(it)
                    })
                }
            }
        })
    }

    companion object {
        /**
         * A null receiver context is a no-op.
         */
        fun Context?.startMyYeJiActivity() {
            if (this == null) return
            startActivity(Intent(this, MyYeJiActivity::class.java))
        }
    }
}
