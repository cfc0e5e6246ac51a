/*
 * Aggregates course and exam records and times, grade details, string times and a LearnResultBean;
 * two lists reuse TopSubject.
 */
package com.valdevik.app.bean

data class LearningProBean(
    val courseRecord: CourseRecord,
    val courseTime: CourseTime,
    val examRecord: ExamRecord,
    val examTime: ExamTime,
    val gradeDetail: List<GradeDetail>,
    val time: List<String>,
    val studyResult: StudyResult,
    val topProgress: List<TopSubject>,
    val learnResult: LearnResultBean,
    val courseTimeAllocation: List<TopSubject>
)
