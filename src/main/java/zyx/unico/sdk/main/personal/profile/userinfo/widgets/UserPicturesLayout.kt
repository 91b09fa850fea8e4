/*
 * Hosts a ViewPager of UserPictureView pages built from a user's top photos, plus a page
 * indicator. Every video item shares one lazily created AppVideoView that this layout owns: it
 * pauses and resumes it on page selection and with the host lifecycle while attached, and releases
 * it on detach. Pages exist only after bind sets the adapter.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.UserPicturesBinding
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.bean.UserInfoPhoto
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.widgets.videoview.AppVideoView

class UserPicturesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding = UserPicturesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Pages currently instantiated; added in instantiateItem, removed in destroyItem.
     */
    private val pictureViews = hashSetOf<UserPictureView>()
    private val lifeObservable = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            pauseVideo()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            resumeVideo()
        }
    }
    private var videoView: AppVideoView? = null
    /**
     * Makes bind one-shot: later calls are ignored even with different data.
     */
    private var bound = false
    fun bind(data: UserInfo) {
        if (bound) return
        bound = true
        binding.imageViewPager.adapter = PicturesAdapter(data.infoTopPhoto)
        binding.indicator.set(data.infoTopPhoto.size)
        binding.indicator.setViewPager(binding.imageViewPager)
        binding.imageViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Swiping away from the first page pauses the shared video and returning to it resumes
            // playback.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    resumeVideo()
                }
                else {
                    pauseVideo()
                }
            }
        })
    }
    fun getVideoView(): AppVideoView {
        // Built on the application context with autoRelease off, so its release is handled here;
        // cached until detach nulls it, after which a fresh player is built.
        return videoView ?: AppVideoView(Util.appContext, null, 0).apply {
            autoRelease = false
            setMute(true)
            setLooping(true)
            keepPlaying(true)
            videoView = this
        }
    }
    inner class PicturesAdapter(private val photos: List<UserInfoPhoto>): PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            val view = (item as UserPictureView)
            container.removeView(view)
            pictureViews.remove(view)
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val view = UserPictureView(context)
            val photo = photos[position]
            // infoType 1 marks a video; all video pages get the same player.
            if (photo.infoType == 1) {
                view.showVideo(photo, getVideoView())
            }
            else {
                view.showImage(photo)
            }
            container.addView(view)
            pictureViews.add(view)
            return view
        }
        override fun getCount(): Int {
            return photos.size
        }
        override fun isViewFromObject(view: View, item: Any): Boolean {
            // Items are the page views themselves, so identity is enough.
            return view === item
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LifecycleRegistry replays events up to the current state, so attaching while the host is
        // resumed resumes the video at once.
        findLifecycleOwner()?.let {
            it.lifecycle?.addObserver(lifeObservable)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findLifecycleOwner()?.let {
            it.lifecycle?.removeObserver(lifeObservable)
        }
        // Removes the player from its page before release and clears the field so a released
        // player is never handed out.
        Util.runSafely {
            videoView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.release()
            }
            videoView = null
        }
    }
    fun pauseVideo() = Util.runSafely { videoView?.pausePlayback() }
    fun resumeVideo() = Util.runSafely { videoView?.resumePlayback() }
}
