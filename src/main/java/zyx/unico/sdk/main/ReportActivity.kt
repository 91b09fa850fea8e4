/*
 * Lets the user report a target identified by two integers. The user picks one of six reasons,
 * types up to 100 characters of detail and attaches up to four pictures, then submits through
 * ReportViewModel. The choices live in selectedType and imageUrls. Each change is pushed back into
 * the views by selectType, refreshImages and updateSubmitState. The confirm button stays disabled
 * until a reason is chosen and the text is non-empty, and the screen closes once the view model
 * publishes a non-null result.
 */
package zyx.unico.sdk.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.registry.ReportViewModel
import app.ui.binding.ActivityReportBinding
import com.quaratia.xiaohuanle.R
import java.io.File
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard

class ReportActivity : PureBaseActivity() {
    companion object {
        /**
         * Launches the screen only when context, refer and referId are all non-null; otherwise it
         * returns without doing anything.
         */
        fun start(context: Context?, refer: Int?, referId: Int?) {
            if (context == null) return
            if (refer == null) return
            if (referId == null) return
            context.startActivity(Intent(context, ReportActivity::class.java).apply {
                this.putExtra("refer", refer)
                this.putExtra("referId", referId)
            })
        }
    }

    private val binding: ActivityReportBinding by lazy { ActivityReportBinding.inflate(layoutInflater) }
    private val viewModel: ReportViewModel by viewModels()
    /**
     * Falls back to 0 when the extra is absent, for instance if the activity is started without
     * going through start.
     */
    private val refer: Int by lazy { intent.getIntExtra("refer", 0) }
    private val referId: Int by lazy { intent.getIntExtra("referId", 0) }

    /**
     * Index-aligned with typeViews, checkIcons and typeLabels. setupViews walks this array by
     * index, so the other three arrays must have at least as many entries.
     */
    private val reasons: Array<String> by lazy { arrayOf("涉政/谩骂", "低俗/色情", "广告/推销", "欺骗", "盗图/侵权", "其它原因") }
    private val typeViews: Array<View> by lazy { arrayOf(binding.type1, binding.type2, binding.type3, binding.type4, binding.type5, binding.type6) }
    private val checkIcons: Array<ImageView> by lazy { arrayOf(binding.type1Image, binding.type2Image, binding.type3Image, binding.type4Image, binding.type5Image, binding.type6Image) }
    private val typeLabels: Array<TextView> by lazy { arrayOf(binding.type1Text, binding.type2Text, binding.type3Text, binding.type4Text, binding.type5Text, binding.type6Text) }
    /**
     * Four picture slots paired by index with removeButtons. Images are only added from a slot, so
     * at most four can be attached.
     */
    private val pictureViews: Array<ImageView> by lazy { arrayOf(binding.picture1, binding.picture2, binding.picture3, binding.picture4) }
    private val removeButtons: Array<ImageView> by lazy { arrayOf(binding.picture1Close, binding.picture2Close, binding.picture3Close, binding.picture4Close) }

