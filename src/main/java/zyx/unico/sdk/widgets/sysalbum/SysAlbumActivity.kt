/*
 * Lets the user pick one image or one video from the device, chosen by the MIME type of the
 * launching intent. It returns that file as a URI with RESULT_OK. Items appear in a 4-column grid
 * fed by whichever pair of view-model LiveData matches the media type. Loading starts through the
 * repository singleton once the observers are in place. Adapter callbacks toggle items, and submit
 * turns the first checked entry into the result intent.
 */
package zyx.unico.sdk.widgets.sysalbum

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.album.ItemListAdapter
import app.album.ItemListViewModel
import app.album.LineItemDecoration
import app.album.SysAlbumRepository
import app.album.SysEntry
import app.core.ApiHostRouter
import app.core.isLoading
import app.ui.binding.SysAlbumBinding
import java.io.File
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class SysAlbumActivity : PureBaseActivity() {
    private val binding by lazy { SysAlbumBinding.inflate(layoutInflater) }
    private var mediaType: String? = null
    private val viewModel: ItemListViewModel by viewModels { ItemListViewModel.Factory() }

    private val adapter: ItemListAdapter by lazy { ItemListAdapter() }

    /**
     * Caps how many items may stay checked. It is never changed, so the picker is single-choice.
     */
    private var maxSelect = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewExtensions.statusBarHeightCache.observe(this) {
            // Pads all four sides by half the cached status bar height. For example, 48 px gives
            // 24 px.
            val sideMargin = it / 2
            binding.fitsSys.setPadding(sideMargin, sideMargin, sideMargin, sideMargin)
        }

        if (intent.type == "video/*") {
            mediaType = "video"
        } else if (intent.type == "image/*") {
            mediaType = "image"
        } else {
            // Any other type, including null, ends the activity with result code -101 before any
            // view is set up.
            setResult(-101)
            finish()
            return
        }

        binding.pageBack.setDebouncedClickListener {
            finish()
        }
        binding.submit.setDebouncedClickListener {
            finishWithSelection()
        }

        binding.recyclerView.setItemAnimator(null)
        val lineWidth = Util.dpToPx(2)
        binding.recyclerView.addItemDecoration(GridItemFlags(lineWidth))
        val layoutManager = GridLayoutManager(binding.recyclerView.context, 4)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        adapter.setItemClickListener(::handleAdapterCallback)

        // Only one status/items pair is observed. Images use sysStatus and sysItems, and video
        // uses pageStatus and pageItems.
        if (mediaType == "image") {
            viewModel.sysStatus.observe(this) {
                binding.loading.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            }
            viewModel.sysItems.observe(this) {
                // A null or empty list shows the empty view, but the list is still passed to the
                // adapter.
                binding.empty.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                adapter.setItems(it)
            }
        } else
            if (mediaType == "video") {
                viewModel.pageStatus.observe(this) {
                    binding.loading.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                }
                viewModel.pageItems.observe(this) {
                    binding.empty.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                    adapter.setItems(it)
                }
            }

        SysAlbumRepository.getInstance().refresh()
    }

    private fun handleAdapterCallback(callbackType: String, data: Any?) {
        // Clicks and checkbox taps are handled the same way, and other callback types are ignored.
        if (callbackType == "itemClicked" || callbackType == "itemCheck") {
            // Data that is not a SysEntry becomes null and is still passed to updateItem.
            val clickedItem = data as? SysEntry
            adapter.updateItem(clickedItem)
            // With maxSelect 1, a second checked item makes the count 2. The clicked item is then
            // updated again as a copy with selected set to true.
            if (adapter.checkedItems.size > maxSelect) {
                adapter.updateItem(clickedItem?.copy(selected = true))
            }
        }
    }

    private fun finishWithSelection(){
        val checkedItems = adapter.checkedItems
        // With nothing checked, a toast appears and the activity stays open.
        if(checkedItems.isEmpty()){
            Util.showToast("请先勾选内容")
        }
        else{
            // Only the first checked entry is returned.
            val file = File(checkedItems.first().filePath)
            // From Android N on, the result is a FileProvider content URI under the authority from
            // ApiHostRouter. Older versions get a plain file URI.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                FileProvider.getUriForFile(Util.appContext, ApiHostRouter.getFileProviderAuthority(), file)
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent().also { it.data = uri }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    // Per-side flags for an item in the 4-column grid, by its column
    private class GridItemFlags(lineWidth: Int): LineItemDecoration(lineWidth, 0){
        override fun getEdgeFlags(itemPosition: Int ): Array<Boolean> {
            // The flag at index 0 is false in column 0, and the flag at index 2 is false in column
            // 3. For example, position 4 is column 0 and gives [false, true, true, true], and
            // position 7 is column 3 and gives [true, true, false, true].
            val column = itemPosition % 4
            return arrayOf(
                column != 0, true,
                column != 3, true
            )
        }
    }
}
