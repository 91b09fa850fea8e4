/*
 * Shows a vertical ticker of TV notices, one item at a time. Items come from two sources: a
 * startup request that fills a rotating history, and event-bus pushes that are queued as pending
 * and also put at the front of history. showNextItem appends one item to displayDatas, which the
 * adapter renders, and starts a LockCountDownTimer. While that timer is set, no further item
 * starts; onFinish clears it and calls showNextItem again. Attaching registers the receiver and
 * resumes the cycle; detaching unregisters it and cancels the timer.
 */
package zyx.unico.sdk.main.makefriends.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.quaratia.xiaohuanle.R

import kotlin.jvm.JvmOverloads

import org.json.JSONObject

import app.ui.binding.MakeFriendsNotificationItemBinding
import app.ui.binding.MakeFriendsNotificationViewBinding
import app.dialog4.EventBusRegistry
import app.image.CornerRadius
import app.media.TextFormatter

import zyx.unico.sdk.bean.TVDataBean
import zyx.unico.sdk.bean.TVNoticeListResponseBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class MakeFriendsNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Index of the next history item to show when nothing is pending; wraps to 0 after the last
     * one.
     */
    private var historyPosition = 0
    /**
     * Non-null while an item is on screen; it is the lock that keeps showNextItem from starting a
     * second item.
     */
    private var countDownTimer: CountDownTimer? =null
    private val binding = MakeFriendsNotificationViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only type commonRoom:tv is handled; its extra object is parsed into a TVDataBean, and other
     * types, a missing extra or a null parse result are ignored.
     */
    private val noticeReceiver = {type: String, json: String ->
        if ("commonRoom:tv" == type) {
            val extra = JSONObject(json).optJSONObject("extra")
            extra?.let {
                val data = Util.fromJson2(it.toString(), TVDataBean::class.java)
                data?.let {
                    // Posting to the view's handler moves the list changes onto the UI thread,
                    // where the timer callbacks and the adapter also use these lists.
                    handler.post {
                        pendingDatas.add(data)
                        historyDatas.add(0, data)
                        // History is trimmed as soon as it reaches 20, so after each push it holds
                        // at most 19 entries.
                        if(historyDatas.size == 20) historyDatas.removeLast()
                        showNextItem()
                    }
                }
            }
        }
    }

    private val historyDatas = ArrayList<TVDataBean>()
    private val pendingDatas = ArrayList<TVDataBean>()
    private val displayDatas = ArrayList<TVDataBean>()


    init {
        binding.recyclerView.layoutManager = TvLayoutManager(context)
        binding.recyclerView.adapter = TvAdapter()
        // An empty listener makes the mask clickable, so taps on it are consumed here.
        binding.mask.setOnClickListener { }
        loadNotices()
    }

    private fun showNextItem(){
        // Nothing is shown while detached; onAttachedToWindow calls this again.
        if(!isAttachedToWindow){
            return
        }
        // A running timer means an item is still showing; its onFinish calls this method when it
        // ends.
        if(null != countDownTimer){
            return
        }
        var item: TVDataBean?
        if(pendingDatas.isNotEmpty()){
            //每次无条件展示最近推来的推送数据
            item = pendingDatas.removeAt(0)
        }else if(historyDatas.isNotEmpty()) {
            // Example: with 3 history items, positions go 0, 1, 2 and then wrap back to 0.
            item = historyDatas[historyPosition]
            historyPosition++
            if (historyPosition == historyDatas.size) {
                historyPosition = 0
            }
        }else{
            return
        }
        displayDatas.add(item)
        binding.noGroupView.visibility = GONE
        // Each item is appended at the end and scrolled into view, so the list grows until
        // onFinish trims it.
        binding.recyclerView.adapter?.notifyItemInserted(displayDatas.size -1)
        binding.recyclerView.smoothScrollToPosition(displayDatas.size -1)
        // showTime is in milliseconds: the label divides it by 1000, and the timer counts it down
        // in 1000 ms ticks.
        val timer = LockCountDownTimer(item,item.showTime)
        var text: String
        // Locked items show a seconds countdown in place of the help button.
        if(item.lockShow != 0){
            text = context.getString(R.string._notification_lock_time, item.showTime/1000)
            binding.lockCountDown.text = text
            binding.lockCountDown.visibility = VISIBLE
            binding.helpButton.visibility = GONE
        }else{
            binding.lockCountDown.visibility = GONE
            binding.helpButton.visibility = VISIBLE
        }
        timer.start()
        countDownTimer = timer
    }

    /**
     * Updates the lock countdown each second and, when time runs out, releases the lock and moves
     * on to the next item.
     */
    inner class LockCountDownTimer(private val bean: TVDataBean, totalTime: Long): CountDownTimer(totalTime,1000){
        override fun onTick(millisUntilFinished: Long) {
            if(bean.lockShow != 0){
                val text = context.getString(R.string._notification_lock_time, millisUntilFinished/1000)
                binding.lockCountDown.text = text
            }
        }

        override fun onFinish() {
            countDownTimer = null
            // once five items are listed, keep only the most recent one
            if (displayDatas.size >= 5) {
                // Example: with 5 items, position is 4; the last item stays at index 0 and the
                // first 4 rows are reported removed.
                val position = displayDatas.size -1
                val bean = displayDatas.run {
                    val bean = this.removeLast()
                    this.clear()
                    this.add(bean)
                    return@run bean
                }
                binding.recyclerView.adapter?.notifyItemRangeRemoved(0, position)
                binding.recyclerView.scrollToPosition(0)
            }
            showNextItem()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusRegistry.register(noticeReceiver)
        showNextItem()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusRegistry.unregister(noticeReceiver)
        // A cancelled CountDownTimer never calls onFinish, so the field is cleared here to let
        // showNextItem start again after the next attach.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private class TvLayoutManager(context: Context): LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){

        private class SlowSmoothScroller(context: Context): LinearSmoothScroller(context){
            /**
             * Returns milliseconds per pixel, so scrolling 48dp takes 200 ms.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 200f / Util.dpToPx(48)
        }

        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            val linearSmoothScroller = SlowSmoothScroller(recyclerView!!.context)
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }
    }


    private inner class TvViewHolder(val binding: MakeFriendsNotificationItemBinding): RecyclerView.ViewHolder(binding.root)

    private inner class TvAdapter: RecyclerView.Adapter<TvViewHolder>(){

        /**
         * Tripling the width and then subtracting 80dp is undone in onBindViewHolder, which adds
         * 80dp back and divides by 3.
         */
        private val itemWidth = (Util.dpToPx(216 + 4) - Util.dpToPx(44) - Util.dpToPx(12) - Util.dpToPx(6)) * 3 - Util.dpToPx(80)

        private fun loadAvatar(avatar: ImageView, url: String?){
            avatar.loadImage(url, Util.dpToPx(44), Util.dpToPx(44), transformation = CornerRadius(Util.dpToPx(8),0))
        }

        override fun getItemCount(): Int {
            return displayDatas.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvViewHolder {
            val binding = MakeFriendsNotificationItemBinding.inflate(LayoutInflater.from(context), parent, false)
           return TvViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TvViewHolder, position: Int) {
            val data = displayDatas[position]
            loadAvatar(holder.binding.avatar, data.profilePicture)
            val formatText = TextFormatter.wrapText(data.getFormattedContent(holder.binding.content),
                holder.binding.content.paint, (itemWidth + Util.dpToPx(80))/3)
            holder.binding.content.text = formatText
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadNotices(){
        // Fetches the initial notices. On success with a non-empty list, it replaces the history
        // and restarts rotation from index 0; an error or an empty list leaves the history as it
        // was.
        Requester.get("square/api/tvNoticeList", this)
            .start(TVNoticeListResponseBean::class.java){ response ->
                if(response.requestErrorCode == ErrorCode.NO_ERROR){
                    response.parsedData.data?.let { datas ->
                        if(datas.isEmpty()){
                            return@let
                        }
                        historyDatas.clear()
                        historyPosition = 0
                        historyDatas.addAll(datas)
                        showNextItem()
                    }
                }
            }
    }

    companion object

}
