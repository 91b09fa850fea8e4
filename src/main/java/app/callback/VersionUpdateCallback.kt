package app.callback

/**
 * Told when the version update dialog is dismissed.
 */
interface VersionUpdateCallback {
    fun onDismiss()
}
