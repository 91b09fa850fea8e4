package app.install;

public class EncodedValues {

    public static final String encodedValue01 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue02 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue03 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue04 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue05 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue06 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue07 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue08 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue09 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue10 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue11 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue12 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue13 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue14 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue15 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue16 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue17 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue18 = TextCodec.decryptWithKeyA("");
    public static final String encodedValue19 = TextCodec.decryptWithKeyA("");
}
