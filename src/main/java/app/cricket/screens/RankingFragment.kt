package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.RankingAdapter
import app.res.ViewIds
import app.util.LanguageVoicePrefs
import com.velviza.model.RankingModel
import falcon.cricketlive.line.score.R

class RankingFragment(
    private val rankingType: String,
    private val matchType: String,
    private val rankingList: ArrayList<RankingModel>
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ranking, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Compared ignoring case. Only team rankings show the rating column.
        if (rankingType.equals(LanguageVoicePrefs.TYPE_TEAMS, ignoreCase = true)) {
            requireView().findViewById<TextView>(ViewIds.header_name).text = "Team"
            requireView().findViewById<TextView>(ViewIds.txt_rating).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.header_name).text = "Player"
            requireView().findViewById<TextView>(ViewIds.txt_rating).visibility = View.GONE
        }


        // matchType must equal "ODI" exactly, case included. Other values are matched against
        // entries ignoring case.
        val sortedList = if (matchType == "ODI") {
            val list = rankingList.filter {
                // Entries labelled either "ODI" or "ONE-DAY" count as ODI. match_type must be
                // non-null, or this throws.
                it.match_type!!.equals("ODI", ignoreCase = true) || it.match_type.equals("ONE-DAY", ignoreCase = true)
            }
            list.sortedWith(RankComparator())
        } else {
            val list = rankingList.filter {
                it.match_type!!.equals(matchType, ignoreCase = true)
            }
            // Gives the same ascending-by-rank order as the ODI branch.
            list.sortedWith(RankComparatorAlt())
        }

        showRankings(sortedList)
    }

    private fun showRankings(_list: List<RankingModel>) {
        requireView().findViewById<RecyclerView>(ViewIds.rvRanking).apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = RankingAdapter(requireActivity(), _list, rankingType)
        }
    }

}
