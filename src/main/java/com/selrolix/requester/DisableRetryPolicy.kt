package com.selrolix.requester

import pa.retry.BaseRetryPolicy

/**
 * Reports zero retries and no remaining attempts, so no retry happens and the timeout stays at
 * initialTimeoutMs.
 */
class DisableRetryPolicy(private val initialTimeoutMs: Int) : BaseRetryPolicy(initialTimeoutMs, 1, 1F) {


    override fun getCurrentRetryCount(): Int {
        return 0
    }

    override fun getCurrentTimeout(): Int {
        return initialTimeoutMs
    }


    override fun hasAttemptRemaining(): Boolean {
        return false
    }

}
