package app.dialog6

import zyx.unico.sdk.tools.Util

object SettingsStore {

    // ========== FPS ==========
    fun setFps(value: Int?) {
        // Null is stored as "", which getFps reads back as null.
        Util.writePref("fps", value?.toString() ?: "", "zego")
    }

    fun getFps(): Int? = Util.readStringPref("fps", "zego")?.toIntOrNull()

    fun setLight(value: Float) {
        Util.writePref("light", value.toString(), "zego")
    }

    /**
     * A missing or unparsable value gives 0f.
     */
    fun getLight(): Float = Util.readStringPref("light", "zego")?.toFloatOrNull() ?: 0f
}
