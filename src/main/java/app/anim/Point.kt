/*
 * Immutable integer x/y pair used for the start, control, end and result values of
 * BezierEvaluator.
 */
package app.anim

class Point(val x: Int, val y: Int)
