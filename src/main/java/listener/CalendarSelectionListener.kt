/*
 * HorizontalCalendar calls these: scroll deltas on each scroll, long clicks whose result decides
 * whether they are consumed, and taps after the selection moves.
 */
package listener

import com.velviza.horizontalcalendar.HorizontalCalendarView
import java.util.Calendar

/**
 * Told what happens on a HorizontalCalendar's date strip.
 */
interface CalendarSelectionListener {
    fun onCalendarScroll(calendarView: HorizontalCalendarView, dx: Int, dy: Int)

    fun onDateLongClicked(date: Calendar?, position: Int): Boolean

    fun onDateSelected(date: Calendar?, position: Int)
}
