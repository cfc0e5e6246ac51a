/*
 * Wraps a course, subject or exam entry with an item type so one multi-type list adapter can
 * render all three.
 */
package com.valdevik.app.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdevik.app.bean.ExamSubjectListBean.Exam
import com.valdevik.app.bean.ExamSubjectListBean.Subject

class ClassicListBean(
    override val itemType: Int,
    var courseListBean: CourseBean? = null, var subjectListBean: Subject? = null,
    var examListBean: Exam? = null

) : MultiItemEntity
