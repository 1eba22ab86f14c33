/*
 * Orders news items by date, oldest first; null items throw.
 */
package app.cricket.screens

import com.velviza.model.NewsModel

class NewsDateComparator : Comparator<NewsModel> {
    override fun compare(p0: NewsModel?, p1: NewsModel?): Int = compareValues(p0!!.date, p1!!.date)
}
