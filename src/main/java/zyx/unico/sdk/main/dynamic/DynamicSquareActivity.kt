/*
 * Full-screen host that puts a `DynamicFragment` into the `currentFragment` container with bottom
 * slide animations. A back icon closes the screen.
 */
package zyx.unico.sdk.main.dynamic

import android.os.Bundle
import app.ui.binding.DynamicSquareBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class DynamicSquareActivity : PureBaseActivity() {

    val binding by lazy {
        DynamicSquareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The four animations are enter, exit, pop-enter and pop-exit, and the same bottom slide
        // pair is used for both directions.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.anims_slide_in_bottom,
            R.anim.anims_slide_out_bottom,
            R.anim.anims_slide_in_bottom,
            R.anim.anims_slide_out_bottom
        ).replace(
            R.id.currentFragment, DynamicFragment()
        ).commit()

        //返回图标
        binding.ivBack.setDebouncedClickListener {
            onBackPressed()
        }
    }

    companion object
}
