// Stand-in for ByteDance AppLog (com.bytedance.applog, analytics; not served): the payload encryptor type.
package com.bytedance.applog.encryptor;

public interface IEncryptor {
    byte[] encrypt(byte[] data, int size);
}
