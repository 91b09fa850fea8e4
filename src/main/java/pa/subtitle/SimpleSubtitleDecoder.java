package pa.subtitle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import pa.decoder.OutputBufferBase;
import pa.text.TextDecoder;
import pa.text.TextInputBuffer;
import pa.text.TextOutputBuffer;
import pa.text.TimedSubtitle;
import pa.util.Checks;
import pa.util.NullSafety;

/**
 * Holds inputs until playback reaches their time, decodes them in time order, and emits an output
 * only when the subclass reports new subtitle data.
 */
public abstract class SimpleSubtitleDecoder implements TextDecoder {

    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers;
    public final ArrayDeque<TextOutputBuffer> availableOutputBuffers;
    public final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;

    @Nullable
    public SubtitleInputBuffer currentInputBuffer;
    public long nextInputSequence;
    public long currentTimeUs;

    {
        // These are fixed pools. At most 10 inputs can be held or queued and 2 outputs handed out;
        // past that, the dequeue methods return null.
        availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new ReleasableOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    public final long getCurrentTimeUs() {
        return currentTimeUs;
    }

    public abstract boolean isNewSubtitleDataAvailable();

    public abstract TimedSubtitle createSubtitle();

    public abstract void decode(TextInputBuffer inputBuffer);

    @Override
    public void release() {
      // Do nothing.
    }

    @Override
    public void setPositionUs(long positionUs) {
      this.currentTimeUs = positionUs;
    }

    @Override
    @Nullable
    public TextInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
      // Only one input may be out at a time, and it must be queued before another is dequeued.
      Checks.checkState(currentInputBuffer == null);
      if (availableInputBuffers.isEmpty()) {
        return null;
      }
      currentInputBuffer = availableInputBuffers.pollFirst();
      return currentInputBuffer;
    }

    @Override
    public void queueInputBuffer(TextInputBuffer inputBuffer) throws SubtitleDecoderException {
      Checks.checkArgument(inputBuffer == currentInputBuffer);
      SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
      if (subtitleInputBuffer.isDecodeOnly()) {
        // Discard buffers indicated by having the decode only flag.
        releaseInputBuffer(subtitleInputBuffer);
      } else {
        // Sequence numbers keep inputs with equal timestamps in the order they were queued.
        subtitleInputBuffer.sequenceNumber = nextInputSequence++;
        queuedInputBuffers.add(subtitleInputBuffer);
      }
      currentInputBuffer = null;
    }

    @Override
    @Nullable
    public TextOutputBuffer getOutputBuffer() throws SubtitleDecoderException {
      // This is checked first so that the single dequeueOutputBuffer call per invocation below
      // cannot return null.
      if (availableOutputBuffers.isEmpty()) {
        return null;
      }
      // Inputs later than currentTimeUs stay queued. End-of-stream sorts last, so it is reached
      // only after every earlier input.
      while (!queuedInputBuffers.isEmpty()
          && NullSafety.castNonNull(queuedInputBuffers.peek()).timeUs <= currentTimeUs) {
        SubtitleInputBuffer inputBuffer = NullSafety.castNonNull(queuedInputBuffers.poll());
        if (inputBuffer.isEndOfStream()) {
          TextOutputBuffer outputBuffer = NullSafety.castNonNull(dequeueOutputBuffer());
          // Flag 4 marks the end of the stream.
          outputBuffer.addFlag(4);
          releaseInputBuffer(inputBuffer);
          return outputBuffer;
        }
        decode(inputBuffer);
        if (isNewSubtitleDataAvailable()) {
          TimedSubtitle subtitle = createSubtitle();
          TextOutputBuffer outputBuffer = NullSafety.castNonNull(dequeueOutputBuffer());
          outputBuffer.setContent(
              inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
          releaseInputBuffer(inputBuffer);
          return outputBuffer;
        }
        // With no new data, the input is recycled and the loop moves on to the next due input.
        releaseInputBuffer(inputBuffer);
      }
      return null;
    }

    @Override
    public void flush() {
      // Output buffers the caller still holds are not reclaimed here; they come back through
      // release().
      nextInputSequence = 0;
      currentTimeUs = 0;
      while (!queuedInputBuffers.isEmpty()) {
        releaseInputBuffer(NullSafety.castNonNull(queuedInputBuffers.poll()));
      }
      if (currentInputBuffer != null) {
        releaseInputBuffer(currentInputBuffer);
        currentInputBuffer = null;
      }
    }

    /**
     * Returns null if there is no next buffer available.
     */
    @Nullable
    public final TextOutputBuffer dequeueOutputBuffer() {
      return availableOutputBuffers.pollFirst();
    }

    public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
      inputBuffer.clear();
      availableInputBuffers.add(inputBuffer);
    }

    public void releaseOutputBuffer(TextOutputBuffer outputBuffer) {
      outputBuffer.clear();
      availableOutputBuffers.add(outputBuffer);
    }

    public static final class SubtitleInputBuffer extends TextInputBuffer
        implements Comparable<SubtitleInputBuffer> {

      public long sequenceNumber;

      @Override
      public int compareTo(SubtitleInputBuffer other) {
        // End-of-stream sorts after every other buffer; after that, order is by timeUs, then by
        // sequence number. For example, two inputs at 1000 µs with sequence 3 and 5 come out as 3
        // first.
        if (isEndOfStream() != other.isEndOfStream()) {
          return isEndOfStream() ? 1 : -1;
        }
        long delta = timeUs - other.timeUs;
        if (delta == 0) {
          delta = sequenceNumber - other.sequenceNumber;
          if (delta == 0) {
            return 0;
          }
        }
        return (delta > 0) ? 1 : -1;
      }

    }

    public static final class ReleasableOutputBuffer extends TextOutputBuffer {
      public ReleasableOutputBuffer(OutputBufferBase.Owner<ReleasableOutputBuffer> owner) {
        this.owner = owner;
      }

      /**
       * For buffers made by the decoder, this clears the buffer and returns it to the output pool.
       */
      @Override
      public final void release() {
        owner.releaseOutputBuffer(this);
      }

      public OutputBufferBase.Owner<ReleasableOutputBuffer> owner;
    }
}
