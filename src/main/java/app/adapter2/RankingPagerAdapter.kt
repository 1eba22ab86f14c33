/*
 * Supplies three ranking tabs, ODI, Test and T20, to a pager through FragmentStatePagerAdapter.
 * Each tab is a RankingFragment built with the same ranking type and list, plus its own format
 * string.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.cricket.screens.RankingFragment
import com.velviza.model.RankingModel

class RankingPagerAdapter(
        fm: FragmentManager,
        private var rankingType: String,
        private var rankingList: ArrayList<RankingModel>
) : FragmentStatePagerAdapter(fm) {

    private var odiType = "ODI"
    private var testType = "Test"
    private var t20Type = "T20"

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> odiType
            // The title is the literal "TEST", while the fragment at this position gets testType
            // "Test", so the tab label and the format string differ in case.
            1 -> "TEST"
            else -> t20Type
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> RankingFragment(rankingType, odiType, rankingList)
            1 -> RankingFragment(rankingType, testType, rankingList)
            else -> RankingFragment(rankingType, t20Type, rankingList)
        }
    }
}
