/*
 * Static holder of one trust manager, taken from the platform's default trust manager factory when
 * the class loads, and one lazily built TLS socket factory that uses it; both are shared by all
 * callers, and failures surface as IllegalStateException.
 */
package com.data.network.base;

import android.content.Context;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS socket factory and trust manager that the token request uses: the platform's own trust
 * store, built once.
 */
public final class AdviserSslSocketFactory {
    public static final X509TrustManager CUSTOM_X509TRUST_MANAGER = platformTrustManager();
    private static SSLSocketFactory socketFactory;

    private AdviserSslSocketFactory() {
    }

    public static synchronized SSLSocketFactory getHttpsSocketFactory(Context context) {
        // Built on the first call only; synchronized keeps two threads from building two
        // factories.
        if (socketFactory == null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // No key managers are given, so no client certificate is offered.
                sslContext.init(null, new TrustManager[]{CUSTOM_X509TRUST_MANAGER}, new SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return socketFactory;
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Reached only if none of the returned managers is an X509TrustManager.
        throw new IllegalStateException("no X509TrustManager");
    }
}
