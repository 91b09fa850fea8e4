/*
 * An avatar with an optional head frame and an optional layer of extra images, each hidden when
 * its source is null or empty. The frame and the image layer are sized larger than the view and,
 * with clipping turned off, may draw past its bounds.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeadFrameBinding
import zyx.unico.sdk.tools.ViewExtensions

class AvatarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
	val binding: HeadFrameBinding = HeadFrameBinding.inflate(LayoutInflater.from(context), this)
	/**
	 * The frame and the image layer are sized to this multiple of the view, so a 100x100 view
	 * gives 138x138.
	 */
	private val headScale = 1.38f

	/**
	 * ImageViews reused across bindImages calls. The pool holds the views of the last list shown
	 * and grows to the length of the longest list seen.
	 */
	private val recycledImages: MutableList<ImageView> = mutableListOf()

	init {
		setClipChildren(false)
		setClipToPadding(false)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		binding.headFrameView.layoutParams.apply {
			width = (w * headScale).toInt()
			height = (h * headScale).toInt()
		}
		binding.headFrameLayout.layoutParams.apply {
			width = (w * headScale).toInt()
			height = (h * headScale).toInt()
		}
	}

	/**
	 * Binds without the extra image layer, which ends up hidden.
	 */
	fun bindAvatar(avatarImage: String?, headFrame: String?, intimate: Int) {
		bindImages(avatarImage, headFrame, intimate, null)
	}

	fun bindImages(avatarImage: String?, headFrame: String?, intimate: Int, images: List<String>?) {
		if (isInEditMode) return
		//渲染图片列表
		if (images.isNullOrEmpty()) {
			// Only hidden; the previous children stay in the layout.
			binding.headFrameLayout.visibility = View.INVISIBLE
		} else {
			binding.headFrameLayout.removeAllViews()
			binding.headFrameLayout.visibility = View.VISIBLE
			val imageList = images.map { img ->
				(if (recycledImages.isEmpty()) {
					ImageView(context)
				} else {
					// A pooled view is detached from any parent before it is added again.
					recycledImages.removeAt(0).apply {
						(parent as? ViewGroup)?.removeView(this)
					}
				}).apply {
					with(ViewExtensions) { loadImage(img) }
					binding.headFrameLayout.addView(this)
				}
			}
			// The views now on screen go back into the pool for the next call.
			recycledImages.addAll(imageList)
		}
		//渲染头像框
		if (headFrame.isNullOrEmpty()) {
			binding.headFrameView.visibility = View.INVISIBLE
		} else {
			binding.headFrameView.visibility = View.VISIBLE
			with(ViewExtensions) { binding.headFrameView.loadImage(headFrame) }
		}
		//渲染头像
		if (avatarImage.isNullOrEmpty()) {
			binding.headView.visibility = View.INVISIBLE
		} else {
			binding.headView.visibility = View.VISIBLE
			with(ViewExtensions) {
				binding.headView.loadImage(
					avatarImage,
					intimate,
					transformation = circleCrop()
				)
			}
		}
	}
}
