/*
 * Shows a two-column grid of featured-video cards that can be replaced all at once or one at a
 * time, backed by an inner PageLoader that prefetches and caches items. The grid is built only
 * after the content container has been laid out, because card sizes depend on its height. Both
 * refreshCards and pickCard share the activity's loading flag, so only one request to the loader
 * runs at a time. The loader hands out items from its cache or, when the cache is short, stores
 * the caller's callback and serves it from the next fetch. A close report is sent once, from
 * whichever of onPause or onDestroy comes first while finishing.
 */
package zyx.unico.sdk.main.t1v1.select

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.fromActivity
import app.ui.binding.SelectModeBinding
import app.ui.loading.LoadingDialog
import app.media.DialogHelper
import app.media.PressEffect
import app.media.ThumbnailLoader
import com.selrolix.requester.ErrorCode
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.FeaturedVideoBean
import zyx.unico.sdk.bean.FeaturedVideoBean.FeaturedVideoDatasBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.T1v1SelectModeCardView

class T1v1SelectModeActivity: PureBaseActivity() {


    /***********************************************************************************************
     *
     * 视图
     *
     */

    private val binding by lazy {
        SelectModeBinding.inflate(LayoutInflater.from(this))
    }



    /***********************************************************************************************
     *
     * 字段
     *
     */

    private var loading = false

    /**
     * Set in setupLayout before the adapter exists, so every CardViewHolder is created with the
     * final size.
     */
    private var cardWidth = 0

    private var cardHeight = 0

    /**
     * Wall-clock time of onCreate, used by reportClose to show how long the page stayed open.
     */
    private var openTime = 0L

    /**
     * Guards reportClose so that onPause while finishing and the later onDestroy produce only one
     * report.
     */
    private var closed = false



    /***********************************************************************************************
     *
     * 数据项
     *
     */

    private val datas = arrayListOf<FeaturedVideoDatasBean>()



