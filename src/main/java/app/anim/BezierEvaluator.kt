/*
 * Gives the point on a quadratic Bezier curve that runs from start, bends toward the fixed control
 * point, and ends at end, for a given animation fraction.
 */
package app.anim

import android.animation.TypeEvaluator

class BezierEvaluator(
    /**
     * 二阶贝塞尔曲线的控制点，决定起点到终点之间的曲线路径
     */
    private val controllPoint: Point,
) : TypeEvaluator<Point> {

    /**
     * Per axis, computes (1-t)²·start + 2t(1-t)·control + t²·end. With start (0,0), control
     * (100,0), end (100,100) and t 0.5, this gives (75,25), truncated toward zero.
     */
    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val leftTime = 1f - fraction

        val x =
            leftTime * leftTime * startValue.x +
                    2 * fraction * leftTime * controllPoint.x +
                    (fraction * fraction) * endValue.x
        val y =
            leftTime * leftTime * startValue.y +
                    2 * fraction * leftTime * controllPoint.y +
                    (fraction * fraction) * endValue.y

        return Point(x.toInt(), y.toInt())
    }
}
