// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): asynchronous answer callback.
package cn.ucloud.ufile.http;

import cn.ucloud.ufile.api.ApiError;

public abstract class BaseHttpCallback<R, E> {
    public void onProgress(long bytesWritten, long contentLength) {
    }

    public abstract void onResponse(R response);

    public abstract void onError(okhttp3.Request request, ApiError error, E response);
}
