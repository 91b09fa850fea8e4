// Stand-in for ByteDance AppLog (com.bytedance.applog, analytics; not served): the payload encryptor.
// AppLog sends nothing here, so the payload is passed back unencrypted.
package com.bytedance.applog.encryptor;

import java.util.Arrays;

public class EncryptorUtil {
    public static byte[] encrypt(byte[] data, int length) {
        return data == null ? null : Arrays.copyOf(data, length);
    }
}
