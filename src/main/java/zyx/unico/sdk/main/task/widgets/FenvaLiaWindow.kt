/*
 * A floating panel that cycles through server-provided entries, showing one entry's lines every 5
 * seconds while the user qualifies. It qualifies when the task flag is on, gender is 2 and anchor
 * level is at least 14. updateVisibility, or a local broadcast with action
 * "newTaskMessageRefresh", triggers getFenvaLiaTodayTotal. A successful fetch stores the list in
 * beanList and starts setFenvaLiaWindowBean, which viewHandler then calls again every 5 seconds.
 * The receiver is registered on attach; detaching unregisters it and cancels the pending rotation.
 */
package zyx.unico.sdk.main.task.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.RequestHolder
import app.api.empty
import app.ui.binding.GlamourStartBinding
import app.media.AppConfig
import zyx.unico.sdk.bean.FenvaLiaWindowBean
import zyx.unico.sdk.main.task.fenvalia.GlamourStartTaskActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 可以浮动的魅星窗口
 */
class FenvaLiaWindow(context: Context, attrs:AttributeSet?):ConstraintLayout(context,attrs) {
    private val binding = GlamourStartBinding.inflate(LayoutInflater.from(context),this)
    private var beanList:ArrayList<FenvaLiaWindowBean> = ArrayList()
    /**
     * Identifies the rotation message, so the close button and detach can cancel the cycle by
     * removing it.
     */
    private val messageWhat = 1009
    @Suppress("DEPRECATION")
    val viewHandler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        setFenvaLiaWindowBean(beanList)
        true
    }
    /**
     * Starts hidden; it appears only after updateVisibility or a successful fetch.
     */
    init {
        binding.closeView.setDebouncedClickListener {
            // Closing stops the cycle, but a later broadcast can still refetch and show the panel
            // again.
            visibility = GONE
            viewHandler.removeMessages(messageWhat)
        }
        binding.contentView.setDebouncedClickListener {
            GlamourStartTaskActivity.startFrom(it.context,"悬浮窗进入")
        }
        visibility = GONE
    }

    /**
     * Consumes the head of the list and refetches once it is empty: with 3 entries they show at
     * 0s, 5s and 10s, and at 15s a new request is made.
     */
    private fun setFenvaLiaWindowBean(list:ArrayList<FenvaLiaWindowBean>){
        if(Util.isNullOrZero(list.size)){
            getFenvaLiaTodayTotal()
        }else {
            val bean = list.removeAt(0)
            // Each line of the entry goes on its own line; a null itemList shows empty text.
            binding.itemText.text = HtmlCompat.fromHtml(bean.itemList?.joinToString("<br/>") ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewHandler.sendEmptyMessageDelayed(messageWhat,5000L)
        }
    }

    /**
     * 更新可视状态
     */
    fun updateVisibility(){
        if(AppConfig.instance.isGlamourStartTaskEnabled && Util.getSelfUserInfo().gender == 2 && (Util.getSelfUserInfo().anchorLevel ?: 0) >= 14){
            visibility = VISIBLE
            getFenvaLiaTodayTotal()
        }else{
            visibility = GONE
        }
    }

    private inner class FenvaLiaReceiver:BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            getFenvaLiaTodayTotal()
        }
    }
    /**
     * One lazy instance, so the same receiver is registered and later unregistered.
     */
    private val resultReceiver by lazy { FenvaLiaReceiver() }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver,
            IntentFilter("newTaskMessageRefresh"))
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(Util.appContext)
            .unregisterReceiver(resultReceiver)
        // Stops the handler from calling back into a detached view.
        viewHandler.removeMessages(messageWhat)
        super.onDetachedFromWindow()
    }

    /**
     * 获取今日的流水
     */
    private fun getFenvaLiaTodayTotal(){
        empty().getFenvaLiaWindow(object :RequestHolder<List<FenvaLiaWindowBean>?>(){
            override fun onFailure(e: Throwable) {
                visibility = GONE
            }

            override fun onSuccess(data: List<FenvaLiaWindowBean>?) {
                // Results that arrive after detach are ignored.
                if(!this@FenvaLiaWindow.isAttachedToWindow) return
                // Eligibility is checked again because it may have changed while the request was
                // in flight.
                val eligible = AppConfig.instance.isGlamourStartTaskEnabled && Util.getSelfUserInfo().gender == 2 && (Util.getSelfUserInfo().anchorLevel ?: 0) >= 14
                visibility = if(data.isNullOrEmpty() || !eligible){
                    GONE
                }else{
                    VISIBLE
                }
                if(!data.isNullOrEmpty() && eligible) {
                    // beanList is the fetched list itself, so removeAt in setFenvaLiaWindowBean
                    // consumes its entries.
                    beanList = data as ArrayList<FenvaLiaWindowBean>
                    setFenvaLiaWindowBean(beanList)
                }
            }

        })
    }

}
