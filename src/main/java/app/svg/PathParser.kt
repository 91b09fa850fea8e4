package app.svg

import android.graphics.Path
import app.math.Vector3
import java.util.StringTokenizer

class PathParser(originValue: String) {

    // Commas are treated like spaces when the segments are split later on
    val pathData: String = if (originValue.contains(",")) originValue.replace(",", " ") else originValue

    // Parsed once, then reused for every later call
    var path: Path? = null
    /**
     * Returns early after copying the cached path; pathData never changes, so the cache is never
     * invalidated.
     */
    fun fillPath(toPath: Path) = path.run {
        if(this != null) {
            toPath.set(this)
            return@run
        }
        val targetPath = Path()
        // Delimiters are returned as tokens, so each command letter arrives alone and all numbers
        // up to the next letter arrive as one token.
        val stringTokenizer = StringTokenizer(pathData, "MLHVCSQRAZmlhvcsqraz", true)
        var command = ""
        while (stringTokenizer.hasMoreTokens()) {
            val nextToken = stringTokenizer.nextToken()
            if (nextToken.isEmpty())
                continue
            if (PathCommands.commands().contains(nextToken)) {
                // Close commands carry no numbers, so they are applied right away
                if (nextToken == "Z" || nextToken == "z")
                    // Close is drawn here because no number token follows it to trigger a segment.
                    applySegment(targetPath, nextToken, StringTokenizer("", ""))
                command = nextToken
                continue
            }
            // A whole number run goes to one call, so "L 1 2 3 4" draws only to (1,2); anything
            // past six numbers is dropped.
            applySegment(targetPath, command, StringTokenizer(nextToken, " "))
        }
        path = targetPath
        toPath.set(targetPath)
    }

    /**
     * Numbers not supplied stay 0f, e.g. "M 5" moves to (5,0).
     */
    fun applySegment(path: Path, command: String, stringTokenizer: StringTokenizer) = path.let { outPath ->
        var index = 0
        var p1 = 0f
        var p2 = 0f
        var p3 = 0f
        var p4 = 0f
        var p5 = 0f
        var p6 = 0f
        // A token that fails toFloat ends reading; later values keep 0f.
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
        var point = Vector3(0f, 0f, 0f)

        if (command == "M")
            outPath.moveTo(p1, p2).also {
                point = Vector3(p1, p2, 0f)
            }
        else if (command == "m")
            outPath.rMoveTo(p1, p2).also {
                point = Vector3(point.x + p1, point.y + p2, 0f)
            }
        if (command == "L")
            outPath.lineTo(p1, p2)
        else if (command == "l")
            outPath.rLineTo(p1, p2)

        if (command == "C")
            outPath.cubicTo(p1, p2, p3, p4, p5, p6)
        else if (command == "c")
            outPath.rCubicTo(p1, p2, p3, p4, p5, p6)

        if (command == "Q")
            outPath.quadTo(p1, p2, p3, p4)
        else if (command == "q")
            outPath.rQuadTo(p1, p2, p3, p4)

        if (command == "H")
            outPath.lineTo(p1, point.y)
        else if (command == "h")
            outPath.rLineTo(p1, 0f)

        if (command == "V")
            outPath.lineTo(point.x, p1)
        else if (command == "v")
            outPath.rLineTo(0f, p1)

        if (command == "Z")
            outPath.close()
        else if (command == "z")
            outPath.close()
        Unit
    }
}
