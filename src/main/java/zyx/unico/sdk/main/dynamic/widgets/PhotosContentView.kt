/*
 * Lays out a list of image children as a grid inside this view's padding. setImageData caps the
 * list at maxSize, picks the rows and columns, adds or removes children, stores the list and
 * requests a new layout. onMeasure then works out the cell size from the measured width, and
 * onLayout places each child by its row and column. A single image, or a maxSize of 1, uses a
 * fixed size read from the styled attributes instead of a share of the width. Children come from
 * imageViews by position.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.JvmOverloads
import app.ui.widgets.TypeMarker
import zyx.unico.sdk.R

class PhotosContentView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The default is treated as dp and converted to pixels in init when the attribute is absent.
     */
    private var avatarSize = 250
    private var aspectRatio = 1f

    var gap = 6
    var maxSize = 9
    private var layoutStyle = 0

    private val imageViews = mutableListOf<ImageView>()
    private var imageData: List<Any>? = null

    private var itemWidth = 0
    private var itemHeight = 0
    private var columnCount = 0
    private var rowCount = 0
    private var singleWidth = 0
    private var singleHeight = 0

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.PhotosContentView)
        // attributes are read by their index within R.styleable.PhotosContentView
        avatarSize = typed.getDimensionPixelSize(
            4,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                avatarSize.toFloat(),
                resources.displayMetrics
            ).toInt()
        )
        aspectRatio = typed.getFloat(3, aspectRatio)
        gap = typed.getDimension(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap.toFloat(), resources.displayMetrics)
        ).toInt()
        maxSize = typed.getInt(1, maxSize)
        layoutStyle = typed.getInt(2, layoutStyle)
        typed.recycle()
        singleWidth = avatarSize
        // Example: an avatarSize of 250 px with an aspectRatio of 1.25 gives a single image 200 px
        // high.
        singleHeight = (avatarSize / aspectRatio).toInt()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Child i is placed for data position i. This relies on columnCount having been set by
        // setImageData before layout runs.
        imageData?.forEachIndexed { index, _ ->
            val imageView = getChildAt(index) as ImageView
            val rowNum = index / columnCount
            val columnNum = index % columnCount
            // Example: with three columns, index 4 falls in row 1, column 1, so left is
            // paddingLeft + itemWidth + gap.
            val left1 = paddingLeft + columnNum * (itemWidth + gap)
            val top1 = paddingTop + rowNum * (itemHeight + gap)
            imageView.layout(left1, top1, left1 + itemWidth, top1 + itemHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Start and end padding are removed here, and left and right padding are added back to the
        // final measured width.
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        // With no data, the size set by super.onMeasure is kept.
        if (imageData.isNullOrEmpty())
            return
        if (maxSize == 1) {
            itemWidth = singleWidth
            itemHeight = singleHeight
        } else if (imageData?.size == 1) {
            itemWidth = singleWidth
            itemHeight = singleHeight
        } else {
            // Example: a width of 330 px, a gap of 6 and three columns give (330 - 12) / 3 = 106
            // px square cells.
            itemWidth = (width - gap * (columnCount - 1)) / columnCount
            itemHeight = itemWidth
        }
        // The measured size wraps exactly columnCount by rowCount cells plus gaps and padding,
        // whatever size the parent offered.
        val maxWidth = itemWidth * columnCount + gap * (columnCount - 1) + paddingLeft + paddingRight
        val maxHeight = itemHeight * rowCount + gap * (rowCount - 1) + paddingTop + paddingBottom
        setMeasuredDimension(maxWidth, maxHeight)
    }

    private fun getImageView(position: Int): ImageView? {
        if (position < imageViews.size) {
            return imageViews[position]
        }
        return null
    }

    fun setAdapter(adapter: TypeMarker<Any>) {
    }

    fun setImageData(lists: List<Any>) {
        if (lists.isEmpty()) {
            visibility = GONE
            return
        } else visibility = VISIBLE
        var finalLists = lists
        var imageSize = finalLists.size
        // Only a maxSize from 1 up to one less than the list size trims the list, so 0 or a
        // negative value means no cap. Example: 12 items with maxSize 9 keep the first 9.
        if (maxSize in 1..<finalLists.size) {
            finalLists = finalLists.subList(0, maxSize)
            imageSize = finalLists.size
        }

        // Ceiling division by three: 7 images give 2 + 1 = 3 rows.
        rowCount = imageSize / 3 + if (imageSize % 3 == 0) 0 else 1
        columnCount = 3

        if (layoutStyle == 1) {
            if (finalLists.size == 4) {
                rowCount = 2
                columnCount = 2
            }
            if (finalLists.size == 2) {
                rowCount = 1
                columnCount = 2
            }
        }

        // The first call adds a child for every position. Later calls compare against the previous
        // list size and add or remove only the difference. If getImageView returns null, the
        // method returns before the new list is stored.
        if (imageData == null) {
            for (index in 0..<imageSize) {
                val imageView1 = getImageView(index) ?: return
                addView(imageView1, generateDefaultLayoutParams())
            }
        } else {
            val childCount = imageData?.size ?: 0
            if (childCount > imageSize) {
                removeViews(imageSize, childCount - imageSize)
            } else if (childCount < imageSize) {
                for (index in childCount..<imageSize) {
                    val imageView1 = getImageView(index) ?: return
                    addView(imageView1, generateDefaultLayoutParams())
                }
            }
        }

        // The list is stored before requestLayout so the next measure and layout pass use it.
        imageData = finalLists
        requestLayout()
    }

    /**
     * Returns the backing mutable list itself, typed as a read-only List.
     */
    fun getImageViewList(): List<ImageView> {
        return imageViews
    }

    companion object {
    }
}
