/*
 * Shows weekly rank entries from GamePrizeRepository in a full-width, bottom-anchored dialog with
 * no dim behind it. init sets up the window, content, list and back button. show asks the
 * repository to load and attaches permanent observers, which push the list into the adapter and
 * toggle the loading view. dismiss removes those same observers, so every show needs a matching
 * dismiss.
 */
package app.game.prize

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.LoadState
import app.core.isLoading
import androidx.lifecycle.Observer
import app.ui.binding.GameWeekDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GameWeekBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class WeekRankDialog(context: Context) : AppCompatDialog(context, 0) {
    /**
     * Inflated without a parent; init sets its root as the dialog content.
     */
    private val binding = GameWeekDialogBinding.inflate(LayoutInflater.from(context))
    private val adapter by lazy { GameWeekAdapter() }

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        setupRecyclerView()
        setupBackButton()
    }
    /**
     * Kept as fields so dismiss can remove the exact instances that show registered.
     */
    val dataObserver = Observer<List< GameWeekBean>> { data ->
        updateList(data)
    }
    val loadingObserver = Observer<LoadState> { state ->
        updateLoading(state)
    }

    /**
     * Does nothing if the dialog has no window. The transparent background and zero padding let
     * the bound layout fill the full width.
     */
    private fun setupWindow() = window?.run {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        decorView.setPadding(0, 0, 0, 0)
        attributes = attributes.apply {
            width = MATCH_PARENT
            height = WRAP_CONTENT
        }
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        setDimAmount(0f)
    }

    /**
     * Unregisters the data and loading observers added in show(). observeForever has no lifecycle owner, so the
     * registration would otherwise outlive the dialog.
     */
    override fun dismiss() { 
        GamePrizeRepository.gameWeekLiveData.removeObserver(dataObserver)
        GamePrizeRepository.weekStateLiveData.removeObserver(loadingObserver)
        // 移除订阅并调用父类
        super.dismiss()
    }

    fun bindData(dataList: List<GameWeekBean>) {
        adapter.setItems(dataList)
        // 空状态处理
        if (dataList.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
        }
       
    }

    override fun show() {
        super.show()
        // The load starts before the observers attach. LiveData still gives each new observer the
        // latest value, so a result that arrives early is not lost.
        GamePrizeRepository.loadGameWeek()
        GamePrizeRepository.gameWeekLiveData.observeForever(dataObserver)
        GamePrizeRepository.weekStateLiveData.observeForever(loadingObserver)
    }

    private fun setupRecyclerView() {
       
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WeekRankDialog.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@WeekRankDialog.adapter
        }
    }

    private fun setupBackButton() =
        binding.backIv.setDebouncedClickListener { if (isShowing) dismiss() }

    private fun updateList(list: List<GameWeekBean>) {
        bindData(list)
    }

    private fun updateLoading(state: LoadState) {
        // The loading view is visible only for states that isLoading accepts; success, failure and
        // any other state hide it.
        binding.loading.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
    }


}
