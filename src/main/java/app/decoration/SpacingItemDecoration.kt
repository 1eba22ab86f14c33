/*
 * Adds gaps between list items by setting offsets on each child's rect from its adapter position.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing px between the items of a list laid out in orientation (0 horizontal, 1 vertical,
 * as LinearLayoutManager), and before the first and after the last item too when includeEdge.
 */
class SpacingItemDecoration(
    context: Context,
    private val spacing: Int,
    private val orientation: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * With spacing 8 and three items, the offsets (before/after) are 0/0, 8/0 and 8/0 without
     * includeEdge, and 8/0, 8/0 and 8/8 with it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps the rect it came with.
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        val before = if (position == 0 && !includeEdge) 0 else spacing
        val after = if (last && includeEdge) spacing else 0
        if (orientation == 0) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
