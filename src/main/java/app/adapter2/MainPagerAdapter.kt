/*
 * Supplies the six fragments of a match screen pager by position, creating a new fragment each
 * time the pager asks for one. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
 * resumed, and the state adapter may destroy off-screen pages while keeping their saved state.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.cricket.screens.BallByBallFragment
import app.cricket.screens.LiveLineFragment
import app.cricket.screens.MatchInfoFragment
import app.cricket.screens.PointTableFragment
import app.cricket.screens.ScoreboardFragment
import app.cricket.screens.SquadFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        // Positions outside 0 to 5 fall back to a live line page.
        when (position) {
            0 -> fragment = LiveLineFragment()
            1 -> fragment = ScoreboardFragment()
            2 -> fragment = MatchInfoFragment()
            3 -> fragment = BallByBallFragment()
            4 -> fragment = SquadFragment()
            5 -> fragment = PointTableFragment()
            else -> return LiveLineFragment()
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var title: String? = ""
        return title
    }

    override fun getCount(): Int {
        return 6
    }
}
