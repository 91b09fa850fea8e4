// Stand-in for Tencent QQ Connect SDK (com.tencent.tauth; sign-in service, answers as a cancelled user): the QQ API handle.
// No QQ app answers here: login() gives the listener onCancel, and a login result without a
// "key_response" extra is answered with onCancel. Only a test may put a JSON "key_response" in the
// result intent to get onComplete.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    private final String appId;
    private final Context context;
    private final String authorities;
    private String accessToken;
    private String openId;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context.getApplicationContext();
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context, authorities);
    }

    public boolean isSessionValid() {
        // Always false in this stub, since nothing stores a token or openid; in the QQ SDK it is
        // true while a stored, unexpired token and openid are held.
        return accessToken != null && openId != null;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onCancel);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        deliver(data, listener);
        return true;
    }

    /** Handles an intent that carries the "action_login" key_action; others are left alone. */
    public static void handleLoginData(Intent data, IUiListener listener) {
        if (data != null && "action_login".equals(data.getStringExtra("key_action"))) deliver(data, listener);
    }

    private static void deliver(Intent data, IUiListener listener) {
        if (listener == null) return;
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
        }
    }
}
