/*
 * Resolves a hostname to its addresses, throwing UnknownHostException when it cannot.
 */
package com.selrolix.requester

import java.net.InetAddress
import java.net.UnknownHostException

interface DNS {

    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>
}
