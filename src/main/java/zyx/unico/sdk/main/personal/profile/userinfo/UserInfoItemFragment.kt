/*
 * Shows one photo or video entry of a profile pager, identified by its position argument. Video
 * entries get a muted, looping player inserted into the layout, and playback is driven by the
 * activity-scoped view model's currentPosition and pausedState. The play button toggles playback
 * and records a user pause in pausedState. An activity ON_PAUSE observer either pauses through
 * that button or marks playback as paused. The view must be created before the player is built,
 * and onDestroyView detaches the player and observer before the binding is cleared.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.badge.ResponseAdapter
import app.ui.binding.UserInfoItemBinding
import app.videoplayer.PlayerEvent
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserInfoPhoto
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.widgets.videoview.AppVideoView

class UserInfoItemFragment : PureBaseFragment() {

    private val photo by lazy { arguments?.getSerializable("DATA") as UserInfoPhoto }
    /**
     * Falls back to -1 only when arguments are null; Bundle.getInt returns 0 for a missing key.
     */
    private val position by lazy { arguments?.getInt("position") ?: -1 }

    private val viewModel by activityViewModels<ResponseAdapter>()
    private var _binding: UserInfoItemBinding? = null
    private val binding get() = _binding!!
    private var videoView: AppVideoView? = null
    private var pauseObserver: LifecycleObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding; onDestroyView nulls it, so a recreated view inflates a fresh
        // one.
        if (_binding == null) {
            _binding = UserInfoItemBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, because the binding getter throws once _binding is
        // null.
        videoView?.let { binding.root.removeView(it) }
        pauseObserver?.let { activity?.lifecycle?.removeObserver(it) }
        pauseObserver = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayButton()
        if (photo.infoType != 0) {
            videoView = AppVideoView(view.context, null, 0).apply {
                autoRelease = true
                setMute(true)
                setLooping(true)
                keepPlaying(true)
                addListener(object : AppVideoView.PlayerListener {
                    override fun onPlayerEvent(status: PlayerEvent) {
                        when (status) {
                            PlayerEvent.ON_RENDERING_START, PlayerEvent.ON_RESUME -> {
                                binding.itemPlay.setImageResource(R.mipmap.user_info_suspend_icon)
                            }

                            else -> {
                                binding.itemPlay.setImageResource(R.mipmap.user_info_play_icon)
                            }
                        }
                    }
                })
            }
            // Index 1 inserts the player after the first child in drawing order; -1 by -1 means
            // MATCH_PARENT in both dimensions.
            binding.root.addView(videoView,1, ConstraintLayout.LayoutParams(-1, -1))
        }
        // Only the page at the current position plays, unless playback was paused by the user
        viewModel.currentPosition.observe(viewLifecycleOwner) {
            // A null pausedState counts as not paused. For example, when currentPosition emits 3,
            // only the page with position 3 starts playUrl, and every other video page resets to
            // the play icon.
            if (photo.infoType != 0 && viewModel.pausedState.value?:false == false) {
                if (it != null && position == it) {
                    videoView!!.playUrl(photo.infoUrl)
                    binding.itemPlay.setImageResource(R.mipmap.user_info_suspend_icon)
                } else {
                    binding.itemPlay.setImageResource(R.mipmap.user_info_play_icon)
                    videoView!!.hideLoading()
                }
            }
        }
        initData()
        pauseObserver = object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (videoView?.isPlaying() == true) {
                    // Clicking the button reuses its listener, which pauses the player, stores the
                    // paused state and swaps the icon in one place.
                    binding.itemPlay.performClick()
                } else {
                    viewModel.pausedState.value = true
                }
            }
        }
        // The observer is registered on the activity, not the fragment, so it must be removed in
        // onDestroyView to avoid holding a stale binding.
        activity?.lifecycle?.addObserver(pauseObserver!!)
    }

    private fun setupPlayButton() {
        binding.itemPlay.setDebouncedClickListener {
            // Toggles playback. pausedState is shared through the activity view model, so a user
            // pause also stops other pages from auto-playing when currentPosition changes.
            if (videoView!!.isPlaying()) {
                videoView!!.pausePlayback()
                viewModel.pausedState.value = true
                binding.itemPlay.setImageResource(R.mipmap.user_info_play_icon)
            } else {
                binding.itemPlay.setImageResource(R.mipmap.user_info_suspend_icon)
                videoView!!.resumePlayback()
                viewModel.pausedState.value = false
            }
        }
    }

    fun initData() {
        // The button is shown only for infoType 1, so the listener's videoView!! is reached only
        // on pages where the button is visible.
        binding.itemPlay.setVisibility(if (photo.infoType == 1) View.VISIBLE else View.GONE)
        when (photo.infoType) {
            0 -> {
                binding.itemImage.loadImage(photo.infoUrl)
                binding.itemImage.setVisibility(View.VISIBLE)
            }

            1 -> {
                videoView?.cueUrl(photo.infoUrl)
                binding.itemImage.setVisibility(View.GONE)
            }
        }
        // post defers scaling until itemLayout has been laid out and has real sizes. Zero media
        // dimensions are skipped to avoid dividing by zero.
        if (photo.height != 0 && photo.width != 0) binding.itemLayout.post { fitMediaToContainer(this@UserInfoItemFragment) }
    }

    companion object {
        // Scales the image to cover the container while keeping the media's aspect ratio
        fun fitMediaToContainer(fragment: UserInfoItemFragment) {
            val mediaHeight = fragment.photo.height.toFloat()
            val mediaWidth = fragment.photo.width.toFloat()

            val containerHeight = fragment.binding.itemLayout.height.toFloat()
            val containerWidth = fragment.binding.itemLayout.width.toFloat()

            // Compares aspect ratios to choose which side matches the container. For example,
            // 1920x1080 media (ratio 1.78) in a 1080x1920 container (ratio 0.56) gets height 1920
            // and width 3413. 1080x1920 media in a 1080x1080 container gets width 1080 and height
            // 1920.
            if (mediaWidth / mediaHeight > containerWidth / containerHeight) {
                fragment.binding.itemImage.layoutParams.height = containerHeight.toInt()
                fragment.binding.itemImage.layoutParams.width = (containerHeight * mediaWidth / mediaHeight).toInt()
            } else {
                fragment.binding.itemImage.layoutParams.width = containerWidth.toInt()
                fragment.binding.itemImage.layoutParams.height = (containerWidth * mediaHeight / mediaWidth).toInt()
            }
        }
    }
}
