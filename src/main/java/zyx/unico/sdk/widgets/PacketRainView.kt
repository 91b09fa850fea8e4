/*
 * Runs a red-packet rain overlay: a countdown, a timed fall of packet bitmaps painted straight
 * onto the canvas, tap hits that are counted, then an end sequence that may open the packet and
 * shows a dialog. Control runs from startCountdown to startRain, whose end listener calls
 * playEndAnimation, which may call requestOpenRedPacket and then showPacketRotation; the dialog's
 * dismiss callback calls resetRain. One field, rainAnimator, holds whichever animator is current
 * (countdown, rain or shake), so each new phase cancels the previous one. The packets list is
 * shared by the rain update listener, onDraw and onPacketTouched, and clickCount is both shown on
 * screen and sent with the open request.
 */
package zyx.unico.sdk.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.PacketRainBinding2
import app.core.ActivityStack
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import kotlin.random.Random
import zyx.unico.sdk.bean.hd.double11.RedPacketInfo
import zyx.unico.sdk.bean.hd.double11.RedPacketRainInfo
import zyx.unico.sdk.main.hd.double11.RedPacketOpenDialogFragment
import zyx.unico.sdk.tools.Util

class PacketRainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = PacketRainBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Packet size in pixels; the packet bitmap is scaled to exactly this size.
     */
    private val packetWidth = Util.dpToPx(65)
    private val packetHeight = Util.dpToPx(75)
    private val topMargin = Util.dpToPx(32)
    /**
     * Time for a packet to fall the full view height; the fall speed is derived from it.
     */
    private val fallDurationMs = 2500L

    private var packetBitmap: Bitmap? = null
    /**
     * Kept in spawn order, oldest first; entries leave when they fall past the bottom edge or
     * finish fading after a tap.
     */
    private val packets = ArrayList<Packet>()
    private var rainAnimator: Animator? = null
    private var openDialog: RedPacketOpenDialogFragment? = null

    private var redPacketInfo: RedPacketInfo? = null
    /**
     * Reset by resetViews and sent to the server as the hit count.
     */
    private var clickCount = 0
    private val srcRect = Rect()
    /**
     * Reused for every packet in onDraw so that drawing allocates nothing.
     */
    private val dstRect = Rect()
    private val paint = Paint()

    private var endRainListener: RainEndListener? = null

    fun setEndRainListener(listener: RainEndListener) {
        this.endRainListener = listener
    }

    init {
        // A ViewGroup skips onDraw by default; without this call the packets would never be
        // painted.
        setWillNotDraw(false)
        isFocusable = true
        isClickable = true
    }

    /**
     * x and y are the top-left of the packet's full-size slot in pixels; clickTimeMs 0 means the
     * packet has not been tapped yet.
     */
    private data class Packet(
        var x: Float,
        var y: Float,
        val fromScale: Float,
        val rotation: Float,
        var alpha: Int,
        var scale: Float,
        var clickTimeMs: Long,
    )

    /**
     * False from startCountdown until resetRain.
     */
    var isIdle = true
        private set

    fun startCountdown(redPacketRainInfo: RedPacketRainInfo) {
        isIdle = false
        rainAnimator?.cancel()
        packets.clear()

        // Semi-transparent black that dims whatever lies behind the overlay.
        setBackgroundColor(0x66000000)
        loadPacketBitmap(redPacketRainInfo.redPacketLevel ?: 0)
        binding.contDownLayout.visibility = VISIBLE
        // Clears the previous digit so nothing stale shows before the first update.
        binding.countDown.setImageBitmap(null)

        // IntEvaluator truncates, so the value is 3 only at fraction 0, 2 up to one third, 1 up to
        // two thirds, and 0 after that, about 2 s in. startRain then cancels this animator,
        // because rainAnimator still points to it, so the rain starts only once.
        val animator = ValueAnimator.ofInt(3, 0)
        animator.duration = 3000L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            val secondsLeft = animation.animatedValue as Int
            when(secondsLeft) {
                3 -> binding.countDown.setImageResource(R.mipmap.packet_rain_countdown_3)
                2 -> binding.countDown.setImageResource(R.mipmap.packet_rain_countdown_2)
                1 -> binding.countDown.setImageResource(R.mipmap.packet_rain_countdown_1)
            }
            if (secondsLeft == 0) {
                binding.contDownLayout.visibility = GONE
                startRain(redPacketRainInfo)
            }
        }

        animator.start()
        rainAnimator = animator
    }

    fun startRain(info: RedPacketRainInfo) {
        resetViews(info.redPacketLevel ?: 0)
        rainAnimator?.cancel()
        packets.clear()

        // Pixels per millisecond; a 2000 px tall view gives 0.8.
        val speed = height.toFloat() / fallDurationMs
        // Time a packet needs to move its own height plus topMargin, so rows don't overlap: with
        // 321 px and 0.8 px/ms, one spawn every ~401 ms. If the height is 0, the interval is
        // infinite and no packet spawns.
        val addIntervalMs = (topMargin + packetHeight) / speed
        // Starting at 0 lets the first frame spawn at once, since elapsedRealtime is far past the
        // interval.
        var lastAddPacketTime = 0L
        val startTimeMs = SystemClock.elapsedRealtime()
        // The per-frame delta makes movement depend on elapsed time rather than on the frame rate.
        var prevUpdateTime = SystemClock.elapsedRealtime()

        val r = ValueAnimator.ofFloat(0f, 1f)
        r.duration = 15000L
        r.interpolator = LinearInterpolator()
        r.addUpdateListener {
            val curTimeMs = SystemClock.elapsedRealtime()
            val tDurationMs = curTimeMs - prevUpdateTime
            val iterator = packets.iterator()
            while (iterator.hasNext()) {
                val packet = iterator.next()
                // A tapped packet stops falling and, over 200 ms, fades while growing from
                // fromScale to 2: at 100 ms alpha is 127 and scale is 1.4.
                if (packet.clickTimeMs != 0L) {
                    val clickFactor = (curTimeMs - packet.clickTimeMs) / 200f
                    packet.alpha = (255 * (1f - clickFactor)).toInt()
                    if (packet.alpha <= 0) {
                        iterator.remove()
                    }
                    packet.scale = packet.fromScale + (2f - packet.fromScale) * clickFactor
                } else {
                    // A 16 ms frame at 0.8 px/ms moves the packet 12.8 px.
                    packet.y += tDurationMs * speed
                }
                if (packet.y >= height) {
                    iterator.remove()
                }
            }
            prevUpdateTime = curTimeMs
            if (curTimeMs - lastAddPacketTime >= addIntervalMs) {
                // Spawning stops once less than fallDurationMs is left, so with 15000 and 2500 the
                // last packet is added at 12.5 s and can still cross the screen.
                if (startTimeMs + r.duration - curTimeMs > fallDurationMs) {
                    val w = this.width
                    // The width is split into four columns; packets spawn at a random spot inside a column
                    val stride = (w - Util.dpToPx(2 * 32)) / 4
                    val rand = Random
                    // Half the time two packets spawn, one in columns 0–1 and one in columns 2–3,
                    // so they never share a column; otherwise one spawns in any of the four
                    // columns. max(1, …) keeps the nextInt bound positive when a column is
                    // narrower than a packet: with w 1080 and 192 px margins, stride is 222 and a
                    // 195 px packet gets offsets 0–26.
                    if (rand.nextBoolean()) {
                        var level = rand.nextInt(2)
                        val leftX = level * stride + Util.dpToPx(32) + rand.nextInt(max(1, stride - packetWidth))
                        // Starts fully above the top edge and is drawn at 0.8 scale, centred in
                        // its slot.
                        packets.add(Packet(leftX.toFloat(), (-packetHeight).toFloat(), 0.8f * 1, 1f, 255, 0.8f * 1, 0))
                        level = rand.nextInt(2) + 2
                        val rightX = level * stride + Util.dpToPx(16) + rand.nextInt(max(1, stride - packetWidth))
                        packets.add(Packet(rightX.toFloat(), (-packetHeight).toFloat(), 0.8f * 1, 1f, 255, 0.8f * 1, 0))
                    } else {
                        val level = rand.nextInt(4)
                        val x = level * stride + Util.dpToPx(32) + rand.nextInt(max(1, stride - packetWidth))
                        packets.add(Packet(x.toFloat(), (-packetHeight).toFloat(), 0.8f * 1, 1f, 255, 0.8f * 1, 0))
                    }
                    lastAddPacketTime = curTimeMs
                }
            }
            // Triggers onDraw with the updated positions on every frame.
            invalidate()
        }

        r.addListener(object : Animator.AnimatorListener {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {

            }

            // Android also calls onAnimationEnd after cancel(); a cancelled run skips the end
            // animation.
            override fun onAnimationEnd(animation: Animator) {
                // The field is cleared only if it still points to this animator, so a newer one is
                // not dropped.
                if (rainAnimator == r) {
                    rainAnimator = null
                }
                if (cancelled) return
                // Runs only when the full 15 s elapsed without a cancel.
                playEndAnimation(info)
                packets.clear()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        r.start()
        rainAnimator = r
    }

    fun pauseRain() {
        rainAnimator?.pause()
    }

    fun resumeRain() {
        val r = rainAnimator
        if (r?.isPaused == true) r.resume()

        // When the activity hosting the open dialog is no longer on top, the dialog is dismissed.
        val topActivity = ActivityStack.getInstance().getTopActivity() ?: return
        if (openDialog?.activity != null ) {
            if (topActivity != openDialog?.activity) {
                openDialog?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = packetBitmap ?: return
        packets.forEach { packet ->
            val w = packetWidth * packet.scale
            val h = packetHeight * packet.scale
            // Scales around the slot centre, adding 0.5 to round: at scale 0.8 a 195 px slot draws
            // 156 px wide, inset 19.5 px on each side.
            dstRect.left = (packet.x + (packetWidth - w) / 2 + 0.5f).toInt()
            dstRect.top = (packet.y + (packetHeight - h) / 2 + 0.5f).toInt()
            dstRect.right = (dstRect.left + w + 0.5f).toInt()
            dstRect.bottom = (dstRect.top + h + 0.5f).toInt()
            paint.alpha = packet.alpha
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Hits are tested only on ACTION_UP; super still handles the view's clickable state.
        when(event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                onPacketTouched(x, y)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Listeners hear onRainCleared before onRainEnd.
     */
    fun resetRain() {
        redPacketInfo = null
        isIdle = true
        rainAnimator?.cancel()
        rainAnimator = null
        packets.clear()
        endRainListener?.onRainCleared()
        endRainListener?.onRainEnd()
    }

    /**
     * Marks the first untapped packet, in spawn order, whose hit box contains the point; the break
     * makes one tap count at most once. The box reaches half a packet width left of and above the
     * slot's top-left corner.
     */
    fun onPacketTouched(cx: Float, cy: Float) {
        val rectF = RectF()
        val iterator = packets.iterator()
        while (iterator.hasNext()) {
            val packet = iterator.next()
            rectF.set(
                packet.x - packetWidth / 2,
                packet.y - packetWidth / 2,
                packet.x + packetWidth,
                packet.y + packetHeight
            )
            if (rectF.contains(cx, cy) && packet.clickTimeMs == 0L) {
                packet.clickTimeMs = SystemClock.elapsedRealtime()
                clickCount++
                binding.packetCount.text = "${clickCount}个"
                break
            }
        }
    }

    /**
     * Sends the hit count and record id; on success, stores the result for the dialog and passes
     * it on if the dialog already exists.
     */
    private fun requestOpenRedPacket(recordId: Int) {
        fromView(this).openRedPacket(clickCount, recordId, object : RequestHolder<RedPacketInfo>() {
            override fun onSuccess(t: RedPacketInfo) {
                super.onSuccess(t)
                redPacketInfo = t
                // An answer that comes after the swing reaches the dialog it opened.
                openDialog?.arguments?.putSerializable("DATA", t)
                // bindInfo is skipped while the dialog has no view yet.
                openDialog?.takeIf { it.view != null }?.bindInfo(t)
            }
        })
    }

    private fun loadPacketBitmap(level: Int) {
        // Levels 0–2 pick their own image; any other value, negative ones included, gets the
        // fourth.
        val id = when(level) {
            0 -> R.mipmap.icon_packet_leve1
            1 -> R.mipmap.icon_packet_leve2
            2 -> R.mipmap.icon_packet_leve3
            else -> R.mipmap.icon_packet_leve4
        }
        val source = BitmapFactory.decodeResource(resources, id)
        // Because the bitmap is scaled to the packet size, srcRect covers all of it and onDraw
        // only scales dstRect.
        val targetBmp = Bitmap.createScaledBitmap(source, packetWidth, packetHeight, true)
        packetBitmap = targetBmp
        srcRect.set(0, 0, targetBmp.width, targetBmp.height)
    }

    /**
     * Resets the count and shrinks the counter views to the top-right corner, ready for
     * playEndAnimation to grow them back to scale 1 with no translation. This reads width and
     * right, so it needs the view to be laid out.
     */
    private fun resetViews(level: Int) {
        binding.packetIcon.setImageResource(when(level) {
            0 -> R.mipmap.packet_type1
            1 -> R.mipmap.packet_type2
            2 -> R.mipmap.packet_type3
            else -> R.mipmap.packet_type4
        })
        clickCount = 0
        binding.packetCount.text = "0个"
        binding.packetCountLayout.animate().cancel()
        binding.packetCountLayout.scaleX = 0.2968f
        binding.packetCountLayout.scaleY = 0.2968f
        // Right/top pivots keep the right edge fixed while the view is scaled down.
        binding.packetCountLayout.pivotX = binding.packetCountLayout.width.toFloat()
        binding.packetCountLayout.pivotY = 0f
        binding.packetCountLayout.translationX = width - binding.packetCountLayout.right - Util.dpToPx(10).toFloat()
        binding.packetCountLayout.translationY = Util.dpToPx(-80).toFloat()
        binding.packetIcon.rotation = 0f
        binding.packetCount.scaleX = 0.6f
        binding.packetCount.scaleY = 0.6f
        binding.packetCount.pivotX = binding.packetCount.width.toFloat()
        binding.packetCount.pivotY = 0f
        binding.packetCount.translationX = width - binding.packetCount.right - Util.dpToPx(11).toFloat()
        binding.packetCount.translationY = Util.dpToPx(-80).toFloat()
        binding.packetCountLayout.visibility = VISIBLE
        binding.packetCount.visibility = VISIBLE
    }

    private fun playEndAnimation(info: RedPacketRainInfo) {
        binding.packetCount.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
            .setInterpolator(DecelerateInterpolator()).setDuration(300L).start()
        binding.packetCountLayout.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
            .setInterpolator(DecelerateInterpolator()).setDuration(300L)
            .withEndAction {
                val now = System.currentTimeMillis()
                // The expiry time is compared with wall-clock milliseconds; a null expireTime
                // counts as 0 and so as expired. The request is sent only if the packet has not
                // expired and at least one packet was hit, and the shake runs either way.
                if ((info.expireTime ?: 0).toLong() < now || (clickCount <= 0)) {
                    // 未领取
                } else {
                    requestOpenRedPacket(info.redBagRecordId ?: 0)
                }
                showPacketRotation()
            }.start()
    }

    /**
     * Shakes the icon between -5 and 5 degrees: 100 ms per pass, run 7 times with REVERSE, about
     * 700 ms in all. It is stored in rainAnimator so that pauseRain and resetRain reach it too.
     */
    fun showPacketRotation() {
        rainAnimator?.cancel()
        val r = ValueAnimator.ofFloat(-5f, 5f)
        r.repeatCount = 6
        r.repeatMode = ValueAnimator.REVERSE
        r.interpolator = LinearInterpolator()
        r.duration = 100L
        r.addUpdateListener {
            val degree = it.animatedValue as Float
            binding.packetIcon.rotation = degree
        }
        r.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.packetCountLayout.visibility = INVISIBLE
                binding.packetCount.visibility = INVISIBLE
                // The dialog receives whatever redPacketInfo holds now. A response that arrives
                // later is passed on by requestOpenRedPacket.
                openDialog = RedPacketOpenDialogFragment.newInstance(redPacketInfo)
                openDialog?.show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
                // Closing the dialog returns the view to idle through resetRain.
                openDialog?.setDismissCallback { resetRain() }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        r.start()
        rainAnimator = r
    }

    /**
     * Both methods are called only from resetRain, in the order onRainCleared, then onRainEnd.
     */
    interface RainEndListener {
        fun onRainEnd()
        fun onRainCleared()
    }
}
