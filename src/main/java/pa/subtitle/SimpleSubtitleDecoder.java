/*
 * Base subtitle decoder that pools ten input buffers and two output buffers. Callers take an input
 * with dequeueInputBuffer, fill it and hand it back with queueInputBuffer before taking another.
 * setPositionUs sets the time that decides which queued inputs dequeueOutputBuffer may process.
 * For each due input it calls the subclass's decode, and when isNewSubtitleDataAvailable is true
 * it wraps createSubtitle's result in a pooled output buffer. Output buffers return to their pool
 * through their own release; flush recycles pending inputs and resets the clock and sequence
 * counter.
 */
package pa.subtitle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public abstract class SimpleSubtitleDecoder implements SubtitleDecoder {

    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers;
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * Kept in SubtitleInputBuffer.compareTo order: non-end-of-stream first, then by timeUs, then
     * by sequenceNumber.
     */
    public final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;

    /**
     * The buffer handed out by dequeueInputBuffer and not yet queued; null when none is
     * outstanding.
     */
    @Nullable
    public SubtitleInputBuffer currentInputBuffer;
    /**
     * Gives each queued buffer an arrival number so that buffers with equal timestamps keep their
     * queueing order.
     */
    public long nextInputSequence;
    public long currentTimeUs;

    {
        availableInputBuffers = new ArrayDeque<>();
        // The pool sizes are fixed: once all ten inputs are out, dequeueInputBuffer returns null
        // until one is released.
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // The method reference is the owner, so calling release on the buffer clears it and
            // puts it back in this pool.
            availableOutputBuffers.add(new ReleasableOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    public final long getCurrentTimeUs() {
        return currentTimeUs;
    }

    public abstract boolean isNewSubtitleDataAvailable();

    public abstract Subtitle createSubtitle();

    public abstract void decode(com.google.android.exoplayer2.text.SubtitleInputBuffer inputBuffer);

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
    public com.google.android.exoplayer2.text.SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
      // Only one input may be outstanding, so a second dequeue before queueInputBuffer fails this
      // check.
      Assertions.checkState(currentInputBuffer == null);
      if (availableInputBuffers.isEmpty()) {
        return null;
      }
      currentInputBuffer = availableInputBuffers.pollFirst();
      return currentInputBuffer;
    }

    @Override
    public void queueInputBuffer(com.google.android.exoplayer2.text.SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
      Assertions.checkArgument(inputBuffer == currentInputBuffer);
      SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
      if (subtitleInputBuffer.isDecodeOnly()) {
        // Discard buffers indicated by having the decode only flag.
        releaseInputBuffer(subtitleInputBuffer);
      } else {
        // Post-increment, so the first buffer queued after a flush gets 0 and the next gets 1.
        subtitleInputBuffer.sequenceNumber = nextInputSequence++;
        queuedInputBuffers.add(subtitleInputBuffer);
      }
      currentInputBuffer = null;
    }

    @Override
    @Nullable
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
      // This is checked first so that the single getAvailableOutputBuffer call per invocation below
      // cannot return null.
      if (availableOutputBuffers.isEmpty()) {
        return null;
      }
      // Only inputs whose time has been reached are handled. For example, with currentTimeUs 5000
      // a buffer at 6000 stays queued.
      while (!queuedInputBuffers.isEmpty()
          && Util.castNonNull(queuedInputBuffers.peek()).timeUs <= currentTimeUs) {
        SubtitleInputBuffer inputBuffer = Util.castNonNull(queuedInputBuffers.poll());
        // End of stream sorts after every other buffer, so it is polled only once the queue holds
        // no other buffer.
        if (inputBuffer.isEndOfStream()) {
          SubtitleOutputBuffer outputBuffer = Util.castNonNull(getAvailableOutputBuffer());
          outputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
          releaseInputBuffer(inputBuffer);
          return outputBuffer;
        }
        decode(inputBuffer);
        if (isNewSubtitleDataAvailable()) {
          Subtitle subtitle = createSubtitle();
          SubtitleOutputBuffer outputBuffer = Util.castNonNull(getAvailableOutputBuffer());
          outputBuffer.setContent(
              inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
          releaseInputBuffer(inputBuffer);
          return outputBuffer;
        }
        // An input that gives no new subtitle data is recycled, and the loop moves on to the next
        // due input.
        releaseInputBuffer(inputBuffer);
      }
      // Reached when no due input produced output, including when the queue is empty.
      return null;
    }

    @Override
    public void flush() {
      // Output buffers already handed out are not reclaimed here; they come back only through
      // their own release.
      nextInputSequence = 0;
      currentTimeUs = 0;
      while (!queuedInputBuffers.isEmpty()) {
        releaseInputBuffer(Util.castNonNull(queuedInputBuffers.poll()));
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
    public final SubtitleOutputBuffer getAvailableOutputBuffer() {
      return availableOutputBuffers.pollFirst();
    }

    public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
      // Cleared before pooling so that data and flags from the last use do not carry over to the
      // next dequeue.
      inputBuffer.clear();
      availableInputBuffers.add(inputBuffer);
    }

    public void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
      outputBuffer.clear();
      availableOutputBuffers.add(outputBuffer);
    }

    public static final class SubtitleInputBuffer extends com.google.android.exoplayer2.text.SubtitleInputBuffer
        implements Comparable<SubtitleInputBuffer> {

      public long sequenceNumber;

      @Override
      public int compareTo(SubtitleInputBuffer other) {
        // Places end of stream after any buffer that is not end of stream, whatever its timestamp.
        if (isEndOfStream() != other.isEndOfStream()) {
          return isEndOfStream() ? 1 : -1;
        }
        // The sign of delta alone sets the result. For example, times 1000 and 2000 give -1000, so
        // the result is -1. Equal times fall back to the arrival order.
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

    public static final class ReleasableOutputBuffer extends SubtitleOutputBuffer {
      public ReleasableOutputBuffer(DecoderOutputBuffer.Owner<ReleasableOutputBuffer> owner) {
        this.owner = owner;
      }

      @Override
      public final void release() {
        // Hands the buffer to its owner, which clears it and returns it to the free pool.
        owner.releaseOutputBuffer(this);
      }

      public DecoderOutputBuffer.Owner<ReleasableOutputBuffer> owner;
    }
}
