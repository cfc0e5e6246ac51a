/*
 * Groups two banner lists with two plain string lists.
 */
package com.valdevik.app.bean

class ConfigBean(val data: MutableList<BannerBean>, val home_topic: MutableList<BannerBean>, val list: MutableList<String>, val show: MutableList<String>)
