package com.valdevik.app.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType 3 holds teacherBean, 4 themeBean and 5 courseBean.
 */
class HomeBean(
    override val itemType: Int,
    val banners: List<BannerBean>?,
    val themeBean: HomeThemeBean.Data?,
    val teacherBean: HomeTeacherBean?,
    val courseBean: HomeCourseBean.Data?
) : MultiItemEntity
