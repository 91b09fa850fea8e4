/*
 * Builds a TLS socket factory. When a stream is given, it trusts only the one CA certificate read
 * from that stream. When the stream is null, it trusts the platform defaults.
 */
package com.selrolix.requester

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

object HTTPSManager {

    fun buildSSLSocketFactory(inputStream: InputStream?): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        inputStream?.run {
            val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty keystore, so the CA added below is its only
            // entry.
            trustStore.load(null, null)
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val ca = certificateFactory.generateCertificate(this)
            trustStore.setCertificateEntry("ca", ca)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(trustStore)
            // Only server certificates that chain to that CA are accepted. The caller keeps the
            // stream, which is read here but not closed.
            sslContext.init(null, trustManagerFactory.trustManagers, null)
        }
        if (inputStream == null) {
            // no custom CA given: use the platform's default trust managers
            sslContext.init(null, null, null)
        }
        return sslContext.socketFactory
    }

}
