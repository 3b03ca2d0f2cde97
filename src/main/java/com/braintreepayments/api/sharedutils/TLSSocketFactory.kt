/*
 * Builds an SSL socket factory that trusts only the certificates read from a given stream and
 * restricts every socket it creates to TLSv1.2 and TLSv1.3. The constructor loads those
 * certificates into an empty keystore, builds trust managers from it and initializes an SSL
 * context whose socket factory becomes the internal delegate. Every createSocket overload and both
 * cipher-suite getters forward to that delegate, and each socket it returns passes through
 * enableTLSOnSocket before being handed back. The certificate stream is closed once construction
 * finishes, whether it succeeds or fails.
 */
package com.braintreepayments.api.sharedutils

import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * Internal use only. Intercepts socket factory calls to enable only TLS v1.2 and v1.3 on created sockets.
 */
internal class TLSSocketFactory
/**
 * Each default can be replaced by passing another instance; the defaults are a default-type
 * keystore, an X.509 certificate factory, the default trust algorithm and a TLS context.
 */
constructor(
    certificateStream: InputStream,
    keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()),
    certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509"),
    trustManagerFactory: TrustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()),
    sslContext: SSLContext = SSLContext.getInstance("TLS")
) : SSLSocketFactory() {

    private val internalSSLSocketFactory: SSLSocketFactory

    init {
        try {
            // Loading with a null stream creates an empty keystore, which must happen before
            // certificate entries can be set.
            keyStore.load(null, null)

            val certificates = certificateFactory.generateCertificates(certificateStream)

            for (certificate in certificates) {
                if (certificate is X509Certificate) {
                    // The subject name is the alias, so a later certificate with the same subject
                    // replaces an earlier one; entries that are not X.509 are skipped.
                    keyStore.setCertificateEntry(certificate.subjectDN.name, certificate)
                }
            }

            trustManagerFactory.init(keyStore)

            // The null key managers mean no client certificate is presented.
            sslContext.init(null, trustManagerFactory.trustManagers, null)

            internalSSLSocketFactory = sslContext.socketFactory
        } catch (e: Exception) {
            // Any setup failure is rethrown as SSLException carrying only the original message.
            throw SSLException(e.message)
        } finally {
            try {
                // Errors raised while closing the stream are ignored, so they cannot hide the
                // result of setup.
                certificateStream.close()
            } catch (ignored: IOException) {
            } catch (ignored: NullPointerException) {
            }
        }
    }

    fun enableTLSOnSocket(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Only supported protocols that match exactly are kept; for example, supported TLSv1,
            // TLSv1.1, TLSv1.2 and TLSv1.3 become enabled TLSv1.2 and TLSv1.3, while sockets that
            // are not SSLSocket are returned unchanged.
            socket.enabledProtocols = socket.supportedProtocols
                .filter { protocol -> protocol == "TLSv1.2" || protocol == "TLSv1.3" }
                .toTypedArray()
        }
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return internalSSLSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return internalSSLSocketFactory.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(baseSocket: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return enableTLSOnSocket(
            internalSSLSocketFactory.createSocket(baseSocket, host, port, autoClose)
        )
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket {
        return enableTLSOnSocket(
            internalSSLSocketFactory.createSocket(host, port, localHost, localPort)
        )
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        return enableTLSOnSocket(
            internalSSLSocketFactory.createSocket(address, port, localAddress, localPort)
        )
    }
}
