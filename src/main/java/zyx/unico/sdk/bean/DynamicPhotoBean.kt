/*
 * Holds one photo's path, whether it is checked, and a type that defaults to 101.
 */
package zyx.unico.sdk.bean

data class DynamicPhotoBean(
    var path: String? = null,
    var type: Int = 101,
    var isChecked: Boolean = false
)
