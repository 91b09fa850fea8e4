package zyx.unico.sdk.bean

/**hobbyType
运动0、
食物1、
音乐2、
书籍3、
旅行4、
电影5。*/
data class UserHobbyInfo(
    val name: String,
    val id: Int,
    val hobbyType: Int?,
    val selected: Boolean = false,
)
