/*
 * Supplies a file as a progress-reporting request body: setFile stores the file and its current
 * length, and writeTo streams it through writeProgress.
 */
package app.transfer;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class FileRequestBody extends ProgressRequestBody<File> {

    public ProgressRequestBody setFile(File content) {
        this.content = content;
        contentLength = content.length();
        return this;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        writeProgress(sink, Okio.source(content));
    }
}
