/*
 * Declares the home screen's Retrofit calls. Each one POSTs to a path under RetrofitClient's base
 * url and returns a Deferred of the CommonData envelope, which launchNet awaits. Calls marked
 * FormUrlEncoded send their parameters as form fields, and the others send no fields. The banner
 * call and the year-options call both return a ConfigBean.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.ConfigBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.HomeCourseBean
import com.valdevik.app.bean.HomeTeacherBean
import com.valdevik.app.bean.HomeThemeBean
import com.valdevik.app.core.network.CommonData
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Instances come from RetrofitClient.instance, for example through createHomeApi. The paper page
 * list sends limit as the string 20 unless the caller passes another value.
 */
interface HomeApi {
    //首页轮播与专题
    @POST("api/index/banner.action")
    fun getBannerAsync(): Deferred<CommonData<ConfigBean>>

    //自测年份选项 (show)
    @POST("api/exam/courseTime.action")
    fun getCourseTimeAsync(): Deferred<CommonData<ConfigBean>>

    @FormUrlEncoded
    @POST("api/index/theme.action")
    fun getHomeThemeDataAsync(@Field("limit") limit: Int): Deferred<CommonData<HomeThemeBean>>

    @POST("api/index/teacher.action")
    fun homeTeacherAsync(): Deferred<CommonData<HomeTeacherBean>>

    @POST("api/index/course.action")
    fun homeCourseAsync(): Deferred<CommonData<HomeCourseBean>>

    //试卷列表
    @FormUrlEncoded
    @POST("api/exam/examPageList.action")
    fun getExamPageListAsync(
        @Field("page") pageNo: Int, @Field("typeCode") typeCode: String,
        @Field("examStyle") examStyle: String, @Field("startYear") startYear: String,
        @Field("endYear") endYear: String, @Field("limit") limit: String = "20"
    ): Deferred<CommonData<List<ExamListBean>>>
}
