/*
 * Orders series by ascending priority; after sorting, the first series is the one whose matches
 * load first.
 */
package app.cricket.screens

import com.velviza.model.SeriesModel
import java.util.Comparator

class SeriesPriorityComparator : Comparator<SeriesModel> {
    override fun compare(seriesListm1: SeriesModel, seriesListm2: SeriesModel): Int {
        return compareValues(seriesListm1.priority(), seriesListm2.priority())
    }
}
