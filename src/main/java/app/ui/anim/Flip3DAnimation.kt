/*
 * Animates a view around its Y axis from fromDegrees to toDegrees, with a camera depth that grows
 * or shrinks over time. Each frame writes the camera's matrix into the transformation.
 */
package app.ui.anim

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation

class Flip3DAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val depthZ: Float,
    private val reverse: Boolean
) : Animation() {

    private val camera: Camera by lazy {
        Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The angle is a linear step between the two bounds. For example, 0 to 90 at time 0.5
        // gives 45.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix

        // save and restore keep translate and rotate from piling up on the shared camera across
        // frames.
        camera.save()

        // When reverse is set, depth goes from 0 to depthZ; otherwise it goes from depthZ down to
        // 0.
        if (reverse) {
            camera.translate(0f, 0f, depthZ * interpolatedTime)
        } else {
            camera.translate(0f, 0f, depthZ * (1 - interpolatedTime))
        }

        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()

        // Shifting by minus the centre before and plus the centre after turns the view about
        // (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
