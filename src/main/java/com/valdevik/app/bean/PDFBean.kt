/*
 * URLs and display names for a PDF and a PPT, all strings.
 */
package com.valdevik.app.bean

class PDFBean(val cpdf_url: String, val cwppt_url: String, val pdf_name: String, val ppt_name: String)
