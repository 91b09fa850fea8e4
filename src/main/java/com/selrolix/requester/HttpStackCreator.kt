package com.selrolix.requester

import javax.net.ssl.SSLSocketFactory
import pa.http.NetworkStack

interface HttpStackCreator {

    /**
     * dns is nullable, so implementations must work without a custom resolver.
     */
    fun create(sslSocketFactory: SSLSocketFactory, dns: DNS?): NetworkStack
}
