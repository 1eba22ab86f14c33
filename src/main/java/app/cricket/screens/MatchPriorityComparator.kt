/*
 * Orders match details by ascending priority; the series screen sorts live matches with it.
 */
package app.cricket.screens

import com.velviza.model.MatchDetailModel
import java.util.Comparator

class MatchPriorityComparator : Comparator<MatchDetailModel> {
    override fun compare(o1: MatchDetailModel, o2: MatchDetailModel): Int {
        return compareValues(o1.priority(), o2.priority())
    }
}
