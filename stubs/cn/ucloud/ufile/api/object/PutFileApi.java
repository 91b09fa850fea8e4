// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): file upload.
// executeAsync copies the file, on a worker thread, to UfileClient.STORE_DIR/<bucket>/<key>,
// reporting progress, then answers with the file's MD5 as eTag; a missing file or key is an error.
package cn.ucloud.ufile.api.object;

import cn.ucloud.ufile.UfileClient;
import cn.ucloud.ufile.api.ApiError;
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization;
import cn.ucloud.ufile.bean.PutObjectResultBean;
import cn.ucloud.ufile.bean.UfileErrorBean;
import cn.ucloud.ufile.http.BaseHttpCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class PutFileApi {
    private final UfileObjectLocalAuthorization authorization;
    /**
     * config and authorization are stored but never read, while the SDK signs each request and
     * takes the host from config.
     */
    private final ObjectConfig config;
    private final File file;
    /**
     * Kept but unused; the SDK sends it as the upload's Content-Type.
     */
    private final String mimeType;
    private String keyName;
    private String bucketName;

    PutFileApi(UfileObjectLocalAuthorization authorization, ObjectConfig config, File file, String mimeType) {
        this.authorization = authorization;
        this.config = config;
        this.file = file;
        this.mimeType = mimeType;
    }

    public PutFileApi nameAs(String keyName) {
        this.keyName = keyName;
        return this;
    }

    public PutFileApi toBucket(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public void executeAsync(BaseHttpCallback<PutObjectResultBean, UfileErrorBean> callback) {
        new Thread(() -> execute(callback), "ufile-put").start();
    }

    private void execute(BaseHttpCallback<PutObjectResultBean, UfileErrorBean> callback) {
        if (file == null || !file.isFile() || keyName == null || keyName.isEmpty() || bucketName == null || bucketName.isEmpty()) {
            callback.onError(null, new ApiError(ApiError.ErrorType.ERROR_PARAMS_ILLEGAL, "file, keyName and bucketName are required"), null);
            return;
        }
        File target = new File(new File(UfileClient.STORE_DIR, bucketName), keyName);
        try {
            target.getParentFile().mkdirs();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long total = file.length();
            long done = 0;
            byte[] buf = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    callback.onProgress(done, total);
                }
            }
            StringBuilder eTag = new StringBuilder();
            for (byte b : md5.digest()) eTag.append(String.format("%02x", b));
            PutObjectResultBean bean = new PutObjectResultBean();
            bean.seteTag(eTag.toString());
            callback.onResponse(bean);
        } catch (Exception e) {
            callback.onError(null, new ApiError(ApiError.ErrorType.ERROR_NETWORK_ERROR, e), null);
        }
    }
}
