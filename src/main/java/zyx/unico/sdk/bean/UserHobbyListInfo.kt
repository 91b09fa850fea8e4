/*
 * Groups the hobbies of one category, whose hobbyType code matches the companion constants below.
 */
package zyx.unico.sdk.bean

data class UserHobbyListInfo (
    /**hobbyType
    运动0、
    食物1、
    音乐2、
    书籍3、
    旅行4、
    电影5。*/
    val hobbyType: Int?,
    val id: Int?,
    var hobbyList: List<UserHobbyInfo>?
) {
    /**
     * Values outside 0 to 5 have no named constant here.
     */
    companion object {
        const val HOBBY_SPORT = 0
        const val HOBBY_FOOD = 1
        const val HOBBY_MUSIC = 2
        const val HOBBY_BOOK = 3
        const val HOBBY_TRAVEL = 4
        const val HOBBY_MOVIE = 5
    }
}
