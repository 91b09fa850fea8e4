/*
 * Holds one file path and whether it is currently selected.
 */
package app.album

data class SysEntry(
    val filePath:String,
    val selected:Boolean)
