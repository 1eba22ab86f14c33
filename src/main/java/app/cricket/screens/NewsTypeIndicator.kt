/*
 * Lets Firebase deserialize a snapshot into NewsModel by its generic type.
 */
package app.cricket.screens

import com.velviza.model.NewsModel
import com.google.firebase.database.GenericTypeIndicator

internal class NewsTypeIndicator : GenericTypeIndicator<NewsModel>()
