/*
 * Lists one innings' overs in a vertical RecyclerView once the view exists. onViewCreated runs
 * setupContent, which sets spacing, layout and an OverAdapter. The adapter is built from the
 * stored match id, innings name and innings number; the first two are joined into a key prefix.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.OverAdapter
import app.res.ViewIds
import falcon.cricketlive.line.score.R
import app.decoration.SpacingItemDecoration

/**
 * Shows the overs of one innings. The arguments are fixed at construction and kept in the
 * fragment's arguments, so a fragment restored by the pager gets them back.
 */
class HistoryChildFragment() : Fragment() {
    constructor(matchId: String, selectedInnings: String, inningsNumber: Int) : this() {
        arguments = Bundle().apply {
            putString("matchId", matchId)
            putString("selectedInnings", selectedInnings)
            putInt("inningsNumber", inningsNumber)
        }
    }

    /**
     * Read from the arguments on each access; requireArguments throws for an instance made without
     * arguments, and a missing string throws at the !!.
     */
    private val matchId: String get() = requireArguments().getString("matchId")!!
    private val selectedInnings: String get() = requireArguments().getString("selectedInnings")!!
    /**
     * getInt returns 0 when the key is absent.
     */
    private val inningsNumber: Int get() = requireArguments().getInt("inningsNumber")

    private fun setupContent() {
        setupRecycler()
    }

    private fun setupRecycler() {
        // _8sdp spacing between over rows; each onViewCreated gets a fresh view, so it gets one
        // decoration.
        requireView().findViewById<RecyclerView>(ViewIds.rcHistoryOvers)
            .addItemDecoration(
                SpacingItemDecoration(
                    requireActivity(),
                    resources.getDimension(R.dimen._8sdp).toInt(), 1, false
                )
            )

        requireView().findViewById<RecyclerView>(ViewIds.rcHistoryOvers)
            .layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )

        // The prefix joins id and innings with underscores and ends in one: matchId m1 with
        // innings a gives m1_a_.
        requireView().findViewById<RecyclerView>(ViewIds.rcHistoryOvers).adapter = OverAdapter(
            requireActivity(), inningsNumber, "${matchId}_${selectedInnings}_"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history_child, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent()
    }

}
