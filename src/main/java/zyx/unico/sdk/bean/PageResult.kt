package zyx.unico.sdk.bean

/**
 * number and size may be null; totalElements defaults to 0 and is never null.
 */
data class PageResult<T>(
        var content: List<T>?=null,// 数据
        var number: Int? = 0,// 当前页
        var size: Int? = 0,// 每页条数
        var totalElements: Int =0 // 总条数
)
