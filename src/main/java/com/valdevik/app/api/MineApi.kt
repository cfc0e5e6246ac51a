/*
 * Declares paper calls: a paged list of paper categories filtered by an integer type, and the
 * user's own papers filtered by a string type. The second sends account from UserConfig by
 * default. Both send limit as the form string 20 unless given.
 */
package com.valdevik.app.api

import com.valdevik.app.bean.ExamListBean
import com.valdevik.app.bean.ZtjsBean
import com.valdevik.app.config.UserConfig
import com.valdevik.app.core.network.CommonData
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * ExamListFragment calls myPaperAsync with its type argument and BaseListFragment's current page.
 */
interface MineApi {
    //试卷分类
    @FormUrlEncoded
    @POST("api/exam/examType.action")
    fun getMyOrderListAsync(
        @Field("page") pageNo: Int, @Field("limit") limit: String = "20",
        @Field("type") type: Int
    ): Deferred<CommonData<List<ZtjsBean.Data>>>

    //我的试卷, type "0" 未答完 / "1" 已答完
    @FormUrlEncoded
    @POST("api/exam/myPaper.action")
    fun myPaperAsync(
        @Field("type") type: String, @Field("page") pageNo: Int,
        @Field("account") account: String = UserConfig.getAccount(), @Field("limit") limit: String = "20"
    ): Deferred<CommonData<MutableList<ExamListBean>>>
}
