/*
 * A bottom dialog that shows the open history from GamePrizeRepository. Showing the dialog starts
 * a load and subscribes to the repository's list and load-state LiveData, and dismissing it
 * removes both observers. List updates go to OpenHistoryAdapter and toggle an empty message, while
 * load-state updates toggle a loading view.
 */
package app.game.prize

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.Observer
import app.ui.binding.PrizeHistoryDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.OpenHistoryBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class OpenHistoryDialog(context: Context) : AppCompatDialog(context) {

    val binding = PrizeHistoryDialogBinding.inflate(LayoutInflater.from(context))
    val adapter by lazy { OpenHistoryAdapter() }

    init {
        configureWindow()
        setContentView(binding.root)
        setCancelable(true)
        setupRecycler()
        setupBackButton()
    }
    /**
     * Initializers run in declaration order, so this is assigned after the init block has run.
     * Code moved into init must not use it.
     */
    val loadingObserver = Observer<LoadState> { state ->
        onLoadingChanged(state)
    }

    val dataObserver by lazy {
        Observer<List<OpenHistoryBean>> { data ->
            showData(data)
        }
    }

    fun configureWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params

            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)

            setDimAmount(0f)
        }
    }

    fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun show(){
        // observeForever has no lifecycle owner, so these observers stay attached until dismiss
        // removes them. If a list was already loaded, it is delivered at once, before the new load
        // finishes.
        super.show()
        GamePrizeRepository.loadOpenHistory()

        GamePrizeRepository.openHistoryLiveData.observeForever(dataObserver)
        GamePrizeRepository.historyStateLiveData.observeForever(loadingObserver)
    }

    override fun dismiss() {
        // Back presses reach here too, because cancel() on a cancelable dialog ends in dismiss().
        GamePrizeRepository.openHistoryLiveData.removeObserver(dataObserver)
        GamePrizeRepository.historyStateLiveData.removeObserver(loadingObserver)
        super.dismiss()
    }

    fun showData(dataList: List<OpenHistoryBean>) {
        // An empty list shows the empty text and still clears the adapter.
        binding.emptyText.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(dataList)
    }

    private fun onLoadingChanged(state: LoadState) {
        // The loading view is visible only while the state reports loading.
        binding.loading.isVisible = state.isLoading
    }

    fun setupBackButton() {
        binding.backIv.setDebouncedClickListener {
            if (isShowing) {
                dismiss()
            }
        }
    }

}
