/*
 * Lets the user pick one cover from a server-provided list shown in a three-column grid and save
 * it. On creation the grid is attached, click handling is wired, and covers are fetched behind a
 * loading dialog. Tapping a cover marks it in the adapter, stores it in selectedCover and restyles
 * the submit button. Submit uploads the chosen cover and, only on success, returns it to the
 * caller as JSON before closing.
 */
package zyx.unico.sdk.main.jallalix

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.RequestHolder
import app.api.fromActivity
import app.jallalix.JallaLixCoverAdapter
import app.ui.binding.JallaLixCoverListLayoutBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.JallaLixCoverBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class JallaLixCoverListActivity : PureBaseActivity() {
    private val binding by lazy { JallaLixCoverListLayoutBinding.inflate(LayoutInflater.from(this)) }
    private val adapter by lazy { JallaLixCoverAdapter() }
    /**
     * Null until the user taps a cover, so pressing submit before any tap does nothing.
     */
    private var selectedCover: JallaLixCoverBean? = null

    companion object {

    }

    private fun loadCovers(){
        // The dialog is dismissed in both the success and the failure callback, so it never
        // outlives the request.
        val dialog = LoadingDialog.Builder(this).build()
        dialog.show()
        fromActivity(this)
            .getJallaLixCoverList(object : RequestHolder<List<JallaLixCoverBean>?>(){
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    dialog.dismiss()
                }
                override fun onSuccess(t: List<JallaLixCoverBean>?) {
                    dialog.dismiss()
                    // A null list is treated as empty; the empty-state view is then shown because
                    // itemCount is zero.
                    adapter.setItems(t ?: ArrayList())
                    binding.notCover.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
                }
            })
    }

    private fun setupViews() {
        // Only the "CLICK_COVER_SET" tag is handled; any other tag from the adapter is ignored.
        adapter.itemClickListener = { tag, data ->
            when (tag) {
                "CLICK_COVER_SET" -> {
                    data as JallaLixCoverBean
                    adapter.selectCover(data)
                    this.selectedCover = data
                    updateSubmitButton()
                }
            }
        }

        // 关闭按钮
        binding.ivBack.setDebouncedClickListener { onBackPressed() }

        // This runs before the covers arrive, so it reads the adapter's state with no items;
        // afterwards updateSubmitButton keeps the button in step with each tap.
        binding.submitButton.isEnabled = adapter.hasCheckedItem()

        // 提交按钮
        binding.submitButton.setDebouncedClickListener {
            // The result intent is set only when the upload succeeds; on failure the screen stays
            // open with the selection kept.
            selectedCover?.let { saveCover(it) { isSuccess ->
                if (isSuccess){
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("JallaLixCoverBean", Util.toJson(selectedCover))
                    })
                    onBackPressed()
                }
            } }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
    }

    private fun updateSubmitButton() {
        val hasCheckedItem = adapter.hasCheckedItem()
        if (hasCheckedItem){
            binding.submitButton.background = Util.findDrawable(R.drawable.shape_primary_5)
        } else {
            binding.submitButton.background = Util.findDrawable(R.drawable.shape_d9d9d9_5)
        }
        binding.submitButton.isEnabled = adapter.hasCheckedItem()
        // The text colour follows the enabled state just set: white when enabled, grey otherwise.
        binding.submitButton.setTextColor(Color.parseColor(if (binding.submitButton.isEnabled) "#ffffff" else "#FFABABAB"))
    }

    private fun saveCover(bean: JallaLixCoverBean, onResult: (Boolean) -> Unit) {
        // Packs URL, width and height into one '#'-separated string; for example, a.jpg with 720
        // by 1280 becomes "a.jpg#720#1280".
        val cover = "${bean.coverUrl}#${bean.width}#${bean.height}"
        fromActivity(this).upload(cover, bean.coverType, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                onResult(false)
            }

            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                onResult(true)
            }
        })
    }

    /**
     * The adapter is attached before the load starts, so results from loadCovers always land in a
     * grid that is already on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupRecyclerView()
        setupViews()
        loadCovers()
    }
}
