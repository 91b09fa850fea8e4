/*
 * Shows a swipeable full-screen gallery of photos that the companion's launch methods hand over
 * through a static list, opened with a shared-element transition from the calling view. The enter
 * transition is postponed until a counter reaches two: one increment comes from the pager's first
 * pre-draw, the other from the current page's thumbnail load listener. Each page is a recycled
 * PhotoItemView that shows a thumbnail mask, then the full image, and may run a timed countdown
 * that closes the viewer when it ends. Countdowns for pages that are not selected are stored and
 * started once the pager selects them. Closing posts the finish to the main looper, returns the
 * current index as the result and schedules a delayed clear of remaining instances.
 */
package zyx.unico.sdk.widgets.pub

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.quaratia.xiaohuanle.R

import kotlin.jvm.JvmOverloads

import app.core.ActivityStack
import app.core.ApiHostRouter
import app.core.ImageLoader
import app.ui.binding.LayoutPhotoViewerItemBinding
import app.ui.binding.PhotoViewerBinding
import pa.span.SpanHelper

import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PhotoViewerActivity: PureBaseActivity() {
    private val binding by lazy { PhotoViewerBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Copied from sharedPhotos on first access, so a later launch that reassigns sharedPhotos does
     * not change this instance's list.
     */
    private val photos by lazy { arrayListOf<Photo>().apply { addAll(sharedPhotos) } }
    private val refer by lazy { intent.getStringExtra("refer") }

    /**
     * Only the page that is current when its thumbnail listener fires counts, so neighbours
     * preloaded by the pager do not start the transition early; together with the pre-draw
     * increment, the exact check for 2 starts it once.
     */
    private fun onPhotoEntered(photo: Photo) {
        if (photo == photos[binding.viewPager.currentItem] && ++enterCount == 2) {
            startPostponedEnterTransition()
        }
    }

    /**
     * Shared by onPhotoEntered and the pre-draw listener; once it passes 2, later increments never
     * restart the transition.
     */
    private var enterCount = 0

    /**
     * Inner class because it reads the activity's photos, the pager's current item and
     * onBackPressed.
     */
    inner class PhotoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
        private val binding = LayoutPhotoViewerItemBinding.inflate(LayoutInflater.from(context), this)
        var photo: Photo? = null
        private var countdownAnimator: ValueAnimator? = null
        /**
         * Seconds saved when a countdown was requested while this page was not current; 0 means
         * nothing is pending.
         */
        private var pendingCountdown = 0

        init {
            binding.photoView.setOnClickListener {
                this@PhotoViewerActivity.onBackPressed()
            }

            // Returning true consumes the long press, so nothing further handles it.
            binding.photoView.setOnLongClickListener {
                true
            }

            binding.mask.setOnClickListener { this@PhotoViewerActivity.onBackPressed() }

            binding.unLockButton.setOnClickListener {
                // A true result reveals the full image and starts any timed countdown.
                SpanHelper.showImage(context, 1, 0, photo!!.imageId) { u ->
                    if (u) {
                        showUnlocked()
                    }
                }
            }

            // Keeps the progress view below the status bar with a 16dp gap.
            binding.progress.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = ViewExtensions.loadStatusBarHeight() + Util.dpToPx(16)
            }
        }

        /**
         * Views are recycled by the adapter, so every state from the previous photo is reset
         * before the new one loads.
         */
        fun bindPhoto(photo: Photo) {
            this.photo = photo
            // Listeners are removed before cancel because cancelling a ValueAnimator also calls
            // onAnimationEnd, which would otherwise close the viewer.
            countdownAnimator?.removeAllListeners()
            countdownAnimator?.cancel()
            countdownAnimator = null
            pendingCountdown = 0
            hideCountdown()
            // Clearing both bitmaps stops the previous photo's images showing while the new ones
            // load.
            binding.photoView.setImageBitmap(null)
            binding.mask.setImageBitmap(null)
            binding.photoView.visibility = View.INVISIBLE
            // The thumbnail listener feeds the enter-transition counter through onPhotoEntered.
            ImageLoader.with(this@PhotoItemView).load(photo.thumbUrl).listener {
                onPhotoEntered(photo)
            }.loadTo(binding.mask)
            binding.mask.visibility = View.VISIBLE
            binding.unLockButton.visibility = if (photo.lockThumb) View.VISIBLE else View.GONE
            ImageLoader.with(this@PhotoItemView).load(photo.url).listener {
                // For locked photos the mask stays until showUnlocked runs, even after the full
                // image has loaded.
                if (!photo.lockThumb) {
                    binding.photoView.visibility = View.VISIBLE
                    binding.mask.visibility = View.GONE
                    if (photo.showTime > 0) {
                        startCountdown(photo.showTime)
                    }
                }
            }.loadTo(binding.photoView)
            if (photo.lockThumb) {
                // Called with 0 as its first argument, unlike the button's 1; a true result
                // unlocks at once.
                SpanHelper.showImage(context, 0, 0, photo.imageId) {
                    if (it) {
                        showUnlocked()
                    }
                }
            }
        }

        /**
         * Shared by the automatic unlock and the button, so both paths reveal the image and start
         * the timer the same way.
         */
        private fun showUnlocked() {
            binding.unLockButton.visibility = View.GONE
            binding.photoView.visibility = View.VISIBLE
            binding.mask.visibility = View.GONE
            photo?.let {
                if (it.showTime > 0) {
                    startCountdown(it.showTime)
                }
            }
        }

        /**
         * Called by the page change listener when this view's photo becomes selected.
         */
        fun startPendingCountdown() {
            if (pendingCountdown > 0) {
                startCountdown(pendingCountdown)
            }
        }

        /**
         * Runs only on the selected page; otherwise the seconds are stored for
         * startPendingCountdown. Example: second = 5 gives a 5000 ms linear run, and at 2500 ms
         * the progress is 0.5 and the label reads 2, because the int value 2.5 is truncated.
         */
        private fun startCountdown(second: Int) {
            if (photo != photos[this@PhotoViewerActivity.binding.viewPager.currentItem]) {
                pendingCountdown = second
                return
            }
            pendingCountdown = 0
            binding.progress.visibility = View.VISIBLE
            binding.countDown.visibility = View.VISIBLE
            countdownAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("progress", 1F, 0F),
                PropertyValuesHolder.ofInt("countDown", second, 0)
            ).apply {
                duration = second * 1000L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    binding.progress.progress = it.getAnimatedValue("progress") as Float
                    binding.countDown.text = (it.getAnimatedValue("countDown") as Int).toString()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}

                    // A finished countdown closes the viewer unless the activity is already going
                    // away.
                    override fun onAnimationEnd(p0: Animator) {
                        if (!isFinishing && !isDestroyed) {
                            onBackPressed()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationRepeat(p0: Animator) {}
                })
                start()
            }
        }

        /**
         * Only hides the views; a running animator keeps going.
         */
        fun hideCountdown() {
            binding.progress.visibility = View.GONE
            binding.countDown.visibility = View.GONE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            navigationBarColor = Util.parseColor("#01000000")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarDividerColor = Util.parseColor("#01000000")
            }
        }
        // Must come before any path that finishes; it is released by the counter or by the
        // empty-list branch below.
        postponeEnterTransition()
        // 非调试环境禁止截屏
        if (!ApiHostRouter.getIsDebug()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setContentView(binding.root, FrameLayout.LayoutParams(-1, -1))

        // With no photos, no thumbnail listener or pager draw will start the postponed transition,
        // so it is started here before finishing.
        if (photos.isEmpty()) {
            startPostponedEnterTransition()
            setResult(-2, Intent().putExtra("position", 0))
            finishAfterTransition()
            return
        }

        addDotIndicators()

        // Keeps up to three pages alive on each side of the current one.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = object: PagerAdapter() {
            // Pool of detached page views, reused before new ones are inflated.
            private val recycledViews = arrayListOf<PhotoItemView>()
            override fun getCount(): Int = photos.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = recycledViews.let {
                    if (it.isEmpty()) PhotoItemView(container.context) else it.removeLast()
                }
                container.addView(view, ViewPager.LayoutParams().apply {
                    width = -1
                    height = -1
                })
                val photo = photos[position]
                view.bindPhoto(photo)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                val view = obj as PhotoItemView
                container.removeView(view)
                recycledViews.add(view)
            }

            // POSITION_NONE makes every page rebuild when the data set changes.
            override fun getItemPosition(obj: Any): Int = POSITION_NONE
        }

        binding.viewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            // Starts at 0 to match the dot that addDotIndicators marks as checked.
            private var lastPosition = 0
            override fun onPageSelected(position: Int) {
                val lastDot = binding.photoViewIndicator.getChildAt(lastPosition)
                lastDot.setBackgroundResource(R.drawable.icon_dot_unchecked)
                val currentDot = binding.photoViewIndicator.getChildAt(position)
                currentDot.setBackgroundResource(R.drawable.icon_dot_checked)
                lastPosition = position
                // Only attached children are searched; the one showing the newly selected photo
                // starts any stored countdown.
                for (i in 0 until binding.viewPager.childCount) {
                    (binding.viewPager.getChildAt(i) as? PhotoItemView)?.let {
                        if (it.photo == photos[position]) {
                            it.startPendingCountdown()
                        }
                    }
                }
            }
        })

        // Clamps the requested index into range: with 3 photos, 7 becomes 2 and -1 becomes 0.
        binding.viewPager.currentItem = intent.getIntExtra("position", 0).let {
            when {
                it < 0 -> 0
                it >= photos.size -> photos.size - 1
                else -> it
            }
        }
        // Uses the same name the launcher used for the shared element, so the transition targets
        // the pager.
        binding.viewPager.transitionName = intent.getStringExtra("transitionName")
        attachPreDrawListener(binding.viewPager)
    }

    private fun attachPreDrawListener(view: View) {
        view.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removes itself first, so each view adds exactly one count.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                enterCount++
                if (enterCount == 2) {
                    startPostponedEnterTransition()
                }
                return true
            }
        })
    }

    /**
     * Adds 4dp dots with 4dp gaps, the first one checked, and only when there are at least two
     * photos.
     */
    private fun addDotIndicators() {
        if (photos.size > 1) {
            for (i in photos.indices) {
                val item = View(this)
                if (i == 0) {
                    item.setBackgroundResource(R.drawable.icon_dot_checked)
                } else {
                    item.setBackgroundResource(R.drawable.icon_dot_unchecked)
                }
                val layoutParams = LinearLayout.LayoutParams(Util.dpToPx(4), Util.dpToPx(4))
                if (i != 0) {
                    layoutParams.leftMargin = Util.dpToPx(4)
                }
                binding.photoViewIndicator.addView(item, layoutParams)
            }
        }
    }

    companion object Launcher {
        /**
         * Passes the list between activities through a static field instead of intent extras; each
         * launch overwrites it.
         */
        private var sharedPhotos = arrayListOf<Photo>()

        /**
         * 启动单个照片查看
         */
        fun launchSinglePhoto(
            activity: PureBaseActivity,
            transitionView: View,
            photo: Photo,
            refer: String,
            reenterCallback: (activity: PureBaseActivity, resultCode: Int, data: Intent?, batch: Boolean) -> Unit = { _, _, _, _ -> },
        ) {
            // Wraps the photo in a one-item list and opens it at index 0.
            val photos = arrayListOf(photo)
            launchPhotos(activity, transitionView, photos, 0, refer, reenterCallback)
        }

        /**
         * 启动多个照片查看
         */
        fun launchPhotos(
            activity: PureBaseActivity,
            transitionView: View,
            photos: ArrayList<Photo>,
            position: Int,
            refer: String,
            reenterCallback: (activity: PureBaseActivity, resultCode: Int, data: Intent?, batch: Boolean) -> Unit,
        ) {
            // Stores the caller's list reference; the new activity copies it on first access.
            sharedPhotos = photos
            // The view's transition name serves as the shared-element name and is also sent as an
            // extra for the pager.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, transitionView.transitionName)
            activity.startReenterTransition(Intent(activity, PhotoViewerActivity::class.java)
                .putExtra("position", position)
                .putExtra("refer", refer)
                .putExtra("transitionName", transitionView.transitionName), options, reenterCallback)
        }

        /**
         * 延迟清除Activity
         */
        private fun scheduleClear() {
            // 300 ms after closing, finishes any PhotoViewerActivity still held by ActivityStack.
            Util.getMainHandler().postDelayed({
                ActivityStack.getInstance().finishActivities(PhotoViewerActivity::class.java)
            }, 300)
        }
    }

    override fun isStatusBarEnabled(): Boolean = statusBarEnabled

    /**
     * Used by taps on the image or mask and by the end of a countdown; the broadcast is sent
     * before the posted finish runs.
     */
    override fun onBackPressed() {
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("transitionEnd"))
        // 延迟到消息队列末尾执行
        Handler(Looper.getMainLooper()).post {
            finishWithPosition()
        }
    }

    private fun finishWithPosition() {
        // Returns the current index, so the caller learns which photo was last shown.
        setResult(-2, Intent().putExtra("position", binding.viewPager.currentItem))

        // 隐藏所有页面的倒计时
        for (i in 0 until binding.viewPager.childCount) {
            binding.viewPager.getChildAt(i).let {
                if (it is PhotoItemView) {
                    it.hideCountdown()
                }
            }
        }

        // Exceptions from the clear or from the base back handling are printed, not thrown.
        try {
            // 延迟清除Activity
            Launcher.scheduleClear()
            super.onBackPressed()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun isAnimated(): Boolean = animated

    override fun isNavigationBarEnabled(): Boolean = navigationBarEnabled

    /**
     * Returned by isAnimated; nothing shown here changes it.
     */
    private var animated = false

    private var statusBarEnabled = false

    private val navigationBarEnabled = true
}
