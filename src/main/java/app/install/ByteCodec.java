/*
 * Assembles big-endian short, int and long values from single bytes, and reads them from a byte
 * array at an offset in either byte order. Each read method orders the bytes so the most
 * significant comes first, then passes them to the matching compose method. composeLong builds
 * each 32-bit half with composeInt.
 */
package app.install;

import java.nio.ByteOrder;

public class ByteCodec {
    public static short composeShort(byte a, byte b) {
        // b is masked so its sign bit can't fill the upper bits, and the cast keeps only the low
        // 16 bits, e.g. 0x12 and 0x34 give 0x1234.
        return (short) (a << 8 | b & 0xFF);
    }

    public static short readShort(byte[] bytes, int index, ByteOrder byteOrder) {
        byte a, b;
        // Little-endian puts the low byte first, so bytes[index] becomes the low byte; any other
        // order, null included, is read big-endian. index+1 must be inside the array.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            a = bytes[index + 1];
            b = bytes[index];
        } else {
            a = bytes[index];
            b = bytes[index + 1];
        }
        return composeShort(a, b);
    }

    public static int composeInt(byte a, byte b, byte c, byte d) {
        // Each byte is masked to 0..255 before shifting, so a negative byte such as 0xFF can't
        // sign-extend over the higher bytes.
        return (a & 0xFF) << 24 | (b & 0xFF) << 16 | (c & 0xFF) << 8 | d & 0xFF;
    }

    public static int readInt(byte[] bytes, int index, ByteOrder byteOrder) {
        byte a, b, c, d;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            a = bytes[index + 3];
            b = bytes[index + 2];
            c = bytes[index + 1];
            d = bytes[index];
        } else {
            a = bytes[index];
            b = bytes[index + 1];
            c = bytes[index + 2];
            d = bytes[index + 3];
        }
        return composeInt(a, b, c, d);
    }

    public static long composeLong(byte a, byte b, byte c, byte d,
                                   byte e, byte f, byte g, byte h) {
        // The 0xFFFFFFFFL mask stops a negative int from setting the upper 32 bits when it widens,
        // e.g. 0x80000000 stays 0x0000000080000000 before the shift.
        long r = composeInt(a, b, c, d) & 0xFFFFFFFFL;
        r = r << 32;
        r |= composeInt(e, f, g, h) & 0xFFFFFFFFL;
        return r;
    }

    public static long readLong(byte[] bytes, int index, ByteOrder byteOrder) {
        byte a, b, c, d, e, f, g, h;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            a = bytes[index + 7];
            b = bytes[index + 6];
            c = bytes[index + 5];
            d = bytes[index + 4];
            e = bytes[index + 3];
            f = bytes[index + 2];
            g = bytes[index + 1];
            h = bytes[index];
        } else {
            a = bytes[index];
            b = bytes[index + 1];
            c = bytes[index + 2];
            d = bytes[index + 3];
            e = bytes[index + 4];
            f = bytes[index + 5];
            g = bytes[index + 6];
            h = bytes[index + 7];
        }
        return composeLong(a, b, c, d, e, f, g, h);
    }
}
