/*
 * Holds the one Retrofit that every service is created from. Gson parses the replies, and the
 * coroutine adapter turns calls into Deferred values. Retrofit.Builder rejects a baseUrl that does
 * not end in a slash, so after such an assignment the next read of instance throws.
 */
package com.valdevik.app.core

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * The server address; the system property "app.baseUrl" or an assignment points it elsewhere.
     */
    var baseUrl: String = System.getProperty("app.baseUrl") ?: "https://www.courseware.example/mobile/"
    /**
     * The last build, checked against baseUrl by its url string on every read of instance.
     */
    private var built: Retrofit? = null

    /**
     * Built again whenever baseUrl has changed since the last call.
     */
    val instance: Retrofit
        get() = built?.takeIf { it.baseUrl().toString() == baseUrl }
            ?: Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build().also { built = it }
}
