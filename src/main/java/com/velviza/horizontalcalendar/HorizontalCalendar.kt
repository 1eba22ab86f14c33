/*
 * Shows a range of days as a horizontal RecyclerView, one cell per day. Each cell's date is start
 * plus its position, and the selection is only the position held in selected, compared on every
 * bind. A tap runs selectDate, which rebinds the old and new cells and then tells the listener;
 * scroll events and long clicks go straight to the listener, which may be absent.
 */
package com.velviza.horizontalcalendar

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.CalendarSelectionListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A horizontal strip of the days from the range's start to its end, in the HorizontalCalendarView
 * the Builder names. Today is selected and scrolled into view at first; a tap selects a day and
 * reports it to the listener.
 */
class HorizontalCalendar private constructor(
    private val view: HorizontalCalendarView,
    private val start: Calendar,
    private val count: Int,
    private val datesOnScreen: Int,
    private val topFormat: String
) {
    private var listener: CalendarSelectionListener? = null
    /**
     * Today's offset from start; outside the range it is negative or at least count, and then no
     * cell shows as selected until a tap.
     */
    private var selected = daysBetween(start, Calendar.getInstance())

    init {
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = DateAdapter()
        // Only the scroll target is clamped: a range starting tomorrow gives selected -1 and
        // scrolls to the first cell.
        view.scrollToPosition(selected.coerceIn(0, count - 1))
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener?.onCalendarScroll(view, dx, dy)
            }
        })
    }

    fun setCalendarListener(listener: CalendarSelectionListener) {
        this.listener = listener
    }

    /** The day at a position of the strip, as a new Calendar at its midnight. */
    private fun getDateAt(position: Int): Calendar = (start.clone() as Calendar).apply { add(Calendar.DATE, position) }

    /** Selects a day as a tap does. */
    private fun selectDate(position: Int) {
        // The old position is saved before selected changes, and both cells are rebound so the
        // previous one loses its highlight.
        val old = selected
        selected = position
        view.adapter!!.notifyItemChanged(old)
        view.adapter!!.notifyItemChanged(position)
        listener?.onDateSelected(getDateAt(position), position)
    }

    private inner class DateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // A 1080-pixel list with 5 dates per screen gives 216-pixel cells; before the list
                // has a width, cells wrap their content.
                val width = if (parent.width > 0) parent.width / datesOnScreen else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                repeat(3) { addView(TextView(parent.context).apply { gravity = Gravity.CENTER }) }
            }
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as LinearLayout
            val day = getDateAt(position).time
            // The three texts fill the three views top to bottom: the top format, the two-digit
            // day and the short weekday, in the default locale.
            val texts = listOf(topFormat, "dd", "EEE").map { SimpleDateFormat(it, Locale.getDefault()).format(day) }
            texts.forEachIndexed { i, text ->
                (cell.getChildAt(i) as TextView).apply {
                    this.text = text
                    setTextColor(if (position == selected) Color.WHITE else Color.DKGRAY)
                }
            }
            // Both branches set a colour because recycled cells keep the previous day's look.
            cell.setBackgroundColor(if (position == selected) Color.rgb(255, 140, 0) else Color.TRANSPARENT)
            // adapterPosition is read when the click happens, so a recycled holder reports the day
            // it shows now.
            cell.setOnClickListener { selectDate(holder.adapterPosition) }
            // Without a listener the long click returns false and is not consumed.
            cell.setOnLongClickListener { listener?.onDateLongClicked(getDateAt(holder.adapterPosition), holder.adapterPosition) ?: false }
        }

        override fun getItemCount() = count
    }

    class Builder(private val activity: Activity, private val viewId: Int) {
        private var start: Calendar = Calendar.getInstance()
        private var end: Calendar = Calendar.getInstance()
        private var datesOnScreen = 5
        private var topFormat = "MMM"

        fun range(start: Calendar, end: Calendar): Builder {
            this.start = start
            this.end = end
            return this
        }

        fun datesNumberOnScreen(count: Int): Builder {
            datesOnScreen = count
            return this
        }

        fun configure() = ConfigBuilder(this)

        fun build(): HorizontalCalendar {
            val first = midnight(start)
            // The count includes both ends: a start on Monday and an end on Friday of the same
            // week give 4 + 1 = 5 days.
            return HorizontalCalendar(activity.findViewById(viewId), first, daysBetween(first, end) + 1, datesOnScreen, topFormat)
        }

        inner class ConfigBuilder(private val builder: Builder) {
            fun formatTopText(format: String): ConfigBuilder {
                topFormat = format
                return this
            }

            fun end() = builder
        }
    }

    /**
     * daysBetween adds half a day before dividing, so a 23-hour day still counts as one: 23 + 12 =
     * 35 hours, which divides by 24 to 1.
     */
    private companion object {
        /** Whole days from one day to another, counted between their midnights (a DST hour aside). */
        fun daysBetween(from: Calendar, to: Calendar): Int =
            ((midnight(to).timeInMillis - midnight(from).timeInMillis + 12 * 3600000L) / 86400000L).toInt()

        fun midnight(day: Calendar): Calendar = (day.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
