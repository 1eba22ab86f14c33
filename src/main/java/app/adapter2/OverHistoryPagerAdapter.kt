/*
 * Builds one over-history page for each entry in mHistoryOverList, all for the same match.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.cricket.screens.HistoryChildFragment

class OverHistoryPagerAdapter(
    fm: FragmentManager,
    private val mHistoryOverList: ArrayList<Int>,
    private val matchId: String
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return mHistoryOverList.size // Returning total number of tabs
    }

    override fun getItem(position: Int): Fragment {
        // Positions are zero-based and innings one-based, so position 0 gives innings "1" with the
        // first list value as innPos.
        val inningsNo = (position + 1).toString()
        val innPos = mHistoryOverList[position]
        return HistoryChildFragment(matchId, inningsNo, innPos)
    }
}
