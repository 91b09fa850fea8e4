/*
 * Stand-in for the app's native library "dt-utils" (libdt-utils.so), whose source is missing.
 * App.encryptionMap(params, key) signs each request: the params are sorted by name and joined as
 * "name=value&name=value", and the result is the lower-case hex HMAC-SHA256 of that text under key.
 * FakeMessageInterceptor.checkMessageNative(noticeStr, sign, senderId, receiverId) checks the signature that the
 * backend puts on the messages it relays: sign must be the hex HMAC-SHA256, under NOTICE_KEY, of
 * "noticeStr=..&receiverId=..&senderId=.." (the same sorted join as above).
 * NativeTryCatchUtil's calls guard the vendors' native engines against crash signals; those engines are stand-ins in
 * Java here (no native code of theirs is loaded), so there is nothing to guard and the calls return at once.
 * Built with the machine's gcc into libdt-utils.so, which App loads with System.loadLibrary.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    uint32_t h[8];
    uint64_t length;
    uint8_t block[64];
    size_t used;
} sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16 | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
    for (i = 16; i < 64; i++)
        w[i] = (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10)) + w[i - 7]
             + (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3)) + w[i - 16];
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3]; e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1; d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d; c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(c->h, iv, sizeof iv);
    c->length = 0;
    c->used = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *p, size_t n) {
    c->length += n;
    while (n > 0) {
        size_t take = 64 - c->used < n ? 64 - c->used : n;
        memcpy(c->block + c->used, p, take);
        c->used += take; p += take; n -= take;
        if (c->used == 64) { sha256_block(c, c->block); c->used = 0; }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->length * 8;
    uint8_t pad = 0x80, zero = 0, len[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->used != 56) sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++) len[i] = (uint8_t) (bits >> (56 - 8 * i));
    sha256_update(c, len, 8);
    for (i = 0; i < 32; i++) out[i] = (uint8_t) (c->h[i / 4] >> (24 - 8 * (i % 4)));
}

static void hmac_sha256(const uint8_t *key, size_t key_len, const uint8_t *msg, size_t msg_len, uint8_t out[32]) {
    uint8_t k[64] = {0}, ipad[64], opad[64], inner[32];
    sha256_ctx c;
    int i;
    if (key_len > 64) { sha256_init(&c); sha256_update(&c, key, key_len); sha256_final(&c, k); }
    else memcpy(k, key, key_len);
    for (i = 0; i < 64; i++) { ipad[i] = k[i] ^ 0x36; opad[i] = k[i] ^ 0x5c; }
    sha256_init(&c); sha256_update(&c, ipad, 64); sha256_update(&c, msg, msg_len); sha256_final(&c, inner);
    sha256_init(&c); sha256_update(&c, opad, 64); sha256_update(&c, inner, 32); sha256_final(&c, out);
}

typedef struct { char *name; char *value; } entry;

static int by_name(const void *a, const void *b) {
    return strcmp(((const entry *) a)->name, ((const entry *) b)->name);
}

static char *utf_copy(JNIEnv *env, jstring s) {
    const char *chars;
    char *copy;
    if (s == NULL) return strdup("");
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

JNIEXPORT jstring JNICALL
Java_zyx_unico_sdk_basic_App_encryptionMap(JNIEnv *env, jobject thiz, jobject params, jstring key) {
    jclass map_class = (*env)->FindClass(env, "java/util/Map");
    jclass set_class = (*env)->FindClass(env, "java/util/Set");
    jmethodID key_set = (*env)->GetMethodID(env, map_class, "keySet", "()Ljava/util/Set;");
    jmethodID get = (*env)->GetMethodID(env, map_class, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jmethodID to_array = (*env)->GetMethodID(env, set_class, "toArray", "()[Ljava/lang/Object;");
    jobjectArray names = (jobjectArray) (*env)->CallObjectMethod(env, (*env)->CallObjectMethod(env, params, key_set), to_array);
    jsize count = (*env)->GetArrayLength(env, names), i;
    entry *entries = calloc(count > 0 ? count : 1, sizeof(entry));
    size_t text_len = 1, at = 0;
    char *text, *secret, hex[65];
    uint8_t mac[32];

    for (i = 0; i < count; i++) {
        jstring name = (jstring) (*env)->GetObjectArrayElement(env, names, i);
        jstring value = (jstring) (*env)->CallObjectMethod(env, params, get, name);
        entries[i].name = utf_copy(env, name);
        entries[i].value = utf_copy(env, value);
        text_len += strlen(entries[i].name) + strlen(entries[i].value) + 2;
        (*env)->DeleteLocalRef(env, name);
        if (value != NULL) (*env)->DeleteLocalRef(env, value);
    }
    qsort(entries, count, sizeof(entry), by_name);
    text = malloc(text_len);
    text[0] = '\0';
    for (i = 0; i < count; i++) {
        at += sprintf(text + at, "%s%s=%s", i > 0 ? "&" : "", entries[i].name, entries[i].value);
        free(entries[i].name);
        free(entries[i].value);
    }
    free(entries);

    secret = utf_copy(env, key);
    hmac_sha256((const uint8_t *) secret, strlen(secret), (const uint8_t *) text, at, mac);
    free(secret);
    free(text);
    for (i = 0; i < 32; i++) sprintf(hex + 2 * i, "%02x", mac[i]);
    return (*env)->NewStringUTF(env, hex);
}

#define NOTICE_KEY "dt-utils-notice-v1"

JNIEXPORT jboolean JNICALL
Java_zyx_unico_sdk_sdk_rong_FakeMessageInterceptor_checkMessageNative(JNIEnv *env, jobject thiz, jstring notice,
                                                                      jstring sign, jstring sender, jstring receiver) {
    char *n = utf_copy(env, notice), *s = utf_copy(env, sign), *from = utf_copy(env, sender), *to = utf_copy(env, receiver);
    size_t len = strlen(n) + strlen(from) + strlen(to) + 40;
    char *text = malloc(len), hex[65];
    uint8_t mac[32];
    int i, at = snprintf(text, len, "noticeStr=%s&receiverId=%s&senderId=%s", n, to, from);
    hmac_sha256((const uint8_t *) NOTICE_KEY, strlen(NOTICE_KEY), (const uint8_t *) text, at, mac);
    for (i = 0; i < 32; i++) sprintf(hex + 2 * i, "%02x", mac[i]);
    i = strcmp(hex, s) == 0;
    free(n); free(s); free(from); free(to); free(text);
    return i ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_zyx_unico_sdk_basic_NativeTryCatchUtil_nativeInit(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL
Java_zyx_unico_sdk_basic_NativeTryCatchUtil_tryCatchLibZegoExpressEngine(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL
Java_zyx_unico_sdk_basic_NativeTryCatchUtil_tryCatchLibCNamaSDK(JNIEnv *env, jobject thiz) {
}
