/*
 * Type token that lets Firebase snapshots deserialize into NewsDetailModel.
 */
package com.velviza.Activity

import com.velviza.model.NewsDetailModel
import com.google.firebase.database.GenericTypeIndicator

class NewsDetailTypeToken : GenericTypeIndicator<NewsDetailModel>()
