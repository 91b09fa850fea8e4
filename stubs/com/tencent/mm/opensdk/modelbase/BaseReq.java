// Stand-in for WeChat OpenSDK (com.tencent.mm.opensdk; sign-in and payment service): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
