/*
 * Builds a message such as "a.txt -> b.txt: exists", leaving out the arrow part or the reason part
 * when that value is null.
 */
package app.io

import java.io.File

fun buildTransferMessage(
    file: File,
    other: File?,
    reason: String?
): String {
    return buildString {
        append(file.toString())
        if (other != null)
            append(" -> $other")
        if (reason != null)
            append(": $reason")
    }
}
