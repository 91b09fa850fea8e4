/*
 * Shows a member's album photos in a two-column staggered grid, loaded by the
 * "member/headImageList" request keyed by memberId. loadPhotos fills the shared photos list, which
 * PhotoAdapter reads when binding and which the view holders change on delete, while
 * selectedPhotos holds the checked entries. Photos with a nonzero type are shown to other members
 * as downscaled blurred thumbnails, both in the grid and in the full-screen viewer. The host's
 * listeners receive the loaded list and the current selection; they are reset and the binding
 * dropped in onDestroyView, so loading and select mode only take effect while a view exists.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.AlbumListBinding
import app.ui.binding.AlbumPicItemBinding
import app.core.DefaultErrorPolicy
import app.core.ImageLoader
import image.ImageUrlProcessor
import app.core.methodForView
import app.core.onComplete
import app.core.onError
import app.core.onSuccess
import app.core.parseData
import app.core.dpToPx
import app.ui.loading.LoadingDialog
import app.media.AppLogAnalytics
import app.recycler2.ScaleDragCallback
import app.video.edit.VideoEditViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.bean.PhotoListResponseBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity

class AlbumListFragment : PureBaseFragment() {

    private var binding: AlbumListBinding? = null
    val viewModel: VideoEditViewModel by activityViewModels()
    /**
     * Defaults to 0 without arguments; it is compared with the signed-in user's id to choose
     * between the owner's view and the blurred view.
     */
    private val memberId by lazy { arguments?.getInt("memberId") ?: 0 }
    /**
     * When true, checkboxes are shown and photos with status 0 are left out at load time.
     */
    private val selectable by lazy { arguments?.getBoolean("selectMode")?:false }
    /**
     * Upper bound on selectedPhotos checked in onSelectClick; with the default 1, a second
     * unchecked photo cannot be added until the first is unchecked.
     */
    private val maxCount by lazy { arguments?.getInt("maxCount", 1)?:1 }
    private var selectMode = false
        set(value) {
            // Assignments made before onCreateView or after onDestroyView are dropped, so the
            // field keeps its old value.
            if (binding == null) return
            field = value
            // Rebinds every item so each delete button follows the new mode.
            binding!!.albumListView.adapter?.notifyDataSetChanged()
            // Drag reordering is enabled only while select mode is on.
            selectionController.longPressDragEnabled = field
            if (selectMode) {
                // The copy is taken only when the mode turns on; turning it off leaves the last
                // copy in place.
                photosSnapshot.clear()
                photosSnapshot.addAll(photos)
            }
        }

    val photos = ArrayList<PhotoListResponseBean.Photo>()

    val photosSnapshot = ArrayList<PhotoListResponseBean.Photo>()
    private val spanCount = 2
    private val thumbnailScale = 8f
    private val cornerRadius = 16

    private val loadingDialog by lazy { LoadingDialog.Builder(requireContext()).setCancelable(true).build() }
    /**
     * Dereferences the adapter, so its first use must come after the adapter is set in
     * onViewCreated; it shares the same photos list the adapter reads.
     */
    private val selectionController by lazy { ScaleDragCallback(requireBinding().albumListView.adapter!!, photos) }

    private var onPhotosLoaded: (List<PhotoListResponseBean.Photo>) -> Unit = {}

    private var onSelectionChanged: (List<PhotoListResponseBean.Photo>) -> Unit = {}

    /**
     * Kept across reloads; membership is tested with remove and contains, so it depends on the
     * photo class's equality.
     */
    val selectedPhotos = ArrayList<PhotoListResponseBean.Photo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlbumListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the listeners keeps a response that arrives late from calling into a host
        // whose view is gone.
        onPhotosLoaded = {}
        onSelectionChanged = {}
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().albumListView.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
            setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        }
        requireBinding().albumListView.adapter = PhotoAdapter()
        ItemTouchHelper(selectionController).attachToRecyclerView(requireBinding().albumListView)
        loadPhotos()
    }

    fun loadPhotos() {
        // Checked again inside the callback because the response arrives after an unknown delay.
        if (binding != null && activity != null) {
            loadingDialog.show()
            requireBinding().root.methodForView("member/headImageList")
                .createRequest(DefaultErrorPolicy)
                .forKey("memberId").withValue(memberId)
                .start { it.parseData(PhotoListResponseBean::class.java).onSuccess {
                    if (binding != null && activity != null) {
                        photos.clear()
                        if (selectable) {
                            // In selectable mode, photos with status 0 cannot be picked, so they
                            // are not listed at all.
                            photos.addAll(it.parsedData.data?.filter {
                                it.status != 0
                            } ?: emptyList())
                        } else {
                            photos.addAll(it.parsedData.data ?: emptyList())
                        }
                        if (binding != null) {
                            requireBinding().albumListView.adapter?.notifyDataSetChanged()
                            requireBinding().emptyView.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
                        }
                        onPhotosLoaded(photos)
                        // Passes the photo count, not an index, to the shared view model.
                        viewModel.setSelectedIndex(photos.size)
                    }
                }.onError {
                    // On error the listener gets an empty list, but the grid keeps whatever it
                    // showed before.
                    onPhotosLoaded(emptyList())
                }.onComplete {
                    // Wrapped because the dialog may no longer be attached when the request
                    // finishes.
                    Util.runSafely { loadingDialog.dismiss() }
                } }
        }

    }

    fun setOnPhotosLoadedListener(listener: (List<PhotoListResponseBean.Photo>) -> Unit) {
        onPhotosLoaded = listener
    }

    fun setSelectModel(selectMode:Boolean) {
        this.selectMode = selectMode
    }

    fun setOnSelectionChangedListener(listener: (List<PhotoListResponseBean.Photo>) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Throws if called while no view exists.
     */
    private fun requireBinding() = binding!!

    inner class PhotoViewHolder(parent: ViewGroup, val binding: AlbumPicItemBinding = AlbumPicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.picImage.setOnClickListener(::onPreviewClick)
            binding.deleteImage.setOnClickListener(::onDeleteClick)
            binding.checkBoxMask.setOnClickListener(::onSelectClick)

        }

        /**
         * Toggles one photo. A checked box removes it. An unchecked box adds it only below
         * maxCount and only for a nonzero status. The listener fires even when nothing changed.
         */
        private fun onSelectClick(v: View) {
            if(binding.checkBox.isChecked){
                // Relies on isChecked having been set from selectedPhotos in onBindViewHolder.
                selectedPhotos.remove(photos[bindingAdapterPosition])
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            }else if(selectedPhotos.size<maxCount){
                if(photos[bindingAdapterPosition].status == 0){
                    Util.showToastRes(R.string.reviewing_not_select)
                    return
                }
                selectedPhotos.add(photos[bindingAdapterPosition])
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            }
            onSelectionChanged(selectedPhotos)
        }

        private fun onPreviewClick(v: View) {
            // The view's toString makes the transition name distinct for each item view.
            v.transitionName = "transition$v"
            val photos = photos.map {
                // Same sizing as in onBindViewHolder: with a 1080 px screen and 4 dp equal to 12
                // px, the width is (1080 - 12) / 2 = 534, and a 600x800 photo gets a height of 534
                // * 800 / 600 = 712.
                val imageWidth = (Util.screenWidth - (spanCount * 2).dpToPx()) / spanCount
                val imageHeight = imageWidth * it.height / it.width
                val headImageUrl: String
                val blur: Boolean
                if (memberId != Util.getSelfUserInfo().id && it.type != 0) {
                    // Scaled down by thumbnailScale 8, for example 534 and 712 become 66 and 89,
                    // and the viewer is told to blur.
                    val width = (imageWidth / thumbnailScale).toInt()
                    val height2 = (imageHeight / thumbnailScale).toInt()
                    headImageUrl = ImageLoader.currentProcessor.process(it.headImageUrl, width, height2, cornerRadius, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
                    blur = true
                } else {
                    headImageUrl = ImageLoader.currentProcessor.process(it.headImageUrl, imageWidth, imageHeight, 0, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
                    blur = false
                }
                // Carries both the processed display URL and the unprocessed URL.
                Photo(headImageUrl, it.headImageUrl, it.imageId, blur, 0)
            }
            // The event is logged only when viewing another member's album.
            if (memberId != Util.getSelfUserInfo().id) {
                val params = HashMap<String, String>()
                params["id"] = Util.getSelfUserInfo().id.toString()
                AppLogAnalytics.shared.trackEvent("privateProfileClickPic", params)
            }
            PhotoViewerActivity.launchPhotos(requireActivity() as PureBaseActivity, v, ArrayList(photos), bindingAdapterPosition, "albumList") { activity, _, data, _ ->
                // Move the shared-element transition to the item the viewer returned to
                val position = data?.getIntExtra("position", -1) ?: -1
                if (position != bindingAdapterPosition && position != -1) {
                    activity.postponeEnterTransition()
                    requireBinding().albumListView.findViewHolderForAdapterPosition(position)?.itemView?.let {
                        val transitionName = v.transitionName
                        // The name is moved rather than copied so that only one view carries it,
                        // and it is cleared from the target after 800 ms.
                        v.transitionName = null
                        it.transitionName = transitionName
                        it.postDelayed({ clearTransitionName(it) }, 800L)
                    }
                    activity.startPostponedEnterTransition()
                }
            }
        }

        private fun onDeleteClick(v: View) {
            // Read once before removal, since the adapter position changes afterwards.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Only the local list changes; selectedPhotos and the server are left untouched.
            photos.removeAt(position)
            bindingAdapter?.apply {
                notifyItemRemoved(position)
                // Rebinds the items after the removed one so their positions are current for later
                // clicks.
                notifyItemRangeChanged(position, itemCount - position)
            }
        }

        private fun clearTransitionName(v: View) {
            v.transitionName = null
        }
    }

    inner class PhotoAdapter : RecyclerView.Adapter<PhotoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            return PhotoViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return photos.size
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val photo = photos[position]
            val imageWidth = (Util.screenWidth - (spanCount * 2).dpToPx()) / spanCount
            // The height keeps the photo's aspect ratio at the column width; a photo width of 0 is
            // not guarded.
            val imageHeight = imageWidth * photo.height / photo.width
            holder.binding.picImage.layoutParams = (holder.binding.picImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = imageWidth
                height = imageHeight
            }
            // There are three cases: type 0 is shown plainly; the owner sees the private flag;
            // other members see a blurred thumbnail and the unlock button.
            if (photo.type == 0) {
                holder.binding.privateFlag.visibility = View.GONE
                holder.binding.unlockButton.visibility = View.GONE
                ImageLoader.with(holder.binding.picImage).load(photo.headImageUrl)
                    .size(Size(imageWidth, imageHeight))
                    .placeholder(R.mipmap.chat_image_message_placeholder)
                    .into(holder.binding.picImage)
            } else if (memberId == Util.getSelfUserInfo().id) {
                holder.binding.privateFlag.visibility = View.VISIBLE
                holder.binding.unlockButton.visibility = View.GONE
                ImageLoader.with(holder.binding.picImage).load(photo.headImageUrl)
                    .size(Size(imageWidth, imageHeight))
                    .placeholder(R.mipmap.chat_image_message_placeholder)
                    .into(holder.binding.picImage)
            } else {
                holder.binding.privateFlag.visibility = View.GONE
                holder.binding.unlockButton.visibility = View.VISIBLE
                ImageLoader.with(holder.binding.picImage).load(photo.headImageUrl)
                    .size(Size((imageWidth / thumbnailScale).toInt(), (imageHeight / thumbnailScale).toInt()))
                    .placeholder(R.mipmap.chat_image_message_placeholder)
                    .blur(cornerRadius)
                    .into(holder.binding.picImage)
            }
            // The delete button appears only in select mode.
            holder.binding.deleteImage.visibility = if (selectMode) View.VISIBLE else View.GONE
            // A status of 0 shows the review label.
            holder.binding.reviewText.visibility = if(photo.status == 0) View.VISIBLE else View.GONE

            if(selectable){
                holder.binding.checkBox.visibility = View.VISIBLE
                holder.binding.checkBoxMask?.visibility = View.VISIBLE
                // Restores the checkbox state from selectedPhotos, because holders are reused
                // between positions.
                holder.binding.checkBox.isChecked = selectedPhotos.contains(photo)
            }else{
                holder.binding.checkBox.visibility = View.GONE
                holder.binding.checkBoxMask?.visibility = View.GONE
            }
        }
    }

}
