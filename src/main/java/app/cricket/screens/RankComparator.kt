/*
 * Orders rankings by rank() ascending, so the lowest rank comes first.
 */
package app.cricket.screens

import com.velviza.model.RankingModel

class RankComparator : Comparator<RankingModel> {
    override fun compare(p0: RankingModel, p1: RankingModel): Int =
        compareValues(p0.rank(), p1.rank())
}
