/*
 * Abstract Retrofit builder whose OkHttp client is made once per instance and shared by every
 * service it creates.
 */
package com.data.network.base

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

/**
 * Builds each line's Retrofit service: JSON through Gson, and an OkHttp client that checks
 * host names with the platform verifier. Subclasses add to the client in handleBuilder.
 */
abstract class BaseRetrofitClient(private val host: String) {

    /**
     * Lazy, so handleBuilder runs on the first getService call, after the subclass is fully
     * constructed, rather than during this constructor.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .hostnameVerifier { name, session ->
                HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session)
            }
        handleBuilder(builder)
        builder.build()
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    /**
     * Each call builds a new Retrofit on the shared client; Retrofit rejects a baseUrl that does
     * not end in "/".
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build()
        .create(serviceClass)
}
