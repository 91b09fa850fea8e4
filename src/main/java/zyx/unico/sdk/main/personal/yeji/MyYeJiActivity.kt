package zyx.unico.sdk.main.personal.yeji

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.api.RequestHolder
import app.api.fromActivity
import app.ui.binding.ActivityMyYeJiBinding
import app.res.s
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.GirlYeJiInfo
import zyx.unico.sdk.tools.Util.Companion.toColor

class MyYeJiActivity: PureBaseActivity() {
    override val isStatusBarEnabled: Boolean
        get() = true

    override val isNavigationBarEnabled: Boolean
        get() = true

    override val isAnimated: Boolean
        get() = true

    private val binding: ActivityMyYeJiBinding by lazy {
        ActivityMyYeJiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bar and its divider share the toolbar colour; navigationBarDividerColor exists only
        // from API 28, so older devices get just the bar colour.
        window.navigationBarColor = "#FFE073".toColor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = "#FFE073".toColor()
        }
        setContentView(binding.root)

        binding.toolbar.binding.title.text = "我的${R.string.coin_ml.s()}"
        binding.toolbar.binding.titleLayout.setBackgroundColor("#FFE073".toColor())
        // Each returned info adds one MyYeJiLayout in list order; a null response adds nothing and
        // leaves the content area empty.
        fromActivity(this).getGirlYeJiList(object : RequestHolder<List<GirlYeJiInfo>>(){
            override fun onSuccess(response: List<GirlYeJiInfo>?) {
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
         * Callable on a nullable Context; with null it silently does nothing.
         */
        fun Context?.startMyYeJiActivity() {
            if (this == null) return
            startActivity(Intent(this, MyYeJiActivity::class.java))
        }
    }
}
