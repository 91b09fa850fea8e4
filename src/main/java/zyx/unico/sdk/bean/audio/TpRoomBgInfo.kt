/*
 * Describes one room background by id and URL, with a mutable using flag. equals and hashCode
 * cover all three properties, so changing using also changes the hash.
 */
package zyx.unico.sdk.bean.audio

data class TpRoomBgInfo (
    val id: Int,
    val url: String,
    var using: Int // 0:未使用 1:已使用
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TpRoomBgInfo) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (using != other.using) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + url.hashCode()
        result = 31 * result + using
        return result
    }
}
