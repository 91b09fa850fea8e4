/*
 * Shows one activity's task panel (title images, profit and count lines, a rule image, a task list
 * and a reward claim button), all filled from a fetched FenvaLiaBean. requestTask records the
 * activity id and calls loadTask, which fetches the bean, stores it and renders it through set
 * while a loading view is shown. The receive button sends the recorded id to claimReward, which on
 * success marks the stored bean as received and renders it again, so the button switches to its
 * disabled claimed state. The bean field is the state shared by fetch, render and claim.
 */
package zyx.unico.sdk.main.task.fenvalia.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RequestHolder
import app.api.empty
import app.api.fromView
import app.ui.bar.resString
import app.fenvalia.ui.FenvaLiaTaskAdapter
import app.span.SpannableBuilder
import app.ui.binding.GlamourStartBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.FenvaLiaBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GlamourStartTaskLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding = GlamourStartBinding2.inflate(LayoutInflater.from(context), this)

    private var bean: FenvaLiaBean? = null

    private val fenvaLiaTaskAdapter by lazy { FenvaLiaTaskAdapter() }

    /**
     * Id that the receive button claims with; requestTask sets it, and until then it holds 0.
     */
    private var pendingTaskId: Int? = 0

    /**
     * Renders every part of the panel from the bean. Both the fetch and the claim call it, so it
     * sets the button's text, background, colour and enabled state on every path rather than
     * relying on what was there before.
     */
    private fun set(bean: FenvaLiaBean){
        with(binding){
            titleView1.loadImage(bean.titleImageUrl1)
            titleView2.loadImage(bean.titleImageUrl2)
            totalProfit.text = SpannableBuilder().apply { append(bean.totalProfitDesc.toString()).append(bean.totalProfit?:"", ForegroundColorSpan(0xFFEAD4FF.toInt())) }
            totalTime.text = SpannableBuilder().apply { append(bean.activeTimeOrCompleteCountDesc.toString()).append(bean.activeTimeOrCompleteCount.toString(), ForegroundColorSpan(0xFFEAD4FF.toInt())) }
            glamourRuleUrl.loadImage(bean.descUrl)
            fenvaLiaTaskAdapter.setItems(bean.taskList)
            glamourStartGetVal.text = SpannableBuilder().apply { append("可获得奖励: ").append(bean.getReward?:"", StyleSpan(Typeface.BOLD)) }
            glamourStartSendTime.text = bean.rewardSendTimeDesc
            receiveDesc.text = bean.receiveRewardDesc
            // With no reward amount this shows 0 followed by the coin unit string.
            receiveReward.text = if (bean.receiveReward.isNullOrEmpty()) "0" + R.string.coin_ml.resString() else bean.receiveReward.toString()

            // Status 1 means the reward is claimed, so the button gets the grey background and
            // light text and is disabled.
            if (bean.receiveRewardStatus ==1 || bean.receiveRewardStatus == 1){
                receiveButton.text = "已领取"
                receiveButton.background = Util.findDrawable(R.drawable.glamour_start_receive_bg1)
                receiveButton.setTextColor(0xFFDBADFB.toInt())
                receiveButton.isEnabled = false
            }else{
                // Here the status is not 1, so the button is grey and disabled only when no reward
                // amount is given. Otherwise it uses the second background and is enabled.
                if (bean.receiveRewardStatus ==1 || bean.receiveReward.isNullOrEmpty() || bean.receiveRewardStatus == 1){
                    receiveButton.text = "立即领取"
                    receiveButton.background = Util.findDrawable(R.drawable.glamour_start_receive_bg1)
                    receiveButton.setTextColor(0xFFDBADFB.toInt())
                    receiveButton.isEnabled = false
                }else{
                    receiveButton.text = "立即领取"
                    receiveButton.background = Util.findDrawable(R.drawable.glamour_start_receive_bg2)
                    receiveButton.setTextColor(0xFF8E0EA3.toInt())

                    receiveButton.isEnabled = true
                }
            }

        }
    }

    init {
        binding.taskRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.taskRecyclerView.adapter = fenvaLiaTaskAdapter

        binding.receiveButton.setDebouncedClickListener {
            pendingTaskId?.let { taskId -> claimReward(taskId) }
        }
    }

    fun loadTask(id: Int){
        binding.loading.visibility = View.VISIBLE

        // Loading is hidden on both success and failure. On failure the previous bean and the
        // display stay as they were.
        empty().getFenvaLiaTask(id, object : RequestHolder<FenvaLiaBean>(){
            override fun onSuccess(t: FenvaLiaBean) {
                bean = t
                val current = bean ?: return
                this@GlamourStartTaskLayout.set(current)
                binding.loading.visibility = View.GONE

            }

            override fun onFailure(msg: Throwable) {
                super.onFailure(msg)
                binding.loading.visibility = View.GONE
            }
        })
    }

    fun requestTask(id: Int){
        pendingTaskId = id
        loadTask(id)
    }

    private fun claimReward(activityId: Int) {
        fromView(this).receiveFenvaLiaReward(activityId, object : RequestHolder<Any?>(){
            override fun onSuccess(t: Any?) {
                // Only the status changes locally and nothing is fetched again. With no failure
                // override, a failed claim leaves the panel as it was.
                bean = bean?.copy(receiveRewardStatus = 1)
                val current = bean ?: return
                set(current)
            }
        })
    }
}
