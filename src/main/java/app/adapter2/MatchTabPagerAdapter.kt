/*
 * Provides the four tabs of the match list screen (all, live, upcoming and finished), with a title
 * and a fragment for each position. FragmentPagerAdapter keeps created fragments in the manager,
 * so each tab's fragment is built once and then reused.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.cricket.screens.FinishedFragment
import app.cricket.screens.LiveMatchesFragment
import app.cricket.screens.MatchListFragment
import app.cricket.screens.UpcomingFragment

class MatchTabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return 4
    }

    override fun getPageTitle(position: Int): CharSequence {
        var title = "ALL"
        // Any position beyond 3 keeps the "ALL" title, matching getItem's fallback.
        when (position) {
            0 -> title = "ALL"
            1 -> title = "LIVE"
            2 -> title = "UPCOMING"
            3 -> title = "FINISHED"
        }
        return title
    }

    override fun getItem(position: Int): Fragment {
        var fragment : Fragment
        when (position) {
            0 -> fragment = MatchListFragment()
            1 -> fragment = LiveMatchesFragment()
            2 -> fragment = UpcomingFragment()
            3 -> fragment = FinishedFragment()
            else -> fragment = MatchListFragment()
        }
        return fragment
    }
}
