/*
 * Serves a fixed two-page pager, one PlayersFragment per team, with the team names as tab titles.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.cricket.screens.PlayersFragment
import com.velviza.model.PlayerModel

class PlayerPagerAdapter(
    fm: FragmentManager,
    team1Name: String,
    playerDetailList1: ArrayList<PlayerModel>,
    team2Name: String,
    playerDetailList2: ArrayList<PlayerModel>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var team1Name: String
    private var team1Players: ArrayList<PlayerModel>
    private var team2Players: ArrayList<PlayerModel>
    private var team2Name: String

    init {
        this.team1Name = team1Name
        this.team1Players = playerDetailList1
        this.team2Name = team2Name
        this.team2Players = playerDetailList2
    }

    override fun getItem(position: Int): Fragment {
        // Only position 0 is team 1; any other position, including 1, gives team 2, in line with
        // getCount returning 2.
        if (position == 0) {
            return PlayersFragment(team1Players)
        } else {
            return PlayersFragment(team2Players)
        }
    }

    /**
     * Titles follow the same 0 / otherwise split as getItem, so each tab's label matches its
     * roster.
     */
    override fun getPageTitle(position: Int): CharSequence {
        if (position == 0) {
            return team1Name
        } else {
            return team2Name
        }
    }

    override fun getCount(): Int {
        return 2
    }

}
