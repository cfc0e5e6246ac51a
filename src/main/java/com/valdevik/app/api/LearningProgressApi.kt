/*
 * Declares the study-progress calls. By default these POST the signed-in user's account and token
 * as form fields, read from UserConfig each time a call is made without them, so after sign-out
 * they go out empty. Both record calls need page and type given explicitly, and limit defaults to
 * the string 20.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.LearningProBean
import com.valdevik.app.bean.LearningProgressBean
import com.valdevik.app.config.UserConfig
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.network.CommonData
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LearningProgressApi {
    companion object {
        /**
         * A service made here keeps the base url that was current when it was created, so call
         * create again after RetrofitClient.baseUrl changes.
         */
        fun create(): LearningProgressApi = RetrofitClient.instance.create(LearningProgressApi::class.java)
    }

    //学习进度
    @FormUrlEncoded
    @POST("api/study/learnProgress.action")
    fun learnProgress(
        @Field("account") account: String = UserConfig.getAccount(),
        @Field("token") token: String = UserConfig.getToken()
    ): Deferred<CommonData<LearningProBean>>

    //学习记录, type "course" or "exam"
    @FormUrlEncoded
    @POST("api/study/learningRecord.action")
    fun learningProgress(
        @Field("account") account: String = UserConfig.getAccount(),
        @Field("token") token: String = UserConfig.getToken(),
        @Field("limit") limit: String = "20",
        @Field("type") type: String, @Field("page") page: Int
    ): Deferred<CommonData<LearningProgressBean>>

    //the same call as learningProgress
    @FormUrlEncoded
    @POST("api/study/learningRecord.action")
    fun getLearningProgressAsync(
        @Field("account") account: String = UserConfig.getAccount(),
        @Field("token") token: String = UserConfig.getToken(),
        @Field("limit") limit: String = "20",
        @Field("type") type: String, @Field("page") page: Int
    ): Deferred<CommonData<LearningProgressBean>>
}
