/*
 * Creates Retrofit services from the client current at call time; each call makes a new service
 * that keeps that client's base url.
 */
package com.valdevik.app.main.fragment

import com.valdevik.app.api.HomeApi
import com.valdevik.app.api.LearningProgressApi
import com.valdevik.app.core.RetrofitClient

object ApiFactory {
    inline fun <reified T> apiFactory(): T = RetrofitClient.instance.create(T::class.java)
}

fun createHomeApi(): HomeApi = ApiFactory.apiFactory()

fun createLearningProgressApi(): LearningProgressApi = ApiFactory.apiFactory()
