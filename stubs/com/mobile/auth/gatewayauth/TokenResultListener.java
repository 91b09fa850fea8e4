// Stand-in for Aliyun one-tap phone sign-in (com.mobile.auth.gatewayauth; sign-in service, answers as a cancelled user): token listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
