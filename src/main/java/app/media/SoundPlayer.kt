package app.media

import android.media.AudioManager
import android.media.ToneGenerator

/** Short feedback sounds of the games and the drift bottle, played as system tones. */
object SoundPlayer {

    val instance get() = this

    enum class SoundEffect(val tone: Int, val durationMs: Int) {
        BO(ToneGenerator.TONE_PROP_BEEP, 120),
        DO_DA(ToneGenerator.TONE_PROP_BEEP2, 200),
        DRIFT_BOTTLE(ToneGenerator.TONE_PROP_PROMPT, 300),
        EGG(ToneGenerator.TONE_PROP_ACK, 250)
    }

    private val generator by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

    fun play(effect: SoundEffect) {
        generator.startTone(effect.tone, effect.durationMs)
    }
}
