package app.adapter2

class LazyCellAdapter : Lazy<CellAdapter2> {

    // 缓存已创建的适配器
    private var value0: CellAdapter2? = null

    override fun isInitialized() = value0 != null

    // 获取适配器实例 (当它为 null 时，生成它)
    override val value
        get() = value0 ?: createAdapter().also { new ->
            value0 = new
        }

    fun createAdapter(): CellAdapter2 {
        return CellAdapter()
    }
}
