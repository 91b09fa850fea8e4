/*
 * An endlessly looping, auto-scrolling poster carousel built on ViewPager. loadGames stores the
 * target and source ids, requests the game list and hands it to bindItems, which installs a
 * PosterAdapter once the view has a size and otherwise parks that work in pendingAction until the
 * first onSizeChanged. A main-looper Handler advances one page every autoScrollDelay ms and,
 * shortly after binding, jumps to page 100. Scrolling stops on touch down, dragging, detach and
 * ON_PAUSE, and restarts on idle, touch up, attach and ON_RESUME. A tapped poster goes through
 * listener to showDialog.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import app.api.fromView
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.RequestHolder
import pa.dialog.FamilyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.image.CornerRadius
import zyx.unico.sdk.bean.GameMainBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner

class GameEnterView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):ViewPager(context,attrs) {


    private var widthRatio:Float = 0f
    private var heightRatio:Float = 0f
    private var aspectRatio:Float = 0f

    private var targetId:Int? = null
    private var sourceType:Int? = null

    /** 尺寸是否已经确定 */
    private var sizeReady: Boolean = false

    /** 预备事件，当size准备好以后会触发该事件 */
    private var pendingAction:(()->Unit)? = null

    private val resetMessage = 111
    private val scrollMessage = 110
    /**
     * The scroll branch reposts itself after every step, so one startAutoScroll keeps the loop
     * running until stopAutoScroll removes it. It reads autoScrollDelay only when a message
     * arrives, after that later field is set.
     */
    private val handler = Handler(Looper.getMainLooper()){
        when (it.what) {
            scrollMessage -> {
                it.target.removeMessages(scrollMessage)
                // This is the adapter's virtual count, 1,000,000, not the item count;
                // startAutoScroll decides whether looping starts at all.
                val count = adapter?.count ?: 0
                if (count > 1) {
                    val next = (currentItem + 1) % count
                    // Only at the last virtual page does it wrap: currentItem 999999 gives next =
                    // 1000000 % 1000000 = 0, and that jump is made without animation.
                    if (next==0){
                        setCurrentItem(next, false)
                    }else{
                        setCurrentItem(next)
                    }
                }
                it.target.sendEmptyMessageDelayed(scrollMessage, autoScrollDelay)
            }
            resetMessage->{
                it.target.removeMessages(resetMessage)
                // Starting at page 100 leaves earlier pages so the user can also swipe backward;
                // with 3 items it shows index 100 % 3 = 1.
                setCurrentItem(100,false)
            }
        }
        true
    }
    private val autoScrollDelay = 3500L

    private var listener:((Any)->Unit)? = null

    init {
        addOnPageChangeListener(object :SimpleOnPageChangeListener(){
            override fun onPageScrollStateChanged(state: Int) {
                if(state==SCROLL_STATE_IDLE){
                    startAutoScroll()
                }else{
                    stopAutoScroll()
                }
            }

        })
        setListener {
            showDialog(it)
        }
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionWkClosed").putExtra("justCloseDialog",1))

    }

    /** 显示对话框 */
    private fun showDialog(any: Any){
        val source = sourceType
        val target = targetId
        // Taps do nothing until loadGames has stored both.
        if (source!=null&&target!=null){
            FamilyManager(context,source,target).show()
        }

    }


    private fun startAutoScroll(){
        val adapter = adapter
        // Any other adapter counts as 0, so auto-scroll never starts without a PosterAdapter.
        val count = if (adapter is PosterAdapter<*>){
            adapter.getRealCount()
        }else 0
        handler.removeMessages(scrollMessage)
        // One real item never scrolls, though the adapter still reports 1,000,000 pages.
        if (count>1){
            handler.sendEmptyMessageDelayed(scrollMessage,autoScrollDelay)
        }
    }

    private fun stopAutoScroll(){
        handler.removeMessages(scrollMessage)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
        startAutoScroll()
        handler.removeMessages(resetMessage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        stopAutoScroll()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only on the first size change. PosterAdapter sizes images from getWidth(), so
        // binding must wait for it.
        if (!sizeReady){
            pendingAction?.invoke()
            pendingAction = null
            sizeReady = true
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                startAutoScroll()
            }
            MotionEvent.ACTION_DOWN ->{
                stopAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    fun loadGames(targetId:Int, sourceType:Int, onComplete:((Boolean)->Unit)? = null){
        this.targetId = targetId
        this.sourceType = sourceType

        fromView(this).requestGames(sourceType,object : RequestHolder<List<GameMainBean>?>(){
            override fun onSuccess(response: List<GameMainBean>?) {
                // A null response binds an empty list, which hides the view. onComplete gets true
                // only for a non-empty list.
                bindItems(response?: emptyList<GameMainBean>()){
                    it.pictureUrl
                }
                onComplete?.invoke(!(response.isNullOrEmpty()))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                onComplete?.invoke(false)
            }

        })
    }

    fun <T>bindItems(items: List<T>, urlProvider: (T) -> String?) {
        // Empty input hides the view and leaves any earlier adapter in place.
        visibility = if (items.isEmpty()) GONE else VISIBLE
        if (items.isEmpty()) return
        val action: () -> Unit = {
            adapter = PosterAdapter(items, urlProvider) {
                listener?.invoke(it as Any)
            }
            handler.removeMessages(resetMessage)
            handler.sendEmptyMessageDelayed(resetMessage, 50)
            startAutoScroll()
        }
        // While size is unknown, each call replaces pendingAction, so only the latest list is
        // bound.
        if (sizeReady) action.invoke() else pendingAction = action
    }




    /**
     * Maps a huge virtual page range onto dataList by modulo, and builds a new ImageView for each
     * instantiated page.
     */
    inner class PosterAdapter<T>(val dataList:List<T>, private val urlProvider: (T) -> String?, val callback:(T)->Unit):PagerAdapter() {
        // 数量足够大，以实现循环滚动
        override fun getCount(): Int {
            // Positions wrap by position % getRealCount(); with 3 items, page 1000 shows index 1.
            return 1000000
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view===`object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val data = ImageView(container.context)
            container.addView(data)
            data.scaleType = ImageView.ScaleType.CENTER_CROP
            val indexOfPosition = position%getRealCount()
            val item = dataList[indexOfPosition]
            val width = getWidth()
            // The image height keeps the heightRatio:widthRatio proportion of the pager's current
            // width.
            val height = width*heightRatio/widthRatio
            data.loadImage(urlProvider(item),width,height.toInt(), transformation = options)
            data.setOnClickListener {
                callback.invoke(item)
            }
            return data
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        private val options by lazy { CornerRadius(aspectRatio.toInt(), 0, CornerRadius.Position.ALL) }
        fun getRealCount():Int{
            return dataList.size
        }
    }

    private fun setListener(listener:((Any)->Unit)?){
        this.listener = listener
    }

    /**
     * Pairs with onAttachedToWindow and onDetachedFromWindow, so scrolling pauses while the owning
     * lifecycle is paused.
     */
    private val lifecycleObserver = LifecycleEventObserver{ _, event ->
        if (event==Lifecycle.Event.ON_PAUSE){
            stopAutoScroll()
        }else if (event==Lifecycle.Event.ON_RESUME){
            startAutoScroll()
        }
    }

}
