package app.dialog6

import zyx.unico.sdk.tools.Util

object SettingsStore {

    val instance get() = this

    // ========== FPS ==========
    var fps: Int?
        get() = Util.readStringPref("fps", "zego")?.toIntOrNull()
        set(value) {
            // Null is stored as "", which the getter reads back as null.
            Util.writePref("fps", value?.toString() ?: "", "zego")
        }

    /**
     * A missing or unparsable value gives 0f.
     */
    var light: Float
        get() = Util.readStringPref("light", "zego")?.toFloatOrNull() ?: 0f
        set(value) {
            Util.writePref("light", value.toString(), "zego")
        }
}
