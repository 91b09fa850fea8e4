/*
 * Builds a multipart/form-data POST body in memory from the request's text params and a list of
 * files on disk. It passes null as the body to StringRequest and overrides getBody and
 * getBodyContentType. The boundary, created once per request, ties the body parts to the
 * Content-Type header. The body holds the text parts first, then one part for each file that
 * exists, then the closing delimiter. Every file is read fully into memory before sending.
 */
package com.selrolix.requester

import com.android.volley.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.UUID

class MultipartStringRequest(
    private val charset: String,
    enableGZIP: Boolean,
    url: String,
    headers: Map<String, String>,
    params: Map<String, String>,
    private val files: List<FileParam>,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener
) : StringRequest(charset, Method.POST, enableGZIP, url, headers, params, null, listener, errorListener) {

    /**
     * Holds the part name and the filesystem path. The full path is also sent as the fileName
     * value.
     */
    data class FileParam(val name: String, val path: String)

    /**
     * Created once per request so that the body and getBodyContentType use the same delimiter.
     */
    private val boundary = UUID.randomUUID().toString()

    override fun getBody(): ByteArray {
        val outputSteam = ByteArrayOutputStream()
        StringBuilder().apply {
            // Each text param becomes its own part: a plain-text header, a blank line, then the
            // value.
            for (param in params) {
                append("--").append(boundary).append("\r\n")
                append("Content-Disposition: form-data; name=\"").append(param.key).append("\"").append("\r\n")
                append("Content-Type: text/plain; charset=").append(charset).append("\r\n")
                append("Content-Transfer-Encoding: 8bit").append("\r\n")
                append("\r\n")
                append(param.value).append("\r\n")
            }
        }.toString().apply {
            outputSteam.write(toByteArray(Charsets.UTF_8))
        }
        for (file in files) {
            val f = File(file.path)
            // Paths that are missing or are not regular files are skipped without error.
            if (f.exists() && f.isFile) {
                val inputStream: InputStream
                StringBuilder().apply {
                    append(PREFIX).append(boundary).append(LINE_END)
                    append("Content-Disposition: form-data; name=\"").append(file.name).append("\"; fileName=\"").append(file.path).append("\"")
                        .append(LINE_END)
                    append("Content-Type: application/octet-stream; charset=").append(charset).append(LINE_END)
                    append(LINE_END)
                }.toString().apply {
                    outputSteam.write(toByteArray(Charsets.UTF_8))
                }
                inputStream = FileInputStream(f)
                val buffer = ByteArray(8196)
                var len: Int
                // The apply block stores the read count in len before the comparison with -1, so
                // the file is copied chunk by chunk until the end of the stream.
                while (inputStream.read(buffer).apply { len = this } != -1)
                    outputSteam.write(buffer, 0, len)
                inputStream.close()
                outputSteam.write(LINE_END.toByteArray(Charsets.UTF_8))

            }
        }
        "$PREFIX$boundary$PREFIX$LINE_END".apply {
            outputSteam.write(toByteArray(Charsets.UTF_8))
        }
        outputSteam.flush()
        val data = outputSteam.toByteArray()
        outputSteam.close()
        return data
    }

    override fun getBodyContentType(): String {
        return "multipart/form-data; boundary=$boundary"
    }

    companion object {
        private const val LINE_END = "\r\n"
        private const val PREFIX = "--"
    }

}
