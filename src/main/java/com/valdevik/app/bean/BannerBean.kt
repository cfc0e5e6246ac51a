/*
 * Holds one banner or topic entry's title, content URLs and skip flags, all as strings.
 */
package com.valdevik.app.bean

class BannerBean(
    val banner_content_url: String,
    val banner_title: String,
    val banner_url: String,
    val is_skip: String,
    val skip_type: String,
    val line_url: String,
    val link_url: String,
    val topic_name: String,
    val type: String
)
