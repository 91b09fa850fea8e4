package com.selrolix.requester

/**
 * One finished request: its outcome, the raw body and the bean parsed from it, and what was sent.
 */
class Response<out T>(
    val requestErrorCode: ErrorCode,
    val isCache: Boolean,
    val responseData: String,
    val parsedData: T,
    val requestTime: Long,
    val responseTime: Long,
    val url: String,
    val headers: HashMap<String, String>,
    val params: HashMap<String, String>,
    val error: Throwable?
)
