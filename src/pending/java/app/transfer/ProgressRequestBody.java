/*
 * Streams a request body into an OkHttp sink in segments while reporting bytes written to an
 * optional listener. Callers fill in content, length, config and listener through the chainable
 * setters, then writeTo in a subclass hands a source to writeProgress. The config picks
 * timer-driven, percent-based or byte-based reporting; the latter two become a byte threshold
 * checked after each segment. The write loop and the timer thread share the atomic counters, and
 * the timer task reads the outer listener and totals.
 */
package app.transfer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

import cn.ucloud.ufile.http.ProgressConfig;
import cn.ucloud.ufile.http.OnProgressListener;
import okhttp3.internal.Util;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Source;

public abstract class ProgressRequestBody<T> extends RequestBody {
    public long segmentSize = 512 * 1024;
    public MediaType contentType;
    public T content;
    public long contentLength = 0;
    public ProgressConfig config;
    public OnProgressListener listener;
    public AtomicLong totalWritten;
    public AtomicLong intervalWritten;
    public Timer timer;
    public ProgressTask timerTask;

    public void writeProgress(BufferedSink sink, Source source) throws IOException {

        // Counters are recreated on each write, so a body written again starts counting from zero.
        totalWritten = new AtomicLong(0);
        intervalWritten = new AtomicLong(0);

        if (listener != null) {
            switch (config.intervalType) {
                case PROGRESS_INTERVAL_TIME: {
                    // A negative interval becomes 0, and 0 leaves the timer unscheduled, so only
                    // the final callback in the finally block reports progress.
                    config.intervalValue = Math.max(0, config.intervalValue);
                    timer = new Timer();
                    timerTask = new ProgressTask(contentLength);
                    if (config.intervalValue > 0) {
                        timer.scheduleAtFixedRate(timerTask, config.intervalValue, config.intervalValue);
                    }
                    break;
                }
                case PROGRESS_INTERVAL_PERCENT: {
                    if (config.intervalValue >= 0 && config.intervalValue <= 100) {
                        // Percent is turned into a byte threshold, e.g. 10 of a 1,000,000-byte
                        // body gives 100,000 bytes; values outside 0 to 100 give 0, which fires on
                        // every segment.
                        config.intervalValue = (long) (config.intervalValue / 100f * contentLength);
                    } else {
                        config.intervalValue = 0;
                    }
                    break;
                }
                case PROGRESS_INTERVAL_BUFFER: {
                    // The byte threshold is clamped to 0 through contentLength minus 1, e.g. 5000
                    // on a 1000-byte body becomes 999.
                    config.intervalValue = Math.max(0, Math.min(contentLength - 1, config.intervalValue));
                    break;
                }
            }
        }

        try {
            // Each pass moves up to segmentSize bytes into the sink buffer and flushes them; the
            // loop ends when read returns -1 at end of source, or 0.
            for (long read; (read = source.read(sink.buffer(), segmentSize)) > 0; ) {
                sink.flush();

                if (listener != null) {

                    long writeTotal = totalWritten.addAndGet(read);
                    long writeBuffer = intervalWritten.addAndGet(read);

                    // Timer mode reports only from the task; other modes report when the interval
                    // count reaches the threshold or the whole body has been written.
                    if (config.intervalType != ProgressConfig.IntervalType.PROGRESS_INTERVAL_TIME
                            && (writeTotal >= contentLength
                            || writeBuffer >= config.intervalValue)) {

                        intervalWritten.set(0);

                        listener.onProgress(writeTotal, contentLength);
                    }
                }
            }
        } finally {
            // Cancelling first stops further timer callbacks before the final total is reported.
            if (config.intervalType == ProgressConfig.IntervalType.PROGRESS_INTERVAL_TIME) {
                if (timerTask != null) {
                    timerTask.cancel();
                }
                if (timer != null) {
                    timer.cancel();
                }

                if (listener != null) {
                    //因为TimerTask中同样也会回调listener，因此要加锁并回调最终结果确保结局正确
                    synchronized (totalWritten) {
                        listener.onProgress(totalWritten.get(), contentLength);
                    }
                }
            }
            // Runs even when reading or writing throws, so the source is always closed.
            Util.closeQuietly(source);
        }
    }

    public ProgressRequestBody setListener(OnProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public ProgressRequestBody<T> setConfig(ProgressConfig config) {
        // Passing null keeps the previously set config.
        this.config = config == null ? this.config : config;
        return this;
    }

    /**
     * 段的大小(默认512K)会影响进度刷新的速度
     */
    public ProgressRequestBody setSegmentSize(long segmentSize) {
        // Clamped to 4 KiB through 4 MiB, e.g. 1024 becomes 4096.
        this.segmentSize = Math.max(4 * 1024, Math.min(segmentSize, 1024 * 1024 * 4));
        return this;
    }

    public ProgressRequestBody setContentType(MediaType contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    public class ProgressTask extends TimerTask {
        public long totalBytes;

        public ProgressTask(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            if (listener != null) {
                // Locking on the shared counter keeps a timer callback from interleaving with the
                // final callback in writeProgress.
                synchronized (totalWritten) {
                    listener.onProgress(totalWritten.get(), totalBytes);
                }
            }
        }
    }
}
