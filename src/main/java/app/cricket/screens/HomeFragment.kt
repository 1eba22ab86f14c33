/*
 * Hosts the home tabs: once the view exists, a ViewPager is filled by MatchTabPagerAdapter through
 * the child fragment manager and then linked to a TabLayout.
 */
package app.cricket.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter2.MatchTabPagerAdapter
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import falcon.cricketlive.line.score.R

class HomeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A height of 0 hides the selected-tab underline.
        requireView().findViewById<TabLayout>(ViewIds.tabshome)
            .setSelectedTabIndicatorHeight(0);

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        requireView().findViewById<ViewPager>(ViewIds.viewpagerhome).adapter =
            MatchTabPagerAdapter(childFragmentManager)
        // Linking after the adapter is set lets the TabLayout build its tabs from the adapter's
        // pages.
        requireView().findViewById<TabLayout>(ViewIds.tabshome)
            .setupWithViewPager(requireView().findViewById<ViewPager>(ViewIds.viewpagerhome))
    }
}
