/*
 * Carries a single dialog URL that is nullable, so readers must handle null.
 */
package zyx.unico.sdk.bean

data class InviteDialogRemindInfo(
    val dialogUrl: String?
)
