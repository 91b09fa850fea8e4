package app.install;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ZIP end of central directory record: 22 fixed bytes followed by the comment.
 */
public class ZipEndRecord implements Cloneable {

    public static final byte[] EMPTY = new byte[0];

    public int diskNumber;

    public int diskWithCentralDir;

    public int entriesOnDisk;

    /** Number of central directory entries in total. */
    public int totalEntries;

    /** The size of the central directory. */
    public long centralDirSize;

    public long cdOffset;

    /** The archive comment. */
    public byte[] comment;

    public long extraOffset;

    /**
     * Constructs an end of archive record.
     */
    public ZipEndRecord() {
        comment = EMPTY;
    }

    /**
     * Sets the comment.
     *
     * @param comment the comment for this archive.
     */
    public void setComment(byte[] comment) {
        // Null or empty input becomes the shared EMPTY array, so comment.length can be read after
        // this setter.
        this.comment = comment == null || comment.length == 0 ? EMPTY : comment;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public int size() {
        // 22 = a 4-byte signature, four 2-byte counts, two 4-byte fields and the 2-byte comment
        // length.
        return 22 + comment.length;
    }


    public ZipEndRecord copy() {
        try {
            // Shallow copy: the comment array is shared with the original.
            return (ZipEndRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e); // Can't happen as we implement Cloneable.
        }
    }


    public ByteBuffer toBytes(long newCentralDirOffset) {
        ByteBuffer out = ByteBuffer.allocate(size());
        out.order(ByteOrder.LITTLE_ENDIAN);
        // 101010256 is 0x06054b50, the standard end-record signature, written little-endian.
        out.putInt(101010256);
        out.putShort((short) diskWithCentralDir); // disk number
        out.putShort((short) entriesOnDisk);
        out.putShort((short) diskNumber);
        out.putShort((short) totalEntries); // number of entries
        // The casts keep only the low 16 or 32 bits of each value.
        out.putInt((int) centralDirSize); // size of central directory
        // The offset comes from the argument rather than cdOffset, so the record can point at a
        // moved central directory.
        out.putInt((int) newCentralDirOffset); // offset of central directory
        out.putShort((short) comment.length);
        out.put(comment);
        ((Buffer) out).flip();
        return out;
    }
}
