/*
 * Holds one non-null profilePicture string, and data-class equality compares only that value.
 */
package zyx.unico.sdk.bean

data class T1v1FemaleOnlineBoyInfo(
    val profilePicture: String
)
