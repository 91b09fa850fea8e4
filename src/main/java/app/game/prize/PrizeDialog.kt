/*
 * Shows the daily grand prize as a bottom sheet with a ranked prize list and the gift's name and
 * icon. When shown, it asks the repository for fresh data and observes its LiveData without a
 * lifecycle owner, which is why dismiss removes the observer again. Each bean that arrives is kept
 * in a field so the rule menu entry can open its rule image later. A menu button opens a popup
 * whose two entries open the history dialog or the rule image and then close this dialog.
 */
package app.game.prize

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GrandPrizeDayDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DayGrandPrizeBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class PrizeDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding: GrandPrizeDayDialogBinding = GrandPrizeDayDialogBinding.inflate(LayoutInflater.from(context))

    private val prizeAdapter by lazy {
        RankPrizeAdapter()
    }

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        setupRecycler()
        setupClicks()
    }

    /**
     * Makes the window full width and content height, pins it to the bottom, gives it a
     * transparent background with no padding, and does not dim what lies behind it.
     */
    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            setDimAmount(0F)
        }
    }

    private val dayGrandPrizeCallback by lazy {
        Observer<DayGrandPrizeBean> {
            dayGrandPrizeBean = it
            bindDayGrandPrize(it)
        }
    }

    private var dayGrandPrizeBean: DayGrandPrizeBean? = null

    /**
     * observeForever is not tied to a lifecycle, so without this removal the singleton LiveData
     * would keep holding the closed dialog and keep binding data to it.
     */
    override fun dismiss() {
        GamePrizeRepository.dayGrandPrizeLiveData.removeObserver(dayGrandPrizeCallback)
        super.dismiss()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = prizeAdapter
    }

    fun bindDayGrandPrize(dayGrandPrizeBean: DayGrandPrizeBean) {
        prizeAdapter.setItems(dayGrandPrizeBean?.rankPrizeList)
        binding.giftViewName.text = dayGrandPrizeBean.postGiftName
        binding.giftView.loadImage(dayGrandPrizeBean.postGiftIcon)
    }

    override fun show() {
        super.show()
        GamePrizeRepository.loadDayGrandPrize()
        // If the LiveData already holds a bean from an earlier load, observeForever delivers it at
        // once, so that older data shows until the new request answers.
        GamePrizeRepository.dayGrandPrizeLiveData.observeForever(dayGrandPrizeCallback)
    }

    private fun setupClicks() {
        binding.backIv.setDebouncedClickListener {
            if(isShowing) {
                dismiss()
            }
        }

        binding.moreIv.setDebouncedClickListener {
            GameRulePopup.GameRulePopupBuilder(binding.root.context)
                .setCallback { menu ->
                    when (menu) {
                        "开奖记录" -> {
                            OpenHistoryDialog(binding.root.context).show()
                            dismiss()
                        }
                        "大奖规则" ->  {
                            // Nothing opens until a bean has arrived, and a null rule URL is
                            // passed on as an empty string.
                            dayGrandPrizeBean?.let {
                                ImageDialog(binding.root.context).showImage(it.prizeRuleUrl ?: "")
                            }
                            dismiss()
                        }
                    }
                }
                .build()
                .show(it)
        }
    }

}
