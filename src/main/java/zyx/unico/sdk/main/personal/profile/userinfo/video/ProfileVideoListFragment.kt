/*
 * Shows a member's videos in a two-column staggered grid, fed by the video list held in a view
 * model shared with the host activity. Each time that list changes, the adapter replaces all its
 * entries and the empty view is toggled. Each cell fixes its image width to a third of the screen
 * and derives the height from the video's own size. A private video (type 1) of another member is
 * loaded blurred, while every other video is loaded normally. Tapping a cell reads the bound
 * VideoBean back from the item view's tag and opens the viewer.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.video

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.ImageLoader
import app.image.CornerRadius
import app.media.AppLogAnalytics
import app.media.BlurProcessor
import app.ui.binding.ProfileVideoListBinding
import app.ui.binding.VideoShowBinding
import app.video.edit.VideoEditViewModel
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

class ProfileVideoListFragment: PureBaseFragment() {

    companion object {
        /**
         * The id travels in the arguments bundle so it survives fragment recreation, and the lazy
         * memberId reads it back.
         */
        fun newInstance(memberId: Int): ProfileVideoListFragment {
            val args = Bundle()
            args.putInt("memberId", memberId)
            val fragment = ProfileVideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val memberId: Int by lazy {
        // Throws only when arguments is null; a bundle without the key yields 0.
        arguments?.getInt("memberId")!!
    }
    private var binding: ProfileVideoListBinding? = null
    private fun requireBinding(): ProfileVideoListBinding {
        // Throws if called before onCreateView has set binding.
        return binding!!
    }
    private val viewModel: VideoEditViewModel by activityViewModels()
    private val adapter: VideoListAdapter by lazy { VideoListAdapter() }

    private inner class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<VideoBean>()

        /**
         * Copies the entries into the adapter's own list and redraws every row, since no per-item
         * diff is computed.
         */
        fun setItems(sourceList: List<VideoBean>) {
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return VideoViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is VideoViewHolder) {
                holder.bind(items[position])
            }
        }
    }

    private inner class VideoViewHolder(parent: ViewGroup, val binding: VideoShowBinding = VideoShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lazy, so it is built once per holder and reused on each normal load.
         */
        private val sizeHelper: CornerRadius by lazy {
            CornerRadius(Util.dpToPx(5), 0)
        }

        init {
            //点击图片查看大图
            binding.imgvPic.setDebouncedClickListener {
                // Gives the tapped image a per-view transition name before it is handed to the
                // viewer.
                it.transitionName = "transitionName:$it"
                (itemView.tag as VideoBean?)?.let {
                    // The analytics event is sent only when viewing someone else's profile.
                    if (memberId != Util.getSelfUserInfo().id) {
                        AppLogAnalytics.shared.trackEvent("privateProfileClickVideo", HashMap<String, String>().apply {
                            put("id", Util.getSelfUserInfo().id.toString())
                        })
                    }
                    VideoViewerActivity.launch(itemView.getFragmentActivity() as PureBaseActivity,
                        binding.imgvPic,
                        it.videoUrl ?: "",
                        it.width,
                        it.height,
                        it.type == 1 && Util.getSelfUserInfo().id != memberId,//直接把 是不是私有的 传过去
                        it.id)
                }
            }
        }

        fun bind(item: VideoBean) {
            // The tag holds the current item; the click handler and the blur callback both read
            // it.
            itemView.tag = item
            val width = Util.screenWidth / 3
            val radio: Float
            val height: Int
            // With ||, one nonzero side is enough to take this branch, and max(1, ...) keeps a
            // zero width from dividing by zero. Example on a 1080 px screen: width is 360, so a
            // 720x1280 video gives radio 0.5 and imageHeight 640. With no size at all, the
            // fallback gives 360/106 * 129, about 438.
            if (item.width != 0 || item.height != 0) {
                height = item.height
                radio = width * 1.0F / max(1, item.width)
            } else {
                height = 129
                radio = width / 106F
            }
            val imageHeight = (radio * height).toInt()
            binding.imgvPic.let { iv ->
                val layoutParams = iv.layoutParams as ConstraintLayout.LayoutParams
                // The "H," prefix lets the layout compute the height from the width using this
                // ratio.
                layoutParams.dimensionRatio = "H,$width:$imageHeight"
                iv.layoutParams = layoutParams
            }

            if (item.type == 1 && memberId != Util.getSelfUserInfo().id) {
                // Private videos of other members are shown blurred
                ImageLoader.with(binding.imgvPic)
                    .load(item.videoUrl!!)
                    .size(Size(width, imageHeight))
                    .into { bitmap ->
                        if (null != bitmap) {
                            // A processor is created for each load and released once its blur
                            // callback has run.
                            val processor = BlurProcessor.create(binding.imgvPic.context, 1)
                            processor.configure(bitmap.width, bitmap.height, 8)
                            processor.blurAsync(bitmap, 16f) { blurBitmap ->
                                binding.imgvPic.post {
                                    // The identity check drops the blurred result if the holder
                                    // has been rebound to another item while the blur ran, so a
                                    // recycled cell never shows the wrong image.
                                    if (itemView.tag === item) {
                                        binding.imgvPic.setImageBitmap(blurBitmap)
                                    }
                                }
                                processor.releaseAll()
                            }
                        }
                    }
            } else {
                binding.imgvPic.loadImage(item.videoUrl, placeholder = R.mipmap.chat_image_message_placeholder, transformation = sizeHelper)
            }
            // The unlock button marks another member's private video, and the private flag marks
            // one of the user's own. The cover shows only on non-private videos, and the review
            // label only when videoStatus is 0.
            binding.unLockButton.isVisible = item.type == 1 && memberId != Util.getSelfUserInfo().id
            binding.privateFlag.isVisible = item.type == 1 && memberId == Util.getSelfUserInfo().id
            binding.coverImage.isVisible = item.type != 1
            binding.tvReview.isVisible = item.videoStatus == 0
        }
    }

    private val spanCount = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused when the view is recreated, so the same layout is returned
        // again.
        binding = binding ?: ProfileVideoListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no animator, the full refresh from setItems swaps cells without animating them.
        requireBinding().recyclerView.itemAnimator = null
        requireBinding().recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        requireBinding().recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.videos.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            if (it.isEmpty()) {
                requireBinding().emptyView.visibility = View.VISIBLE
            } else {
                requireBinding().emptyView.visibility = View.GONE
            }
        }
    }
}