    /***********************************************************************************************
     *
     * 布局相关
     *
     */
    private fun setupLayout() {
        // Half of the screen width after 18dp is taken away, so two columns fit side by side.
        cardWidth = (Util.screenWidth - Util.dpToPx(18)) / 2
        // Two rows share this height, and each card also gets 3dp of offset above and below. For
        // example, a 600px container with 12dp equal to 36px gives cardHeight (600 - 36) / 2 =
        // 282.
        val cardSafeHeight = binding.contentContainer.height - Util.dpToPx(12)
        cardHeight = cardSafeHeight / 2
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val spacing = Util.dpToPx(3)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The same 3dp on every side, which the width and height sums above allow for.
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })
        binding.recyclerView.adapter = CardAdapter()
        binding.replaceAllButton.setOnClickListener {
            // A new batch replaces the current cards; refreshCards ignores taps while a request is
            // running.
            refreshCards()
        }
        refreshCards()
    }





    /***********************************************************************************************
     *
     * 逻辑
     *
     */

    /**
     * 通知页面关闭
     */
    private fun reportClose() {
        // Once closed is set, later calls do nothing.
        if(!closed) {
            closed = true
            PressEffect.unbind(binding.backButton, binding.replaceAllButton)
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("xxxxxxxxxx"))
            // The elapsed value is in milliseconds since onCreate.
            DialogHelper.showDialog("心动女生", "页面关闭${System.currentTimeMillis() - openTime}")
        }
    }




    /***********************************************************************************************
     *
     * 初始化
     *
     */

    private fun initView() {
        binding.backButton.setDebouncedClickListener {
            onBackPressed()
        }
        // Posted so that contentContainer.height is read after the view is laid out, not as 0
        // during onCreate.
        binding.contentContainer.post {
            setupLayout()
        }
        PressEffect.bind(binding.backButton, binding.replaceAllButton)
    }



    /***********************************************************************************************
     *
     * RecyclerView相关
     *
     */

    private inner class CardAdapter : RecyclerView.Adapter<CardViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder()
        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            (holder.itemView as T1v1SelectModeCardView).setData(datas[position])
        }
        override fun getItemCount() = datas.size
    }


    /**
     * Each holder uses a new card view built in code, with no XML layout.
     */
    private inner class CardViewHolder : RecyclerView.ViewHolder(T1v1SelectModeCardView(this@T1v1SelectModeActivity)) {
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(cardWidth, cardHeight)
            (itemView as T1v1SelectModeCardView).setOnReplaceListener {
                // The position is captured before the asynchronous pick and compared again on
                // return. If the card was moved or recycled in the meantime, the result is
                // dropped.
                val position = bindingAdapterPosition
                if(position == RecyclerView.NO_POSITION)
                    return@setOnReplaceListener
                pickCard {
                    if(bindingAdapterPosition == position) {
                        // A null item from the loader removes this card, so the empty view may
                        // need to be shown.
                        setCardData(it, position)
                        binding.emptyView.visibility = if(datas.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun refreshCards() {
        if(loading)
            return
        // This flag is the activity's own and is shared with pickCard. It is cleared only inside
        // the loader callback.
        loading = true
        val loadingDialog = LoadingDialog.Builder(this).build()
        val show = Runnable { loadingDialog.show() }
        // The dialog appears only if loading takes longer than 800 ms. The callback cancels it
        // when the answer arrives sooner.
        binding.recyclerView.postDelayed(show, 800)
        loader.request { newList ->
            loading = false
            binding.recyclerView.removeCallbacks(show)
            loadingDialog.dismiss()
            // An empty list means the fetch failed or returned nothing. The current cards stay,
            // and the toast shows only if there are cards on screen.
            if (newList.isEmpty()) {
                if(datas.isNotEmpty())
                    Util.showToast("暂时没有更多女生啦~")
            } else {
                val newSize = newList.size
                // surplus cards are removed one after another at the first index past the new list
                for (i in 0 until (if(newSize > datas.size) newList else datas).size)
                    // The loop covers the longer of the two lists. For example, with 4 current
                    // cards and 2 new ones, indexes 0 and 1 are replaced and then index 2 is
                    // removed twice. With 0 current cards and 4 new ones, cards are inserted at 0
                    // to 3.
                    setCardData(if(i < newSize) newList[i]  else null, minOf(i, newSize))
                binding.emptyView.visibility = if(datas.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }


    private fun pickCard(callback: (FeaturedVideoDatasBean?) -> Unit) {
        // A tap during a load is ignored and the callback is never invoked.
        if(loading)
            return
        loading = true
        loader.takeOne {
            callback(it)
            loading = false
        }
    }


    /**
     * A null item removes the entry at index, and an index at or past the end inserts. Otherwise
     * the entry is replaced only when a view holder is currently bound at that position, and the
     * card view is updated directly without a notify call.
     */
    private fun setCardData(data: FeaturedVideoDatasBean?, index: Int) {
        when {
            data == null -> {
                datas.removeAt(index)
                binding.recyclerView.adapter?.notifyItemRemoved(index)
            }
            index >= datas.size -> {
                datas.add(index, data)
                binding.recyclerView.adapter?.notifyItemInserted(index)
            }
            else -> {
                (binding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView as? T1v1SelectModeCardView)?.let {
                    datas[index] = data
                    it.setData(data)
                }
            }
        }
    }






    /***********************************************************************************************
     *
     * Activity
     *
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw under the status bar. The padding set below then keeps the content
        // clear of it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        ViewExtensions.statusBarHeightCache.observe(this) {
            // Each cached status-bar height that is observed pads the container by half that
            // height on all four sides.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        openTime = System.currentTimeMillis()
        DialogHelper.showDialog("心动女生", "页面打开")
        setContentView(binding.root)
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
        reportClose()
    }


    /**
     * When the activity is finishing, reporting here comes sooner than onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if(isFinishing)
            reportClose()
    }


    /***********************************************************************************************
     *
     * 伴生对象
     *
     */

    companion object





    /***********************************************************************************************
     *
     * 特色视频数据提供类
     *
     */

    private val loader = PageLoader(4, 30 * 1000L)

    /**
     * Four items per page, and cached items expire after 30 seconds. The loader is built as a
     * property of the activity, and its init block starts the first fetch immediately.
     */
    inner class PageLoader(private val pageSize: Int, private val cacheInvalidTime: Long) {

        private val cache = arrayListOf<FeaturedVideoDatasBean>()

        private val handler = Handler(Looper.getMainLooper())
        // At most one batch request and one single request wait at a time. A later call overwrites
        // the earlier one.
        private var pendingBatchCallback: ((List<FeaturedVideoDatasBean>) -> Unit)? = null
        private var pendingSingleCallback: ((FeaturedVideoDatasBean?) -> Unit)? = null
        private var offset = 0
        // Separate from the activity's flag. It only stops overlapping network fetches.
        private var loading = false

        init {
            fetchPage()
        }


        private fun checkRefill() {
            // Refills while 8 or fewer items are cached, and never after the activity is finishing
            // or destroyed.
            if(!isDestroyed && !isFinishing && cache.size <= pageSize * 2)
                fetchPage()
        }


        fun request(callback: (List<FeaturedVideoDatasBean>) -> Unit) {
            if(cache.size >= pageSize) {
                // Copied before removal, because subList is a view of cache.
                val subList = ArrayList(cache.subList(0, pageSize))
                cache.removeAll(subList)
                callback(subList)
                checkRefill()
            } else {
                pendingBatchCallback = callback
                // If a fetch is already running, fetchPage returns at once and the stored callback
                // is served when that fetch completes.
                fetchPage()
            }
        }


        private fun fetchPage() {
            if(loading)
                return
            loading = true
            fromActivity(this@T1v1SelectModeActivity)
                .fetchFeaturedVideo(this)
                .addParam("filterIds", filterIds())
                .addParam("pageSize", pageSize)
                .addParam("index", offset)
                .start(FeaturedVideoBean::class.java) {
                    loading = false
                    // Success needs no request error, code 0 and a non-empty list. Anything else
                    // goes to the failure branch.
                    if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0 && !it.parsedData.data.isNullOrEmpty()) {
                        val list = it.parsedData.data!!
                        // Advances the index sent with the next request by the number of items
                        // actually received.
                        offset += list.size
                        val batchCallback = pendingBatchCallback
                        val singleCallback = pendingSingleCallback
                        if(batchCallback != null) {
                            // The whole fetched list goes to the waiting batch caller and none of
                            // it is cached. The batch callback takes precedence over a pending
                            // single callback.
                            batchCallback(list)
                            pendingBatchCallback = null
                            checkRefill()
                        } else if(singleCallback != null){
                            // The first item satisfies takeOne, and the rest are cached.
                            singleCallback(list[0])
                            pendingSingleCallback = null
                            cacheAll(ArrayList(list.subList(1, list.size)))
                        }
                        else
                            cacheAll(list)
                    } else {
                        // The elvis operator lets only one callback run: the batch callback gets
                        // an empty list, or else the single callback gets null. Both are then
                        // cleared.
                        pendingBatchCallback?.invoke(arrayListOf()) ?: pendingSingleCallback?.invoke(null)
                        pendingBatchCallback = null
                        pendingSingleCallback = null
                    }
                }
        }


        private fun filterIds(): String {
            val sb = StringBuilder("")
            // Joins the memberId of each cached item with commas and drops the trailing one. For
            // example, ids 5 and 7 give "5,7". This keeps items already held out of the next page.
            cache.map { it.memberId }.forEach {
                sb.append(it)
                sb.append(",")
            }
            return if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
        }


        fun takeOne(callback: (FeaturedVideoDatasBean?) -> Unit) {
            if(cache.isNotEmpty()) {
                callback(cache.removeAt(0))
                checkRefill()
            } else {
                pendingSingleCallback = callback
                fetchPage()
            }
        }


        private fun cacheAll(list: List<FeaturedVideoDatasBean>) {
            val uncache = arrayListOf<FeaturedVideoDatasBean>()
            list.forEach {
                // Duplicates are judged by the items' equals, so an item already cached is neither
                // added again nor given a second expiry timer.
                if(!cache.contains(it))
                    uncache.add(it)
            }
            if(uncache.isNotEmpty()) {
                cache.addAll(uncache)
                uncache.forEach {
                    val start = SystemClock.elapsedRealtime()
                    ThumbnailLoader.instance.load(it.videoUrl) { bitmap ->
                        Log.d("DataProvider", "加载缩略图耗时:${SystemClock.elapsedRealtime() - start}ms, thumb:$bitmap")
                        if (cache.contains(it))
                            // The cover is set only if the item is still cached when the thumbnail
                            // arrives.
                            it.videoCover = bitmap
                    }
                }
                // Each added group expires together after cacheInvalidTime, and the loader then
                // checks whether to refill.
                handler.postDelayed({
                    cache.removeAll(uncache)
                    checkRefill()
                }, cacheInvalidTime)
                // This can chain fetches. Starting from an empty cache with four new items per
                // page, the cache grows to 4, then 8, then 12, and stops above the threshold of 8.
                checkRefill()
            }
        }
    }
}
