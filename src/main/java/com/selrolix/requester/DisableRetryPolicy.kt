/*
 * A Volley retry policy that makes one attempt only and keeps the initial timeout.
 */
package com.selrolix.requester

import com.android.volley.DefaultRetryPolicy

class DisableRetryPolicy(private val initialTimeoutMs: Int) : DefaultRetryPolicy(initialTimeoutMs, 1, 1F) {


    override fun getCurrentRetryCount(): Int {
        return 0
    }

    override fun getCurrentTimeout(): Int {
        return initialTimeoutMs
    }


    /**
     * Always false, so Volley's retry call throws the error instead of trying again.
     */
    override fun hasAttemptRemaining(): Boolean {
        return false
    }

}
