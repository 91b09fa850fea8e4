package zyx.unico.sdk.basic;

import com.selrolix.requester.ParsedData;

/**
 * The server's response envelope: code 0 is success, message is the server's text, data the payload.
 */
public class BaseResponseBean<T> extends ParsedData {

    private int code;

    private String message = "";

    private T data;

    private long serverTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * The same envelope (code, message, serverTime) carrying another payload.
     */
    public <R> BaseResponseBean<R> replaceData(R data) {
        BaseResponseBean<R> bean = new BaseResponseBean<>();
        bean.code = code;
        bean.message = message;
        bean.serverTime = serverTime;
        bean.data = data;
        return bean;
    }
}
