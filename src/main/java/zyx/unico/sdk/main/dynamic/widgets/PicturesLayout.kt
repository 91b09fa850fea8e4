/*
 * Shows a post's media as a single sized picture, a two-picture row or a grid of up to nine, and
 * opens the full-screen viewer when one is tapped. setData stores the media type and list, shows
 * exactly one of the three view groups and loads each picture. Click handlers read those stored
 * fields, so a tap before any setData returns without action. On return from the photo viewer, the
 * shared element name moves to the view for the picture last shown there.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ApiHostRouter
import app.media.ImageHelper
import app.ui.binding.PicturesLayoutBinding
import com.quaratia.xiaohuanle.R
import app.image.CornerRadius
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.DynamicImage
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

class PicturesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Converted with dpToPx and used as the reference height for a single picture's aspect cap.
     */
    private val heightRatio = 205

    val binding = PicturesLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept from setData so that later clicks can rebuild the viewer list.
     */
    private var images: List<DynamicImage>? = null

    /** 1: 视频; 其他: 图片 */
    private var mediaType: Int? = null

    init {
        // Only real runs get click listeners; the layout editor preview skips them.
        if (!isInEditMode) {
            // Each view passes its fixed list index; pic2x maps to 0–1 and pic3x to 0–8.
            binding.pic11.setDebouncedClickListener { onPictureClick(it, 0) }

            binding.pic21.setDebouncedClickListener { onPictureClick(it, 0) }
            binding.pic22.setDebouncedClickListener { onPictureClick(it, 1) }

            binding.pic31.setDebouncedClickListener { onPictureClick(it, 0) }
            binding.pic32.setDebouncedClickListener { onPictureClick(it, 1) }
            binding.pic33.setDebouncedClickListener { onPictureClick(it, 2) }
            binding.pic34.setDebouncedClickListener { onPictureClick(it, 3) }
            binding.pic35.setDebouncedClickListener { onPictureClick(it, 4) }
            binding.pic36.setDebouncedClickListener { onPictureClick(it, 5) }
            binding.pic37.setDebouncedClickListener { onPictureClick(it, 6) }
            binding.pic38.setDebouncedClickListener { onPictureClick(it, 7) }
            binding.pic39.setDebouncedClickListener { onPictureClick(it, 8) }
        }
    }

    private fun onPictureClick(view: View, index: Int) {
        // Returns silently unless the host is a PureBaseActivity and the view is an ImageView.
        val activity = view.getFragmentActivity() as? PureBaseActivity ?: return
        val imageView = view as? ImageView ?: return
        val images = images ?: return
        // The first url asks ImageHelper for a copy sized to the tapped view with 75 as the last
        // argument, falling back to an empty string if it returns null; the second is the original
        // url.
        val photoList = images.map { Photo(ImageHelper.buildImageUrl(it.imgUrl.toString(), imageView.width, imageView.height, 75) ?: "",
            it.imgUrl.toString(), 0, false, 0)
        }

        if (mediaType != 1) {
            // The name embeds the view's toString, so it differs between views in the same window.
            imageView.transitionName = "transition$imageView"
            PhotoViewerActivity.launchPhotos(
                activity, imageView, ArrayList(photoList), index, "userProfile",
                { _, _, data, _ ->
                    // 从大图返回时，把共享元素转移到当前查看位置对应的图片上
                    val position = data?.getIntExtra("position", -1) ?: -1
                    // -1 is the missing-extra default, in which case the names are left as they
                    // were.
                    if (position != -1) {
                        // The enter transition is held while the name is moved from the tapped
                        // view to the view at the returned position, then released so the return
                        // animation targets that view.
                        activity.postponeEnterTransition()
                        val target = findPictureViewAt(photoList, position)
                        val transitionName = imageView.transitionName
                        imageView.transitionName = null
                        target.transitionName = transitionName
                        activity.startPostponedEnterTransition()
                    }
                })
        } else {
            // A video only ever plays the first entry, whichever view was tapped.
            val image = images.firstOrNull() ?: return
            imageView.transitionName = "transition$imageView"
            // The temporary transition name is cleared 400 ms after the opener callback, so it
            // does not linger on the view.
            VideoViewerActivity.launch(activity, imageView, image.imgUrl ?: "", image.width, image.height,
                opener = { _, _, _, _ -> imageView.postDelayed({ imageView.transitionName = null }, 400L) })
        }
    }

    private fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int = width) {
        // Null or empty urls load nothing.
        if (url.isNullOrEmpty()) return
        // Height defaults to width, so callers that pass one size request a square image.
        imageView.loadImage(url, width, height, placeholder = R.drawable.shape_dynamic_pic, transformation = rounded)
    }

    fun setData(mediaType: Int, images: List<DynamicImage>?) {
        this.mediaType = mediaType
        this.images = images

        // Null and empty lists hide the whole layout; the fields are still updated first.
        if (images == null || images.isEmpty()) {
            visibility = GONE
            return
        }

        val count = images.size
        visibility = VISIBLE
        // Exactly one group is visible: pic11 for one item, pic21/pic22 for two, the nine-view
        // grid for three or more.
        views1.forEach { it.visibility = if (count == 1) VISIBLE else GONE }
        views2.forEach { it.visibility = if (count == 2) VISIBLE else GONE }
        views3.forEach { it.visibility = if (count > 2) VISIBLE else GONE }
        // The video icon and video view appear only for a single item of type 1.
        binding.videoIcon.visibility = if (count == 1 && mediaType == 1) VISIBLE else GONE
        binding.localVideoView.visibility = if (count == 1 && mediaType == 1) VISIBLE else GONE

        if (count == 1) {
            // 单张图片处理
            val pic11 = binding.pic11
            val layoutParams = pic11.layoutParams as ConstraintLayout.LayoutParams
            val dynamicImage = images.first()
            // Example: if the available width is 900 px and 205 dp is 600 px, the cap is 1.5.
            val pictureWidthRatio = picturesLayoutWidth * 1f / ImageHelper.dpToPx(heightRatio)
            val imgWidth = dynamicImage.width
            val imgHeight = dynamicImage.height
            val imgRatio = imgWidth * 1f / imgHeight
            // Wider images are cropped to the cap; a 2000×1000 image (2.0 > 1.5) becomes
            // 1500:1000, while an 800×1000 image keeps 800:1000.
            val (width, height) = if (imgRatio > pictureWidthRatio) {
                (imgHeight * pictureWidthRatio).toInt() to imgHeight
            } else {
                imgWidth to imgHeight
            }
            // "W," makes ConstraintLayout compute the width from the height with this ratio.
            layoutParams.dimensionRatio = "W,${width}:${height}"
            // Video covers load at their own size, with no explicit width or height.
            if (mediaType == 1) {
                binding.pic11.loadImage(dynamicImage.imgUrl, transformation = rounded)
            } else {
                loadImage(binding.pic11, dynamicImage.imgUrl, width, height)
            }
            binding.videoIcon.visibility = if (mediaType == 1) VISIBLE else GONE
            binding.localVideoView.visibility = if (mediaType == 1) VISIBLE else GONE
            pic11.layoutParams = layoutParams
        } else if (count == 2) {
            // 两张图片处理
            val dynamicImage0 = images[0]
            val dynamicImage1 = images[1]
            // Both pictures request a square of the full width minus 4 dp.
            val width = picturesLayoutWidth - ImageHelper.dpToPx(4)
            loadImage(binding.pic21, dynamicImage0.imgUrl, width)
            loadImage(binding.pic22, dynamicImage1.imgUrl, width)
        } else {
            // 多于两张处理
            val width = picturesLayoutWidth - ImageHelper.dpToPx(8)
            // The first three cells are always filled; the cells after them depend on the count.
            loadImage(binding.pic31, images[0].imgUrl, width)
            loadImage(binding.pic32, images[1].imgUrl, width)
            loadImage(binding.pic33, images[2].imgUrl, width)

            if (images.size > 3) {
                loadImage(binding.pic34, images[3].imgUrl, width)
            } else {
                binding.pic34.visibility = GONE
            }
            if (images.size > 4) {
                loadImage(binding.pic35, images[4].imgUrl, width)
            } else {
                // Within a row that holds a picture, empty cells become INVISIBLE to keep their
                // space, while rows with no picture are GONE. With four items, pic34 loads, pic35
                // and pic36 are INVISIBLE and pic37–pic39 are GONE.
                binding.pic35.visibility = if (images.size > 3) View.INVISIBLE else GONE
            }
            if (images.size > 5) {
                loadImage(binding.pic36, images[5].imgUrl, width)
            } else {
                binding.pic36.visibility = if (images.size > 3) View.INVISIBLE else GONE
            }

            if (images.size > 6) {
                loadImage(binding.pic37, images[6].imgUrl, width)
            } else {
                binding.pic37.visibility = GONE
            }
            if (images.size > 7) {
                loadImage(binding.pic38, images[7].imgUrl, width)
            } else {
                // With seven items, pic37 loads and pic38 and pic39 keep their space as INVISIBLE.
                binding.pic38.visibility = if (images.size > 6) View.INVISIBLE else GONE
            }
            if (images.size > 8) {
                loadImage(binding.pic39, images[8].imgUrl, width)
            } else {
                binding.pic39.visibility = if (images.size > 6) View.INVISIBLE else GONE
            }
        }
    }

    /**
     * The view is chosen by list size the same way setData chose groups; in the grid, any index
     * above 7 maps to pic39.
     */
    private fun findPictureViewAt(photoList: List<Photo>, index: Int): ImageView {
        return if (photoList.size == 1) {
            binding.pic11
        } else if (photoList.size == 2) {
            if (index == 0) binding.pic21 else binding.pic22
        } else {
            when (index) {
                0 -> binding.pic31
                1 -> binding.pic32
                2 -> binding.pic33
                3 -> binding.pic34
                4 -> binding.pic35
                5 -> binding.pic36
                6 -> binding.pic37
                7 -> binding.pic38
                else -> binding.pic39
            }
        }
    }

    /**
     * Computed once, as the screen width minus 90 dp, and reused by all later setData calls.
     */
    private val picturesLayoutWidth by lazy { Util.screenWidth - ImageHelper.dpToPx(90) }

    /**
     * The radius passed to CornerRadius is 3 dp when ApiHostRouter reports sandbox and 0
     * otherwise.
     */
    private val rounded by lazy { CornerRadius(Util.dpToPx(if (ApiHostRouter.getIsSandbox()) 3 else 0), 0) }

    private val views1 by lazy { arrayOf(binding.pic11) }
    private val views2 by lazy { arrayOf(binding.pic21, binding.pic22) }
    /**
     * The order matches the click indices 0–8 set in init.
     */
    private val views3 by lazy {
        arrayOf(
            binding.pic31, binding.pic32, binding.pic33,
            binding.pic34, binding.pic35, binding.pic36,
            binding.pic37, binding.pic38, binding.pic39
        )
    }
}
