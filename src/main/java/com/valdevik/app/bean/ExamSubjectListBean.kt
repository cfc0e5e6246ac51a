/*
 * An empty outer class with two empty nested classes, Exam and Subject.
 */
package com.valdevik.app.bean

class ExamSubjectListBean {
    class Exam

    class Subject
}
