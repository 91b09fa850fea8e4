/*
 * Holds one virtual scene: an integer id and nullable content text.
 */
package zyx.unico.sdk.bean

data class VirtualSceneBean(
    val sceneId: Int,
    val sceneContent: String?,
)
