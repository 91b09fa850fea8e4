package zyx.unico.sdk.bean

data class TodayJallaLixBean (
    val freeJallaLixCount: Int?,
    val isShow: Int?
)
