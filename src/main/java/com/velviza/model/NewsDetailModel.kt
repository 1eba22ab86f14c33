/*
 * Pairs a news item's id with its long description; unknown Firebase properties are ignored.
 */
package com.velviza.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class NewsDetailModel(
    var id: String? = null,
var news_long_des: String? = null)
