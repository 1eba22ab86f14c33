/*
 * Robolectric tests of the data-binding setup: every listed layout must inflate to a binding and
 * run its bindings, the generated mapper must refuse a root tagged for another layout and give
 * null for a layout with no binding, and a batsman row must show a Batorder's values.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.velviza.DataBinderMapperImpl
import com.velviza.model.scorecard.Batorder
import falcon.cricketlive.line.score.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the resources and application context these tests inflate against.
 */
@RunWith(RobolectricTestRunner::class)
class BindingMapperTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyMappedLayoutInflatesThroughDataBindingUtil() {
        val layouts = listOf(
            R.layout.fragment_info, R.layout.fragment_liveline, R.layout.fragment_scoreboard, R.layout.item_batsman,
            R.layout.item_bowler, R.layout.item_fallofwicket, R.layout.item_finished, R.layout.item_home,
            R.layout.item_innings, R.layout.item_liveline, R.layout.item_match, R.layout.item_menu, R.layout.item_menu2,
            R.layout.item_news, R.layout.item_over_ball, R.layout.item_over_list, R.layout.item_partnership,
            R.layout.item_player, R.layout.item_ranking, R.layout.item_series, R.layout.item_session_history,
            R.layout.item_upcoming, R.layout.rank_p_w_l_nr_pts_nrr
        )
        for (layout in layouts) {
            // The FrameLayout only supplies layout params; attachToRoot false leaves the root
            // unattached.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            // The layout's resource name is the failure message, so a missing binding names its
            // layout.
            assertNotNull(context.resources.getResourceEntryName(layout), binding)
            // Runs the binding expressions with no variables set, so each layout must cope with
            // null variables.
            binding.executePendingBindings()
        }
    }

    @Test
    fun wrongRootTagIsRefusedAndUnknownLayoutGivesNull() {
        val mapper = DataBinderMapperImpl()
        val view = inflater.inflate(R.layout.item_bowler, null)
        // The mapper compares the root's tag with the requested layout, so an item_bowler view
        // tagged as item_batsman must be refused.
        view.tag = "layout/item_batsman_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.item_bowler) }
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.popup_spiner_item, null), R.layout.popup_spiner_item))
    }

    @Test
    fun batsmanRowIsBoundFromItsModel() {
        val binding = BatsmanItemBinding.inflate(inflater, FrameLayout(context), false)
        binding.batorder = Batorder(sname = "V Kohli", runs = "82", balls = "53", fours = "6", sixes = "4", strike_rate = "154.71", out_desc = "")
        binding.executePendingBindings()
        assertEquals("V Kohli", binding.playerNameText.text.toString())
        assertEquals("82", binding.runsText.text.toString())
        assertEquals("154.71", binding.strikeRateText.text.toString())
        // An empty out_desc must appear as "not out", the text out_str gives for it.
        assertEquals("not out", binding.outText.text.toString())
    }
}
