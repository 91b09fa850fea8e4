// Stand-in for Alipay SDK (com.alipay.sdk.app.PayTask; payment service, answers as an unpaid user).
// payV2 answers as a user who left the payment: resultStatus 6001. Only a test may set
// answerResultStatus to get another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** For tests only: the resultStatus Alipay answers with. */
    public static String answerResultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores orderInfo and answers at once; Alipay's payV2 blocks until the payment ends.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerResultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(answerResultStatus) ? "user cancelled" : "");
        return result;
    }
}
