/*
 * Overlays a red packet rain that plays the entries queued in RedPacketRainManager.rainInfos one
 * at a time. showNextPacket removes the head entry and starts its countdown on the inner rain
 * view. The end listener calls showNextPacket again, so the queue drains in order. A cleared rain
 * or an empty queue hides the layer, and attaching to or detaching from the window resumes or
 * pauses the rain.
 */
package zyx.unico.sdk.main.hd.double11.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.promo.RedPacketRainManager
import app.ui.binding.PacketRainBinding
import zyx.unico.sdk.widgets.PacketRainView

/**
 * 双11红包雨浮层
 */
class Double11RedPacketRainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = PacketRainBinding.inflate(LayoutInflater.from(context), this)

    init {
        setIsVisible(false)
        binding.packetRainView.setEndRainListener(object :
            PacketRainView.RainEndListener {
            override fun onRainEnd() {
                showNextPacket()
            }

            override fun onRainCleared() {
                setIsVisible(false)
            }
        })
    }

    var rainShow = false

    private fun setIsVisible(visible: Boolean) {
        rainShow = visible
        visibility = if (visible) VISIBLE else GONE
    }

    fun showNextPacket() {
        if (RedPacketRainManager.rainInfos.isEmpty()) {
            setIsVisible(false)
            return
        }
        // If a rain is already running, the call returns and the entry stays queued; it is picked
        // up when the running rain ends and the listener calls this method again.
        if (binding.packetRainView.isIdle) {
            setIsVisible(true)
            val info = RedPacketRainManager.rainInfos.removeAt(0)
            binding.packetRainView.startCountdown(info)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.packetRainView.resumeRain()
    }

    override fun onDetachedFromWindow() {
        binding.packetRainView.pauseRain()
        super.onDetachedFromWindow()
    }

    fun stopRain() {
        binding.packetRainView.resetRain()
    }
}
