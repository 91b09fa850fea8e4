// Stand-in for Tencent QQ Connect SDK (com.tencent.tauth; sign-in service, answers as a cancelled user): answer listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    default void onCancel() {
    }
}
