/*
 * A helper that drives the app's photo menu dialog and answers the system photo picker with a
 * fresh PNG. It depends on the menu dialog being the latest one shown and on the picker having
 * been launched for a result from [activity].
 */
package testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Picks a photo as a user does: taps the "照片" row of the menu dialog [activity] showed, and the system photo picker
 * (PickVisualMedia) answers with a new PNG file of [width] x [height].
 */
fun pickPhoto(activity: Activity, width: Int = 300, height: Int = 400) {
    // Lists a view's descendants with each group after its children, so the first match below is
    // the innermost clickable view that holds the text.
    fun rows(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } + v else listOf(v)
    // first throws NoSuchElementException if no clickable row holds the text.
    val row = rows(ShadowDialog.getLatestDialog().window!!.decorView).first { v -> v.hasOnClickListeners() && rows(v).any { it is TextView && it.text.toString() == "照片" } }
    row.performClick()
    val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
    // The PNG is written to a temp file whose file URI becomes the picker's answer.
    val file = File.createTempFile("photo", ".png").also { javax.imageio.ImageIO.write(image, "png", it) }
    // The picker launch is taken from the activity's queue of starts for result; receiveResult
    // answers that same intent with RESULT_OK and the file's URI.
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}
