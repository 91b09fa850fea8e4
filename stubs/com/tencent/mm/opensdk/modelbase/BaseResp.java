// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk; sign-in and payment service): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /**
     * Holds only two of OpenSDK's error codes.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
