/*
 * Keeps encoded events as ';'-terminated records in a primary file, and moves batches of up to 300
 * records into a temp file. add encodes an event and appends it to the primary file. drain moves
 * records into the temp file and returns that batch, and clearTemp empties the temp file once the
 * batch has been handled. entryCount counts the records in both files; the constructor sets it by
 * counting ';' in each file.
 */
package app.install;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileEventCache {

    /**
     * The largest batch drain builds, and the count at which isFull turns true.
     */
    private static final int MAX_QUEUE_CACHE_SIZE = 300;

    public int entryCount;

    public final File primaryFile;
    public final File tempFile;

    public FileEventCache(Context context, String fileName) {
        primaryFile = new File(context.getFilesDir(), fileName);

        // Holds the batch taken by drain until clearTemp empties it.
        tempFile = new File(context.getFilesDir(), fileName + ".t");

        entryCount = countEntries(primaryFile) + countEntries(tempFile);
    }

    public void append(String message) {
        FileUtils2.writeFileAppend(primaryFile, message, true);
        primaryFile.length();
    }

    /**
     * Joins name, value, extra and the encrypted JSON of params with commas, skipping null or
     * empty parts, then puts ';' in place of the last comma. For example, name "open" and value
     * "1" with no extra and no params give "open,1;". If every part is skipped, the result is an
     * empty string.
     */
    public final String encode(Event instance) {

        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(instance.getName())) {
            sb.append(instance.getName()).append(",");
        }

        if (instance.getValue() != null) {
            sb.append(instance.getValue()).append(",");
        }

        if (instance.getExtra() != null) {
            sb.append(instance.getExtra()).append(",");
        }

        if (instance.getParams() != null && instance.getParams().size() > 0) {
            try {
                JSONObject jsonDt = new JSONObject();

                for (Map.Entry<String, String> entry: instance.getParams().entrySet()) {
                    jsonDt.put(entry.getKey(), entry.getValue());
                }
                // If building the JSON throws, the params part is left out and the rest of the
                // record is kept.
                sb.append(TextCodec.encrypt(jsonDt.toString())).append(",");
            } catch (JSONException ignored) {

            }
        }

        if (sb.length() > 0) {
            sb.setLength(sb.length() -1);
            sb.append(";");
        }

        String message = sb.toString();
        int length = message.getBytes(Encodings.CHARSET).length;
        // A record of 1024 or more bytes is only logged as a warning. It is still returned and
        // stored.
        if (length >= 1024) {
            if (Logger.enabled) {
                Logger.warn("效果点 %s 过长 : %d", instance.getName(), length);
            }
        }

        return message;
    }

    /**
     * Counts each ';' in the file, which is one per record.
     */
    public final int countEntries(File file) {
        String contents = FileUtils2.readFile(file);
        int position = 0;
        int count = 0;
        while ((position = contents.indexOf(";", position)) != -1) {
            position++;
            count++;
        }
        return count;
    }

    // Offset just past the count-th ";" (at least one), or past the last one found
    public final int offsetAfterEntries(String data, int count) {
        int position = 0;
        int found = 0;
        do {
            int next = data.indexOf(";", position);
            if (next == -1) {
                return position;
            }
            found++;
            position = next + 1;
        } while (found < count);
        return position;
    }

    public void add(Event event) {
        String message = encode(event);

        append(message);
        entryCount++;
    }

    public String drain() {
        int tempCount = countEntries(tempFile);
        String tempData = FileUtils2.readFile(tempFile);

        // If the temp file already holds more than 150 records, it is returned as it is and no
        // records move from the primary file.
        if (tempCount > MAX_QUEUE_CACHE_SIZE / 2) return tempData;

        String data = FileUtils2.readFile(primaryFile);


        // Fills the batch up to 300 records in total. For example, with 100 records in temp, up to
        // 200 more are taken from the front of the primary file.
        int endOffset = offsetAfterEntries(data, MAX_QUEUE_CACHE_SIZE - tempCount);
        String front = tempData + data.substring(0, endOffset);
        String rest = data.substring(endOffset);

        // The temp file is rewritten with the whole batch, and the primary file keeps only the
        // records that were not taken. entryCount stays the same because records only move between
        // files.
        FileUtils2.writeFileAppend(tempFile, front, false);
        FileUtils2.writeFileAppend(primaryFile, rest, false);

        return front;
    }

    public void clearTemp() {
        int tempCount = countEntries(tempFile);


        FileUtils2.writeFileAppend(tempFile, "", false);
        // Only the temp file's records are subtracted from entryCount, because the primary file is
        // not touched.
        entryCount -= tempCount;
    }

    public void clear() {
        primaryFile.delete();
        tempFile.delete();
        entryCount = 0;
    }

    public boolean isEmpty() {
        return entryCount <= 0;
    }

    public boolean isFull() {
        return entryCount >= MAX_QUEUE_CACHE_SIZE;
    }

}
