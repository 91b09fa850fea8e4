// Stand-in for Aliyun one-tap phone sign-in (com.mobile.auth.gatewayauth; sign-in service, answers as a cancelled user): the sign-in helper.
// getLoginToken answers, on the main thread, as a user who closed the sign-in page: onTokenFailed
// with code 700000. Only a test may set answerJson to get another answer.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** For tests only: the JSON answer; a code of 600000 is delivered through onTokenSuccess. */
    public static String answerJson = "{\"code\":\"700000\",\"msg\":\"user cancelled\"}";

    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private TokenResultListener listener;
    private boolean loginPageShown;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context);
        instance.listener = listener;
        return instance;
    }

    private AuthUIConfig authUIConfig;

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        loginPageShown = true;
        final String answer = answerJson;
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            if (answer.contains("\"600000\"")) {
                l.onTokenSuccess(answer);
            } else {
                loginPageShown = false;
                l.onTokenFailed(answer);
            }
        });
    }

    /**
     * Only clears the flag here, since this stub never shows a page; Aliyun's helper closes its
     * open sign-in page when this is called.
     */
    public void quitLoginPage() {
        loginPageShown = false;
    }
}
