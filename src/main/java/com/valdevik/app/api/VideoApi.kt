/*
 * Declares the Retrofit endpoints for course progress, course catalogs, lecturers, PDFs, collect
 * and like actions, live-class lists, textbooks and history-today data. Every method sends a POST,
 * mostly form-encoded, and returns a Deferred that completes with a CommonData envelope around
 * that endpoint's bean or list, so a coroutine must await it before reading the payload. Several
 * account and token fields default to UserConfig, and Kotlin evaluates those defaults on each
 * call, so the value stored at that moment is the one sent. Paged lists take a page number plus a
 * limit that defaults to the string "20".
 */
package com.valdevik.app.api

import com.valdevik.app.bean.CollectionBean
import com.valdevik.app.bean.CourseBean
import com.valdevik.app.bean.CourseCatalogBean
import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.HistoryDayBean
import com.valdevik.app.bean.LearningLibraryBean
import com.valdevik.app.bean.PDFBean
import com.valdevik.app.bean.TeacherBean
import com.valdevik.app.bean.TestInformationBean
import com.valdevik.app.bean.VideoPlayBean
import com.valdevik.app.bean.ZxkVideoBean
import com.valdevik.app.config.UserConfig
import com.valdevik.app.core.network.CommonData
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoApi {
    //课程进度
    @FormUrlEncoded
    @POST("api/VideoDetail/CoursProgress.action")
    fun courseProgressAsync(
        @Field("type") type: String,
        @Field("page") pageNo: Int,
        @Field("limit") limit: String = "20"
    ): Deferred<CommonData<MutableList<CourseBean>>>

    //开始学习
    @FormUrlEncoded
    @POST("api/LecturerRc/videoPlay.action")
    fun startPlayAsync(
        @Field("account") account: String = UserConfig.getAccount(), @Field("course_id") courseId: String
    ): Deferred<CommonData<VideoPlayBean>>


    /**
     * 课程精讲
     * limit 默认20 条
     */
    //课程目录列表

    @FormUrlEncoded
    @POST("api/LecturerRc/getCourses")
    fun courseCatalogAsync(
        @Field("course_id") course_id: String, @Field("page") pageNo: Int,
        @Field("limit") limit: String = "20"
    ): Deferred<CommonData<MutableList<CourseCatalogBean>>>

    //获取讲师信息
    @FormUrlEncoded
    @POST("api/LecturerRc/getLecturerDetail")
    fun teacherInfoAsync(@Field("course_id") courseId: String): Deferred<CommonData<MutableList<TeacherBean>>>

    //获取教学资源PDF
    @FormUrlEncoded
    @POST("api/LecturerRc/getTeachingResources")
    fun pdfAsync(@Field("course_id") courseId: String): Deferred<CommonData<MutableList<PDFBean>>>

    //获取考试资料PDF
    @FormUrlEncoded
    @POST("api/LecturerRc/getRelevantPapers")
    fun relevantPapersAsync(
        @Field("course_id") courseId: String, @Field("page") pageNo: Int,
        @Field("limit") limit: String = "20"
    ): Deferred<CommonData<MutableList<ExamListBean>>>

    //获取更多相关课程
    @FormUrlEncoded
    @POST("LecturerRc/getMoreCourses")
    fun relevantCourseAsync(
        @Field("page") pageNo: Int, @Field("limit") limit: String,
        @Field("course_id") courseId: String
    ): Deferred<CommonData<MutableList<CourseBean>>>


    //课程收藏
    @FormUrlEncoded
    @POST("api/LecturerRc/CourseCollect")
    fun collectAsync(@Field("course_id") courseId: String): Deferred<CommonData<CollectionBean>>
    //取消课程收藏
    @FormUrlEncoded
    @POST("coursecollect/deleteCCollect.action")
    fun deleteCCollectAsync(
        @Field("token") token: String, @Field("account") account: String,
        @Field("CourseId") courseId: String
    ): Deferred<CommonData<String>>
    //课程点赞
    @FormUrlEncoded
    @POST("/module/studyclass_like.action")
    fun likeAsync(
        @Field("account") account: String = UserConfig.getAccount(), @Field("course_id") course_id: String
    ): Deferred<CommonData<CollectionBean>>

    //精讲播放记录
    @FormUrlEncoded
    @POST("/api/LecturerRc/replay.action")
    fun replayAsync(
        @Field("time") time: Long, @Field("course_id") video_code: String
    ): Deferred<CommonData<String>>



    //获取考试信息
    @FormUrlEncoded
    @POST("VideoDetail/ExamNews")
    fun testInformationAsync(
        @Field("token") token: String = UserConfig.getToken(), @Field("account") account: String = UserConfig.getAccount(),
        @Field("courseId") courseId: String
    ): Deferred<CommonData<TestInformationBean>>


    //直播课首页轮播
    @POST("api/every/indexevery.action")
    fun every(
    ): Deferred<CommonData<CourseBean>>
    /**
     * 直播课列表
     * limit 默认20 条
     */
    @FormUrlEncoded
    @POST("api/every/getEveryList.action")
    fun getEveryListAsync(
        @Field("page") pageNo: Int,
        @Field("limit") limit: String = "20"
    ): Deferred<CommonData<MutableList<CourseBean>>>


    /**
     * Sends only xl_course_id and, unlike the paged list calls here, has no page or limit field;
     * the result is a single ZxkVideoBean rather than a list.
     */
    @FormUrlEncoded
    @POST("api/module/studyclass_list.action")
    fun studyClassListAsync(
        @Field("xl_course_id") xl_course_id: String
    ): Deferred<CommonData<ZxkVideoBean>>

    /**
     * With the defaults, a call asks for page 1 with a limit of 1, so it requests a single entry
     * unless the caller passes other values. Here page, time and limit are Int, where other
     * methods use String or Long. Form encoding sends their decimal text, so a limit of 20 and
     * "20" produce the same field. The account is read from UserConfig at call time when omitted.
     */
    @FormUrlEncoded
    @POST("api/module/studyclass_video.action")
    fun studyVideos(
        @Field("account") account: String = UserConfig.getAccount(),
        @Field("page") page: Int = 1,
        @Field("time") time: Int,
        @Field("course_id") course_id: String,
        @Field("limit") limit: Int = 1
    ): Deferred<CommonData<ZxkVideoBean>>


    //课程精讲教材列表
    @FormUrlEncoded
    @POST("api/texbook/getTexBookList.action")
    fun getTextbookListAsync(
        @Field("account") account: String = UserConfig.getAccount(),
        @Field("page") pageNo: Int,
        @Field("limit") limit: String = "20"
    ): Deferred<CommonData<MutableList<LearningLibraryBean>>>

    //其他详情
    @FormUrlEncoded
    @POST("api/texbook/getTexBookTypeDetail.action")
    fun getTexBookDetailAsync(
        @Field("textbookcode") textbookcode: String
    ): Deferred<CommonData<LearningLibraryBean>>


    /**
     * 延续教育--历史今日
     * limit 默认20 条
     */

    //历史今日
    @FormUrlEncoded
    @POST("module/history_today.action")
    fun historyTodayAsync(
        @Field("account") account: String = UserConfig.getAccount(), @Field("page") pageNo: Int, @Field("month") month: String,
        @Field("day") day: String, @Field("limit") limit: String = "20"
    ): Deferred<CommonData<HistoryDayBean>>

    //历史今日视频播放
    @FormUrlEncoded
    @POST("module/history_today_list.action")
    fun historyTodayPlayAsync(
        @Field("id") id: String
    ): Deferred<CommonData<HistoryDayBean>>

}
