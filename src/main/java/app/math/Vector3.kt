package app.math

/** A point or direction in three coordinates. */
data class Vector3(val x: Float, val y: Float, val z: Float)
