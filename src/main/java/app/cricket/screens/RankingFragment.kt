/*
 * Shows one format's rankings. The header reads "Team" or "Player" depending on rankingType, and
 * the rating column appears only for teams. The stored list is filtered by match_type, sorted by
 * rank ascending and handed to RankingAdapter.
 */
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

/**
 * The type, format and list are kept in the fragment's arguments, so a fragment restored after the
 * screen is re-created gets them back.
 */
class RankingFragment() : Fragment() {
    constructor(rankingType: String, matchType: String, rankingList: ArrayList<RankingModel>) : this() {
        arguments = Bundle().apply {
            putString("rankingType", rankingType)
            putString("matchType", matchType)
            putSerializable("rankingList", rankingList)
        }
    }

    /**
     * Both getters throw if the key is missing from the arguments.
     */
    private val rankingType: String get() = requireArguments().getString("rankingType")!!
    private val matchType: String get() = requireArguments().getString("matchType")!!

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val rankingList: ArrayList<RankingModel>
        get() = requireArguments().getSerializable("rankingList") as ArrayList<RankingModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ranking, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matched against LanguageVoicePrefs.TYPE_TEAMS ignoring case; any other type is treated
        // as players.
        if (rankingType.equals(LanguageVoicePrefs.TYPE_TEAMS, ignoreCase = true)) {
            requireView().findViewById<TextView>(ViewIds.header_name).text = "Team"
            requireView().findViewById<TextView>(ViewIds.txt_rating).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.header_name).text = "Player"
            requireView().findViewById<TextView>(ViewIds.txt_rating).visibility = View.GONE
        }


        // matchType itself must be exactly "ODI", while items are matched ignoring case. For
        // "ODI", items labelled "odi" or "One-Day" are kept; for "T20", only items whose
        // match_type equals "T20" in any case are kept.
        val sortedList = if (matchType == "ODI") {
            val list = rankingList.filter {
                // A null match_type throws inside the filter.
                it.match_type!!.equals("ODI", ignoreCase = true) || it.match_type.equals("ONE-DAY", ignoreCase = true)
            }
            list.sortedWith(RankComparator())
        } else {
            val list = rankingList.filter {
                it.match_type!!.equals(matchType, ignoreCase = true)
            }
            // Same rank order as the ODI branch.
            list.sortedWith(RankComparatorAlt())
        }

        showRankings(sortedList)
    }

    /**
     * The adapter also gets rankingType, alongside the filtered, sorted list.
     */
    private fun showRankings(_list: List<RankingModel>) {
        requireView().findViewById<RecyclerView>(ViewIds.rvRanking).apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = RankingAdapter(requireActivity(), _list, rankingType)
        }
    }

}
