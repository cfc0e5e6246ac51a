/*
 * Declares an empty class with no fields, parameters or members.
 */
package com.valdevik.app.bean

class ExamRecord
