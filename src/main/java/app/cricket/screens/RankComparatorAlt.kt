/*
 * Same ascending rank() order as RankComparator; RankingFragment uses it for formats other than
 * ODI.
 */
package app.cricket.screens

import com.velviza.model.RankingModel

class RankComparatorAlt : Comparator<RankingModel> {
    override fun compare(p0: RankingModel, p1: RankingModel): Int {
        return compareValues(p0.rank(), p1.rank())
    }
}
