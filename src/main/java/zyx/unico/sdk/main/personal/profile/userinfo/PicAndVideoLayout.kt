/*
 * Shows a user's photos and videos as two horizontal lists in a profile section. set() stores the
 * user id and nickname and decides self mode by comparing that id with the signed-in user's id. It
 * then requests photos and videos; each reply refills its adapter and reveals its section when
 * there is data. In self mode each adapter puts an add entry at position 0 and shifts data indexes
 * down by one. The holders read the outer userId to choose how type 1 items look: blurred with an
 * unlock button for other viewers, normal with a private flag for the owner.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromView
import app.core.ApiHostRouter
import app.core.DefaultErrorPolicy
import app.core.ImageLoader
import image.ImageUrlProcessor
import app.core.methodForView
import app.core.onSuccess
import app.core.parseData
import app.media.AppLogAnalytics
import app.media.BlurProcessor
import app.image.CornerRadius
import app.ui.binding.Pic3AddBinding
import app.ui.binding.PicVideoLayoutBinding
import app.ui.binding.Video3AddBinding
import app.ui.binding.VideoShowItemBinding
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.bean.PhotoListResponseBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

class PicAndVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this layout as parent, so the binding's views become this layout's children.
     */
    val binding = PicVideoLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val picAdapter by lazy { PhotoAdapter() }

    private val videoAdapter by lazy { VideoAdapter() }

    /**
     * Stays null until set() runs; the arrow clicks do nothing while it is null, and the holders
     * treat null as "not the signed-in user".
     */
    private var userId: Int? = null

    private var nickName: String? = null

    init {
        // Skipped in layout previews, because the real setup calls Util.getSelfUserInfo() and
        // attaches live adapters.
        if (!isInEditMode) {
            // The divider starts hidden; only the sandbox branch of a load reply can show it
            // again.
            binding.lineX.visibility = View.GONE
            binding.pics.run {
                // Every data change goes through notifyDataSetChanged, and no item animations run
                // on those full refreshes.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = picAdapter
            }
            binding.videos.run {
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = videoAdapter
            }
            binding.picArrow.setDebouncedClickListener {
                userId?.apply {
                    NewAlbumEditActivity.start(it.context, this, nickName ?: "")
                }
            }
            binding.videoArrow.setDebouncedClickListener {
                userId?.apply {
                    EditVideoActivity.start(it.context, this, false)
                }
            }
            // Both sections start hidden; set() shows them for the owner, and a load reply shows
            // them when it returns data.
            binding.pictureLayout.visibility = View.GONE
            binding.videoLayout.visibility = View.GONE
            // The title depends on the signed-in user's gender code, not on the profile shown;
            // code 2 gets the longer text.
            binding.videoTitle.text = if (Util.getSelfUserInfo().gender == 2) {
                "个人视频（上传的视频将在发现页展示）"
            } else {
                "个人视频"
            }
        }
    }

    fun set(u: UserInfo) {
        u.id.apply {
            userId = this
            nickName = u.nickName
            // The self check uses the id; on the owner's profile both adapters gain their add
            // entry.
            val isSelf = this == Util.getSelfUserInfo().id
            // Each selfMode setter calls notifyDataSetChanged, so the add entry appears or
            // disappears at once.
            picAdapter.selfMode = isSelf
            videoAdapter.selfMode = isSelf
            // The request is asynchronous, so the adapter is filled later; the visibility change
            // below happens first.
            loadPhotos(this)
            // On the owner's profile the section shows even when empty, so the add entry can be
            // reached; other profiles wait for data.
            if (isSelf) binding.pictureLayout.visibility = View.VISIBLE
            loadVideos(this)
            if (isSelf) binding.videoLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the video list with the reply. It can show the section but never hides it, so an
     * empty reply leaves the section as it was.
     */
    fun loadVideos(userId: Int) {
        fromView(this).getUserVideos(userId, object : RequestHolder<List<VideoBean>>() {
            override fun onSuccess(data: List<VideoBean>) {
                videoAdapter.setVideos(data)
                if (data.isNotEmpty()) {
                    binding.videoLayout.visibility = View.VISIBLE
                }
                // In sandbox only, the divider shows when both lists have items. itemCount
                // includes the add entry, so on the owner's profile each count is at least 1. With
                // 0 photos and 0 videos, both counts are 1 and the divider shows. Both load
                // replies run this same check, so the result does not depend on which reply
                // arrives last.
                if (ApiHostRouter.getIsSandbox()) {
                    binding.lineX.visibility = if (videoAdapter.itemCount > 0 && picAdapter.itemCount > 0) {
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            }
        })
    }

    /**
     * Posts member/headImageList with memberId; a null data list in the reply becomes an empty
     * list.
     */
    fun loadPhotos(userId: Int) {
        methodForView("member/headImageList")
            .createRequest(DefaultErrorPolicy)
            .forKey("memberId").withValue(userId)
            .start {
                it.parseData(PhotoListResponseBean::class.java).onSuccess { response ->
                    response.parsedData.data.apply {
                        picAdapter.setPhotos(this ?: emptyList())
                        if (!this.isNullOrEmpty()) {
                            binding.pictureLayout.visibility = View.VISIBLE
                        }
                        if (ApiHostRouter.getIsSandbox()) {
                            binding.lineX.visibility = if (videoAdapter.itemCount > 0 && picAdapter.itemCount > 0) {
                                View.VISIBLE
                            }else{
                                View.GONE
                            }
                        }
                    }
                }
            }
    }

    /**
     * Serves the photo list; its photos are read by bind and also by PhotoHolder's click handler,
     * which builds the viewer list.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val photos: MutableList<PhotoListResponseBean.Photo> = ArrayList()
        /**
         * Changing it shifts every position by one, so the whole list is refreshed.
         */
        var selfMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The holder receives selfMode when it is created and keeps that value for its
            // click-time index math.
            return if (viewType == 2) AddPhotoHolder(parent) else PhotoHolder(parent, selfMode)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PhotoHolder) {
                // Only data items reach here, because in self mode position 0 is the add entry.
                // For example, position 3 maps to photos[2].
                holder.bind(photos[if (selfMode) position - 1 else position])
            }
        }

        /**
         * Copies the incoming list, so later changes to the caller's list do not reach the
         * adapter.
         */
        fun setPhotos(sourceList: List<PhotoListResponseBean.Photo>) {
            photos.run {
                clear()
                addAll(sourceList)
            }
            notifyDataSetChanged()
        }

        /**
         * For example, 4 photos in self mode give 5 items.
         */
        override fun getItemCount() = photos.size + if (selfMode) 1 else 0

        // In self mode the first item is the add entry
        override fun getItemViewType(position: Int): Int {
            // View type 2 marks the add entry and type 1 marks data; onCreateViewHolder depends on
            // these values.
            selfMode.also {
                if (it && position == 0) {
                    return 2
                }
            }
            return 1
        }

    }

    /**
     * Same layout as PhotoAdapter, for videos: an optional add entry at 0 and data shifted by one.
     */
    inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val videos: MutableList<VideoBean> = ArrayList()
        var selfMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 2) AddVideoHolder(parent) else VideoHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is VideoHolder) {
                // In self mode, adapter position 1 maps to videos[0].
                holder.bind(videos[if (selfMode) position - 1 else position])
            }
        }

        fun setVideos(sourceList: List<VideoBean>) {
            videos.run {
                clear()
                addAll(sourceList)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = videos.size + if (selfMode) 1 else 0

        override fun getItemViewType(position: Int): Int {
            selfMode.also {
                if (it && position == 0) {
                    return 2
                }
            }
            return 1
        }

    }

    /**
     * Shows one photo tile; its click opens a viewer over the whole photo list.
     */
    inner class PhotoHolder(
        parent: ViewGroup, selfMode: Boolean,
        val binding: VideoShowItemBinding = VideoShowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Used only when building viewer URLs for blurred photos: the padding argument, and the
         * divisor for width and height.
         */
        private val padding = 16
        private val cornerRadius = 8f

        /**
         * Lazy and per holder; gives 8dp rounded corners to photos that are not blurred.
         */
        private val roundTransform by lazy {
            CornerRadius(Util.dpToPx(8), 0)
        }

        init {
            binding.run {
                coverImage.visibility = View.GONE
                // The cover starts hidden and transparent; bind sets its visibility for each item.
                coverImage.alpha = 0f
                imgvPic.setDebouncedClickListener { v ->
                    v.transitionName = "transition$v"
                    val photos = ArrayList<Photo>()
                    // Builds the viewer list from every photo, not just the tapped one. The owner,
                    // or any type 0 photo, gets the full 88x115dp URL. The others get blurred,
                    // with a smaller size. For example, with dpToPx(88) = 264, the width is 264 /
                    // 8 = 33, plus the padding argument.
                    picAdapter.photos.forEach { p ->
                        val imageWidth = Util.dpToPx(88)
                        val imageHeight = Util.dpToPx(115)
                        var needBlur: Boolean
                        val imageUrl =
                            if ((userId != null && userId == Util.getSelfUserInfo().id) || p.type == 0) {
                                needBlur = false
                                ImageLoader.currentProcessor.process(
                                    p.headImageUrl, imageWidth, imageHeight, 0,
                                    ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT
                                )
                            } else {
                                needBlur = true
                                ImageLoader.currentProcessor.process(
                                    p.headImageUrl,
                                    (imageWidth / cornerRadius).toInt(),
                                    (imageHeight / cornerRadius).toInt(),
                                    padding,
                                    ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT
                                )
                            }
                        photos.add(Photo(imageUrl, p.headImageUrl, p.imageId, needBlur, 0))
                    }
                    // Logged only when the viewer is not the profile owner or no user is set.
                    if (userId == null || userId != Util.getSelfUserInfo().id) {
                        AppLogAnalytics.shared.trackEvent(
                            "privateProfileClickPic",
                            HashMap<String, String>().apply {
                                put("id", Util.getSelfUserInfo().id.toString())
                            }
                        )
                    }
                    // Removes the add entry from the index. In self mode, a tap at adapter
                    // position 2 opens viewer index 1.
                    val position = if (selfMode) bindingAdapterPosition - 1 else bindingAdapterPosition
                    PhotoViewerActivity.launchPhotos(
                        v.getFragmentActivity() as PureBaseActivity,
                        v, photos,
                        position, "albumList"
                    ) { activity, _, data, _ ->
                        val vp = data?.getIntExtra("position", -1) ?: -1
                        // When the viewer was closed on a different photo, the transition name
                        // moves from the tapped view to that item. The return animation then
                        // targets that item.
                        if (vp != position) {
                            if (vp != -1) {
                                // The enter transition is held while the name is moved and started
                                // again right after. The name is cleared 800 ms later so it cannot
                                // collide with later transitions. If the item is not bound,
                                // nothing moves.
                                activity.postponeEnterTransition()
                                this@PicAndVideoLayout.binding.pics.findViewHolderForAdapterPosition(vp)?.itemView?.apply {
                                    val transitionName = v.transitionName
                                    v.transitionName = null
                                    this.transitionName = transitionName
                                    postDelayed({
                                        this.transitionName = null
                                    }, 800)
                                }
                                activity.startPostponedEnterTransition()
                            }
                        }
                    }
                }
            }
        }

        /**
         * The width is a third of the screen. A photo with no size uses an 88:115 shape. For
         * example, with screenWidth 1080: width 360, ratio 360/88 ≈ 4.09, height ≈ 470, giving
         * "H,360:470". Photo 600x800: ratio 0.6, height 480. max(1, width) stops a division by
         * zero when only the width is 0.
         */
        fun bind(item: PhotoListResponseBean.Photo) {
            binding.run {
                itemView.tag = item
                val imageWidth = Util.screenWidth / 3
                val aspectRatio = if (item.width == 0 && item.height == 0) {
                    imageWidth / 88f
                } else {
                    imageWidth * 1f / max(1, item.width)
                }
                val imageHeight = (aspectRatio * (if (item.width == 0 && item.height == 0) 115 else item.height)).toInt()
                imgvPic.layoutParams =
                    (imgvPic.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // "H," makes the height follow the width from the constraints, in the
                        // given ratio.
                        dimensionRatio = "H,$imageWidth:$imageHeight"
                    }
                // Type 1 photos seen by someone other than the owner are loaded as a bitmap and
                // blurred, not shown directly.
                if (item.type == 1 && (userId == null || userId != Util.getSelfUserInfo().id)) {
                    ImageLoader.with(imgvPic).load(item.headImageUrl)
                        .size(Size(imageWidth, imageHeight)).into { bitmap ->
                            if (bitmap != null) {
                                val processor = BlurProcessor.Factory.create(
                                    binding.imgvPic.context, 1
                                )
                                processor.configure(bitmap.width, bitmap.height, 8)
                                // post puts setImageBitmap on the view's UI thread, whatever
                                // thread the blur callback uses. The processor is released once
                                // the result is delivered.
                                processor.blurAsync(bitmap, 16f) {
                                    binding.imgvPic.post {binding.imgvPic.setImageBitmap(it) }
                                    processor.releaseAll()
                                }
                            }
                        }
                } else {
                    imgvPic.loadImage(
                        item.headImageUrl, imageWidth, imageHeight,
                        placeholder = R.mipmap.chat_image_message_placeholder,
                        transformation = roundTransform
                    )
                }
                // The unlock button is shown to other viewers and the private flag to the owner;
                // both apply only to type 1 photos.
                unLockButton.visibility =
                    if (item.type == 1 && (userId == null || userId != Util.getSelfUserInfo().id)) View.VISIBLE else View.GONE
                privateFlag.visibility =
                    if (item.type == 1 && userId != null && userId == Util.getSelfUserInfo().id) View.VISIBLE else View.GONE
                coverImage.visibility =
                    if (item.type == 1) View.GONE else View.VISIBLE
                // Status 0 shows the review label.
                tvReview.visibility = if (item.status == 0) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Shows one video tile; the click reads the VideoBean that bind stored in the item tag.
     */
    inner class VideoHolder(
        parent: ViewGroup, val binding: VideoShowItemBinding = VideoShowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        private val roundTransform by lazy {
            CornerRadius(Util.dpToPx(8), 0)
        }

        init {
            binding.run {
                imgvPic.setDebouncedClickListener { v ->
                    v.transitionName = "transitionName:$v"
                    (itemView.tag as VideoBean?)?.apply {
                        if (userId == null || userId != Util.getSelfUserInfo().id) {
                            AppLogAnalytics.shared.trackEvent(
                                "privateProfileClickVideo",
                                HashMap<String, String>().apply {
                                    put("id", Util.getSelfUserInfo().id.toString())
                                }
                            )
                        }
                        // Play is true only for type 1 videos when the signed-in user is not
                        // userId; a null userId also counts as "not the owner".
                        val play = type == 1 && (Util.getSelfUserInfo().id != userId)
                        // A null videoUrl is passed as an empty string; the width, height and id
                        // come from the bound VideoBean.
                        VideoViewerActivity.LAUNCHER.launch(
                            this@VideoHolder.itemView.getFragmentActivity() as PureBaseActivity,
                            this@VideoHolder.binding.imgvPic,
                            videoUrl ?: "", width, height, play, id
                        )
                    }
                }
            }
        }

        /**
         * Same sizing as PhotoHolder.bind. Example: 1080 px screen, 720x1280 video gives width
         * 360, ratio 0.5, height 640.
         */
        fun bind(item: VideoBean) {
            binding.run {
                itemView.tag = item
                val imageWidth = Util.screenWidth / 3
                val aspectRatio = if (item.width == 0 && item.height == 0) {
                    imageWidth / 88f
                } else {
                    imageWidth * 1f / max(1, item.width)
                }
                val imageHeight = (aspectRatio * (if (item.width == 0 && item.height == 0) 115 else item.height)).toInt()
                imgvPic.layoutParams =
                    (imgvPic.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "H,$imageWidth:$imageHeight"
                    }
                if (item.type == 1 && (userId == null || userId != Util.getSelfUserInfo().id)) {
                    // The blur path asserts that videoUrl is non-null, so a type 1 video without a
                    // URL throws when viewed by another user.
                    ImageLoader.with(imgvPic).load(item.videoUrl!!)
                        .size(Size(imageWidth, imageHeight)).into { bitmap ->
                            if (bitmap != null) {
                                val processor = BlurProcessor.Factory.create(
                                    binding.imgvPic.context, 1
                                )
                                processor.configure(bitmap.width, bitmap.height, 8)
                                processor.blurAsync(bitmap, 16f) {
                                    binding.imgvPic.post {binding.imgvPic.setImageBitmap(it) }
                                    processor.releaseAll()
                                }
                            }
                        }
                } else {
                    imgvPic.loadImage(
                        item.videoUrl, placeholder = R.mipmap.chat_image_message_placeholder,
                        transformation = roundTransform
                    )
                }
                unLockButton.visibility =
                    if (item.type == 1 && (userId == null || userId != Util.getSelfUserInfo().id)) View.VISIBLE else View.GONE
                privateFlag.visibility =
                    if (item.type == 1 && userId != null && userId == Util.getSelfUserInfo().id) View.VISIBLE else View.GONE
                // Reads the unlock button's visibility, so it must stay after that assignment; the
                // cover hides exactly when the unlock button shows.
                coverImage.visibility =
                    if (unLockButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // videoStatus 0 shows the review label.
                tvReview.visibility = if (item.videoStatus == 0) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Opens the album editor for the signed-in user. The adapter creates this holder only in self
     * mode, where that user is also userId.
     */
    inner class AddPhotoHolder(
        parent: ViewGroup, val binding: Pic3AddBinding = Pic3AddBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setDebouncedClickListener {
                NewAlbumEditActivity.start(
                    it.context, Util.getSelfUserInfo().id, Util.getSelfUserInfo().nickName
                )
            }
        }
    }

    /**
     * Opens the video editor for the signed-in user; like the photo add entry, it exists only in
     * self mode.
     */
    inner class AddVideoHolder(
        parent: ViewGroup, val binding: Video3AddBinding = Video3AddBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setDebouncedClickListener {
                EditVideoActivity.start(it.context, Util.getSelfUserInfo().id, false)
            }
        }
    }

}
