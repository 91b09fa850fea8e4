/*
 * Keeps the last saved keyboard height in the "softKeyBoards" preferences under "height". An
 * in-memory copy means a save of an unchanged value skips the write, and only the first read
 * touches storage.
 */
package app.keyboard

import zyx.unico.sdk.tools.Util

/**
 * 键盘高度本地缓存工具类，持久化键盘高度。
 * 避免重复写入相同值，并通过内存缓存减少读取操作。
 */
object KeyboardHeightStore {

    /** 内存缓存的键盘高度，初始为 null 表示尚未从本地存储中读取。 */
    private var cachedHeight: Int? = null

    /**
     * 保存键盘高度到本地存储。如果与缓存值相同则不执行任何操作。
     *
     * @param height 要保存的键盘高度（像素）
     */
    fun saveHeight(height: Int) {
        if (cachedHeight != height) {
            Util.writePref("height", height, "softKeyBoards")
            cachedHeight = height
        }
    }

    /**
     * 获取之前保存的键盘高度。若内存缓存为空，则从本地存储读取并缓存。
     *
     * @return 最近一次保存的键盘高度，默认为 0（未保存过任何值）
     */
    fun getSavedHeight(): Int {
        // The storage default of 0 is cached too.
        return cachedHeight ?: Util.readIntPref("height", 0, "softKeyBoards").also { cachedHeight = it }
    }
}
