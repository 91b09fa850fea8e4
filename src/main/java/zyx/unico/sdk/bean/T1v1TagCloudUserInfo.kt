/*
 * Builds a tag-cloud entry from a HomeFriendsBean: it copies the id, turns a null picture into an
 * empty string and writes the age as text such as 25岁.
 */
package zyx.unico.sdk.bean

data class T1v1TagCloudUserInfo(
    val memberId: Int,
    val avatar: String,
    val desc: String,
) {
    companion object {
        fun from(data: HomeFriendsBean): T1v1TagCloudUserInfo = T1v1TagCloudUserInfo(
            memberId = data.memberId,
            avatar = data.profilePicture.orEmpty(),
            desc = "${data.age}岁",
        )
    }
}
