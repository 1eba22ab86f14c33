/*
 * Supplies the two pages of a tabbed pager: position 0 builds an ObtalixFragment titled OBTALIX,
 * and every other position builds a SessionFragment titled SESSION.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.cricket.fragments.ObtalixFragment
import app.cricket.fragments.SessionFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the page that is not on screen below the resumed
 * state.
 */
class MatchTabsAdapter(fm: FragmentManager)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            ObtalixFragment()
        } else {
            SessionFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) "OBTALIX" // fragment 1 title
        else "SESSION"
    }
}
