/*
 * Declares an empty class that carries no data at all.
 */
package com.valdevik.app.bean

class HistoryDayBean
