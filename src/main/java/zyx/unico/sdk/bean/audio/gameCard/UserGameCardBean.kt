/*
 * Holds one selectable game option.
 */
package zyx.unico.sdk.bean.audio.gameCard

data class UserGameCardBean(
    val gameName: String,
    val id: Int,
    val gameIcon: String,
    val existRegionList: Int?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isChecked: Boolean = false
}
