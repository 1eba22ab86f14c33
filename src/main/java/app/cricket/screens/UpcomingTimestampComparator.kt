/*
 * Orders match details by ascending timestamp; the series screen sorts upcoming matches with it.
 */
package app.cricket.screens

import com.velviza.model.MatchDetailModel
import java.util.Comparator

class UpcomingTimestampComparator : Comparator<MatchDetailModel> {
    override fun compare(o1: MatchDetailModel, o2: MatchDetailModel): Int {
        return compareValues(o1.timestamp(), o2.timestamp())
    }
}
