/*
 * Implements Kotlin's Lazy by creating a CellAdapter on the first read of value and returning that
 * same instance afterwards. isInitialized reports whether that creation has happened.
 */
package app.adapter2

class LazyCellAdapter : Lazy<CellAdapter2> {

    // 缓存已创建的适配器
    private var adapter: CellAdapter2? = null

    override fun isInitialized() = adapter != null

    // 获取适配器实例 (当它为 null 时，生成它)
    override val value
        get() = adapter ?: createAdapter().also { new ->
            adapter = new
        }

    fun createAdapter(): CellAdapter2 {
        return CellAdapter()
    }
}
