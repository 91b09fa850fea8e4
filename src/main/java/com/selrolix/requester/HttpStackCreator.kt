/*
 * Builds a Volley HTTP stack from a socket factory and an optional resolver.
 */
package com.selrolix.requester

import javax.net.ssl.SSLSocketFactory
import com.android.volley.toolbox.BaseHttpStack

interface HttpStackCreator {

    fun create(sslSocketFactory: SSLSocketFactory, dns: DNS?): BaseHttpStack
}