    /**
     * Holds the URLs returned by the picker, in slot order, so slot i shows imageUrls[i].
     */
    private val imageUrls: MutableList<String> = mutableListOf()
    private var selectedType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        // Any non-null result closes the screen; a null value leaves it open.
        viewModel.reportResult().observe(this) {
            if (it != null) finish()
        }
    }

    private fun setupViews() {
        reasons.forEachIndexed { index, type ->
            typeViews[index].setDebouncedClickListener { selectType(type) }
            // The tag holds the reason text so that selectType can find the matching icon by
            // comparing strings.
            checkIcons[index].tag = type
            typeLabels[index].text = type
        }
        refreshImages()
        binding.confirm.setDebouncedClickListener { submitReport() }
        // Caps input at 100 characters, matching the counter text written in afterTextChanged.
        binding.reason.filters = arrayOf(InputFilter.LengthFilter(100))
        binding.reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                binding.limit.setText("${editable?.length ?: 0}/100")
                updateSubmitState()
            }
        })
        pictureViews.forEachIndexed { index, imageView ->
            imageView.setDebouncedClickListener {
                // only the slot right after the last added image acts as the add button
                if (imageUrls.size == index) {
                    pickPicture(imageView)
                }
            }
        }
        removeButtons.forEach { button ->
            button.setDebouncedClickListener {
                // refreshImages sets each remove button's tag to the URL of its slot. An empty tag
                // means the slot holds no image.
                val url = button.tag.toString()
                if (url.isNotEmpty()) removeImage(url)
            }
        }
        binding.root.setDebouncedClickListener { hideKeyboard() }
    }

    private fun selectType(type: String) {
        selectedType = type
        checkIcons.forEach {
            it.setImageResource(if (it.tag.toString() == type) R.mipmap.report_checked else R.mipmap.report_uncheck)
        }
        updateSubmitState()
    }

    private fun addImage(url: String) {
        imageUrls.add(url)
        refreshImages()
    }

    private fun removeImage(url: String) {
        // Removes only the first equal URL, so duplicates disappear one at a time. Later images
        // shift down one slot on refresh.
        imageUrls.remove(url)
        refreshImages()
    }

    /**
     * Classifies each slot against the image count. With two images, slots 0 and 1 show pictures
     * with remove buttons, slot 2 becomes the add placeholder and slot 3 is hidden. With four
     * images, every slot shows a picture and none acts as the add button.
     */
    private fun refreshImages() {
        pictureViews.forEachIndexed { index, imageView ->
            when {
                imageUrls.size == index -> {
                    imageView.tag = ""
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.mipmap.report_picture)
                    removeButtons[index].visibility = View.GONE
                    removeButtons[index].tag = ""
                }
                imageUrls.size < index -> {
                    imageView.tag = ""
                    // INVISIBLE rather than GONE keeps the slot's space in the layout.
                    imageView.visibility = View.INVISIBLE
                    removeButtons[index].visibility = View.GONE
                    removeButtons[index].tag = ""
                }
                imageUrls.size > index -> {
                    imageView.visibility = View.VISIBLE
                    imageView.tag = imageUrls[index]
                    imageView.loadImage(imageUrls[index], Util.screenWidth / 4)
                    removeButtons[index].visibility = View.VISIBLE
                    removeButtons[index].tag = imageUrls[index]
                }
            }
        }
    }

    private fun updateSubmitState() {
        // Requires both a selected reason and at least one character of text.
        val enabled = selectedType != null && binding.reason.text.isNotEmpty()
        binding.confirm.setBackgroundResource(if (enabled) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
        binding.confirm.isEnabled = enabled
        binding.confirm.setTextColor(if (enabled) Color.WHITE else 0xFF939393.toInt())
    }

    private fun submitReport() {
        // Stops submission without a chosen reason, independent of the button's enabled state.
        val type = selectedType ?: return
        val reason = binding.reason.text.toString()
        viewModel.report(this, refer, referId, type, reason, imageUrls)
    }

    private fun pickPicture(imageView: ImageView) {
        AlbumUtils.showChooseDialog(this) { viewId, which ->
            // the camera button takes a photo, every other choice opens the album
            val source = when (viewId) {
                R.id.btn_camera -> 2
                else -> 1
            }
            AlbumUtils.pickImage(source, this, true, 0, 0, extraFlag = which, listener = object : AlbumUtils.ResultListener {
                override fun onFileReady(file: File) {
                    // The picker reports back asynchronously, so results that arrive after the
                    // activity is destroyed are dropped before Glide touches its views.
                    if (isDestroyed) return
                    // Shows the local file only as a preview; imageUrls changes only when
                    // onUrlReady delivers a URL.
                    com.bumptech.glide.Glide.with(imageView).load(file).into(imageView)
                }

                override fun onUrlReady(url: String) {
                    if (isDestroyed) return
                    com.bumptech.glide.Glide.with(imageView).load(url).into(imageView)
                    // addImage re-runs refreshImages, which reloads this slot from the URL and
                    // turns the next slot into the add placeholder.
                    addImage(url)
                }
            })
        }
    }
}
