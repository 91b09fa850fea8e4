/*
 * Copies an input stream into an output stream in chunks of bufferSize bytes and returns the total
 * number of bytes written.
 */
package app.io

import java.io.InputStream
import java.io.OutputStream

public fun InputStream.copyTo(out: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var bytesCopied: Long = 0
    var bytes: Int = read(buffer)
    // read returns -1 at the end of the stream, which is what ends this loop.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
