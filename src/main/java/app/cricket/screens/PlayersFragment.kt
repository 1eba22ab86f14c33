/*
 * Shows the given players in two lists, one for those with is_playing_xi set and one for the rest.
 * Each list sits in its own section, which is hidden when it has no players.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.PlayerAdapter
import app.res.ViewIds
import com.velviza.model.PlayerModel
import falcon.cricketlive.line.score.R

/**
 * Splits the given players into a playing-XI section and a substitutes section. The players are
 * kept in the fragment's arguments, so a fragment restored by the pager gets them back.
 */
class PlayersFragment() : Fragment() {
    /**
     * Stores the list as a Serializable under "playerDetailList". The framework re-creates the
     * fragment with the no-argument constructor and the saved arguments.
     */
    constructor(playerDetailList: ArrayList<PlayerModel>) : this() {
        arguments = Bundle().apply { putSerializable("playerDetailList", playerDetailList) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * without arguments.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val playerDetailList: ArrayList<PlayerModel>
        get() = requireArguments().getSerializable("playerDetailList") as ArrayList<PlayerModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_playing_x_i, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupPlayerLists()
    }


    private fun setupPlayerLists() {
        // A player whose is_playing_xi is null throws here. With 15 players of which 11 are
        // flagged, this list gets 11 and the substitutes list below gets 4.
        val playingXIList = playerDetailList.filter { it.is_playing_xi!! }
        if (playingXIList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(ViewIds.rootXI).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.rcPlayingXI).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = PlayerAdapter(requireActivity(), playingXIList)
            }
        } else {
            // Hides the whole section rather than showing an empty list.
            requireView().findViewById<LinearLayout>(ViewIds.rootXI).visibility = View.GONE
        }

        // The complementary filter, so each player appears in exactly one of the two lists.
        val substitutesList = playerDetailList.filter { !it.is_playing_xi!! }
        if (substitutesList.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(ViewIds.rootOnBanch).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.rcOnBanch).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = PlayerAdapter(requireActivity(), substitutesList)
            }
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.rootOnBanch).visibility = View.GONE
        }
    }

}
