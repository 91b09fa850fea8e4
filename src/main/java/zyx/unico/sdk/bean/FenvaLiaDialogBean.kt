/*
 * A plain class of three required strings, so equality compares references.
 */
package zyx.unico.sdk.bean

class FenvaLiaDialogBean(

    val fenvaLiaName: String,

    val fenvaLiaIcon: String,

    val fenvaLiaDesc: String,
)
