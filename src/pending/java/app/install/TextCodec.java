package app.install;

public class TextCodec {
    public static String encrypt(String input) {
        try {
            return new String(Codec.encoder().encode(input.getBytes(Encodings.CHARSET)), Encodings.CHARSET);
        } catch (Exception ex) {
            return input;
        }
    }

    public static String decryptWithKeyA(String input) {
        try {
            return new String(Codec.decoderA().decode(input), Encodings.CHARSET);
        } catch (Exception ex) {
            return input;
        }
    }

    public static String decryptWithKeyB(String input) {
        try {
            return new String(Codec.decoderB().decode(input), Encodings.CHARSET);
        } catch (Exception ex) {
            return input;
        }
    }
}
