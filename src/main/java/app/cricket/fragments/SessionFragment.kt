/*
 * Lists the session books stored in the local database and rebuilds the adapter from a fresh query
 * each time the fragment resumes; the RecyclerView is made in code, not inflated.
 */
package app.cricket.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SessionSaveMatchesAdapter
import app.obtalix.db.ObtaLixDbHelper

/**
 * The SESSION page of the saved matches: every saved session book, read again each time the page
 * shows.
 */
class SessionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(requireContext()) }

    /**
     * The names are copied into a new ArrayList, so the adapter holds its own list rather than the
     * one the helper returned.
     */
    override fun onResume() {
        super.onResume()
        (requireView() as RecyclerView).adapter =
            SessionSaveMatchesAdapter(requireContext(), ArrayList(ObtaLixDbHelper(requireContext()).sessionMatchNames))
    }
}
