package app.cricket.screens

import com.velviza.model.MatchDetailModel
import java.util.Comparator

/**
 * Ascending by priority(); compareValues puts a null priority first.
 */
class MatchPriorityComparator : Comparator<MatchDetailModel> {
    override fun compare(o1: MatchDetailModel, o2: MatchDetailModel): Int {
        return compareValues(o1.priority(), o2.priority())
    }
}
