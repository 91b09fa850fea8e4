/*
 * Shows a swipeable carousel of fragments backed by an activity-scoped BeautyGirlListViewModel
 * that each page fragment also observes. The pager starts hidden and shrunk, then fades and grows
 * in once the list arrives. Page selection is pushed to the view model, which drives which page
 * expands. A non-null clearSignal fades the pager out and reloads with the ids of the list last
 * shown, and the next list fades it back in.
 */
package zyx.unico.sdk.main.home.beautygirl

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.beauty.list.BeautyGirlListViewModel
import app.ui.binding.BeautyGirlBinding
import app.media.AppLogAnalytics
import app.media.TimeUtils
import kotlin.math.abs
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class BeautyGirlActivity : PureBaseActivity() {

    override fun isAnimated() = false
    override fun isNavigationBarEnabled() = false
    private val binding by lazy { BeautyGirlBinding.inflate(layoutInflater) }
    private val pageTransformer by lazy { ScaleTransformer(binding.viewpager) }
    private val viewModel: BeautyGirlListViewModel by viewModels()
    private var lastId = ""
    override fun isStatusBarEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor("#01000000")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Util.parseColor("#01000000")
        }
        setContentView(binding.root)
        // The open time is stored as a millisecond string.
        Util.writePref("beautyGirlOpenTs", System.currentTimeMillis().toString())
        AppLogAnalytics.trackEvent("beautyGirlEnter", hashMapOf("gender" to Util.getSelfUserInfo().gender.toString(), "id" to Util.getSelfUserInfo().id.toString()))
        ViewExtensions.statusBarHeightCache.observe(this) {
            // Pads every side by half the cached status bar height, and re-pads whenever the cache
            // emits.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        with(ViewExtensions) {
            binding.back.setDebouncedClickListener { onBackPressed() }
        }
        binding.viewpager.setPageTransformer(false, pageTransformer)
        binding.viewpager.adapter = BeautyGirlPagerAdapter(supportFragmentManager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.setSelectedIndex(position)
            }
        })
        // Starting at 100 of an effectively endless count lets the user swipe backwards at once;
        // each page maps its position onto the list by modulo.
        binding.viewpager.setCurrentItem(100)
        // Keeps one page on each side attached, so neighbours are already scaled by the
        // transformer when they slide in.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.alpha = 0f
        binding.viewpager.scaleX = 0.6f
        binding.viewpager.scaleY = 0.6f
        viewModel.beautyGirls.observe(this) {
            binding.layCountdown.visibility = View.VISIBLE
            binding.viewpager.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // Joins member ids with the default ", " separator, e.g. ids 5 and 7 give "5, 7"; this
            // is what the next reload sends.
            lastId = it.joinToString { it.memberId.toString() }
            // Only animates when the pager isn't fully visible. Cancelling first stops a running
            // fade-out from fadeOutAndReload before fading back in.
            if (binding.viewpager.alpha != 1f) {
                binding.viewpager.animate().cancel()
                binding.viewpager.animate().alpha(1f).scaleY(1f).scaleX(1f).start()
            }
        }
        viewModel.remainingTime.observe(this) {
            binding.layCountdown.visibility = if (it > 0) View.VISIBLE else View.GONE
            // The value is in milliseconds and is shown as seconds, e.g. 65000 becomes 65 before
            // formatting.
            binding.countdownText.text = TimeUtils.formatDuration(TimeUtils.sanitizeSeconds(it / 1000))
        }
        viewModel.clearSignal.observe(this) {
            if (it != null) {
                fadeOutAndReload()
            }
        }
        // The first load sends an empty lastId because no list has been observed yet.
        viewModel.loadBeautyGirls(lastId)
    }

    override fun onDestroy() {
        super.onDestroy()
        BeautyGirlItemView.clearVideo()
    }

    private fun fadeOutAndReload() {
        // Only alpha changes here, so scale stays at 1. The beautyGirls observer restores alpha
        // when the reloaded list arrives.
        binding.viewpager.animate().alpha(0f).start()
        viewModel.loadBeautyGirls(lastId)
    }

    // Practically endless pager; items wrap around the loaded list.
    private class BeautyGirlPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            // The count is effectively unbounded, so the pager never hits an end in practice.
            return Int.MAX_VALUE
        }

        override fun getItem(position: Int): Fragment {
            return BeautyGirlItemFragment.newInstance(position)
        }
    }

    // Shrinks and shifts pages by their distance from the pager's center.
    private class ScaleTransformer(private val viewPager: ViewPager) : ViewPager.PageTransformer {

        private val maxTranslation = Util.dpToPx(180)

        override fun transformPage(view: View, position: Float) {
            // The value is the offset of the page centre from the pager centre, in pager widths,
            // times 0.38. With width 1000 and a page one width right of centre, state is 0.38, so
            // scale is 0.62 and the page is pulled left by 0.38 of maxTranslation. The centred
            // page gets state 0 and scale 1.
            val state = (view.left - viewPager.scrollX + view.measuredWidth / 2 - viewPager.measuredWidth / 2) * 0.38f / viewPager.measuredWidth
            val mScale = 1 - abs(state)
            // When a page is at least about 2.6 widths away, its scale would not be positive, so
            // its properties are left as they were.
            if (mScale > 0) {
                view.scaleX = mScale
                view.scaleY = mScale
                view.translationX = -maxTranslation * state
            }
        }

    }

    companion object {
        fun start(context: Context?) {
            // A null context is ignored.
            context ?: return
            context.startActivity(Intent(context, BeautyGirlActivity::class.java))
        }
    }
}
