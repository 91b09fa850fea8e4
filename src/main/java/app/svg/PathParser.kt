/*
 * Turns an SVG-style path string into an android Path and caches the result after the first parse.
 * fillPath splits the string at command letters and cuts each following number run into coordinate
 * sets. It hands each set to applySegment, which draws it and updates the current point and
 * subpath start shared across calls. Absolute and relative move, line, cubic, quadratic,
 * horizontal, vertical and close commands draw. Letters that applySegment has no branch for draw
 * nothing.
 */
package app.svg

import android.graphics.Path
import app.math.Vector3
import java.util.StringTokenizer

class PathParser(originValue: String) {

    // Commas are treated like spaces when the segments are split later on
    val pathData: String = if (originValue.contains(",")) originValue.replace(",", " ") else originValue

    // Parsed once, then reused for every later call
    var path: Path? = null

    // Current point and subpath start carried from one segment to the next
    private var lastPoint = Vector3(0f, 0f, 0f)
    private var subpathStart = Vector3(0f, 0f, 0f)
    /**
     * If a cached path exists it is copied out. Otherwise the shared points are reset, so every
     * parse starts at the origin.
     */
    fun fillPath(toPath: Path) = path.run {
        if(this != null) {
            toPath.set(this)
            return@run
        }
        val targetPath = Path()
        lastPoint = Vector3(0f, 0f, 0f)
        subpathStart = Vector3(0f, 0f, 0f)
        // Because returnDelims is true, each command letter comes back as its own token, and the
        // text between two letters comes back as one number token.
        val stringTokenizer = StringTokenizer(pathData, "MLHVCSQTAZmlhvcsqtaz", true)
        var command = ""
        while (stringTokenizer.hasMoreTokens()) {
            val nextToken = stringTokenizer.nextToken()
            if (nextToken.isEmpty())
                continue
            if (PathCommands.commands().contains(nextToken)) {
                // Close commands carry no numbers, so they are applied right away
                if (nextToken == "Z" || nextToken == "z")
                    applySegment(targetPath, nextToken, StringTokenizer("", ""))
                command = nextToken
                continue
            }
            // A number run is split into one call per coordinate set, so "L 1 2 3 4" draws to (1,2)
            // and then (3,4); extra sets after a move are drawn as lines.
            val numbers = nextToken.split(" ").filter { it.isNotEmpty() }
            // For example, "C" followed by 12 numbers gives a size of 6, which means two cubicTo
            // calls.
            val size = segmentSize(command, numbers.size)
            var segmentCommand = command
            var start = 0
            do {
                // minOf keeps a short trailing set in range. For example, "L 1 2 3 4 5" gives the
                // sets (1,2), (3,4) and (5), and the last one draws to (5,0) because p2 stays 0.
                val end = minOf(start + size, numbers.size)
                applySegment(targetPath, segmentCommand, StringTokenizer(numbers.subList(start, end).joinToString(" "), " "))
                if (segmentCommand == "M") segmentCommand = "L" else if (segmentCommand == "m") segmentCommand = "l"
                start = end
            } while (start < numbers.size)
        }
        path = targetPath
        toPath.set(targetPath)
    }

    /**
     * Gives how many numbers each call consumes. Commands in the else branch take the whole run in
     * one call, and the size is never below 1.
     */
    private fun segmentSize(command: String, count: Int) = when (command) {
        "M", "m", "L", "l" -> 2
        "Q", "q" -> 4
        "C", "c" -> 6
        "H", "h", "V", "v" -> 1
        else -> maxOf(count, 1)
    }

    /**
     * Reads up to six numbers into p1 to p6 in order, and any that are missing stay 0. A token
     * that fails to parse ends the reading but keeps the values read so far.
     */
    fun applySegment(path: Path, command: String, stringTokenizer: StringTokenizer) = path.let { outPath ->
        var index = 0
        var p1 = 0f
        var p2 = 0f
        var p3 = 0f
        var p4 = 0f
        var p5 = 0f
        var p6 = 0f
        try {
            while (stringTokenizer.hasMoreTokens()) {
                val str = stringTokenizer.nextToken()
                if (str.isEmpty())
                    continue
                if (index == 0)
                    p1 = str.toFloat()
                if (index == 1)
                    p2 = str.toFloat()
                if (index == 2)
                    p3 = str.toFloat()
                if (index == 3)
                    p4 = str.toFloat()
                if (index == 4)
                    p5 = str.toFloat()
                if (index == 5)
                    p6 = str.toFloat()
                index++
            }
        } catch (e: Exception) {

        }
        // Relative commands are offset from lastPoint, which the previous call left behind.
        var point = lastPoint

        if (command == "M")
            outPath.moveTo(p1, p2).also {
                point = Vector3(p1, p2, 0f)
                subpathStart = point
            }
        else if (command == "m")
            outPath.rMoveTo(p1, p2).also {
                // For example, starting from (2,3), the input "m 1 1" makes (3,4) both the current
                // point and the subpath start.
                point = Vector3(point.x + p1, point.y + p2, 0f)
                subpathStart = point
            }
        if (command == "L")
            outPath.lineTo(p1, p2).also { point = Vector3(p1, p2, 0f) }
        else if (command == "l")
            outPath.rLineTo(p1, p2).also { point = Vector3(point.x + p1, point.y + p2, 0f) }

        if (command == "C")
            // A cubic ends at its third pair, (p5,p6), so that pair becomes the current point. A
            // quadratic likewise ends at (p3,p4).
            outPath.cubicTo(p1, p2, p3, p4, p5, p6).also { point = Vector3(p5, p6, 0f) }
        else if (command == "c")
            outPath.rCubicTo(p1, p2, p3, p4, p5, p6).also { point = Vector3(point.x + p5, point.y + p6, 0f) }

        if (command == "Q")
            outPath.quadTo(p1, p2, p3, p4).also { point = Vector3(p3, p4, 0f) }
        else if (command == "q")
            outPath.rQuadTo(p1, p2, p3, p4).also { point = Vector3(point.x + p3, point.y + p4, 0f) }

        if (command == "H")
            // H keeps the current y. For example, at (3,4), the input "H 10" draws to (10,4).
            outPath.lineTo(p1, point.y).also { point = Vector3(p1, point.y, 0f) }
        else if (command == "h")
            outPath.rLineTo(p1, 0f).also { point = Vector3(point.x + p1, point.y, 0f) }

        if (command == "V")
            outPath.lineTo(point.x, p1).also { point = Vector3(point.x, p1, 0f) }
        else if (command == "v")
            outPath.rLineTo(0f, p1).also { point = Vector3(point.x, point.y + p1, 0f) }

        if (command == "Z")
            // Closing moves the current point back to the subpath start, so a following relative
            // command is measured from there.
            outPath.close().also { point = subpathStart }
        else if (command == "z")
            outPath.close().also { point = subpathStart }
        // Saved for the next call, which is how relative coordinates chain from one segment to the
        // next.
        lastPoint = point
        Unit
    }
}
