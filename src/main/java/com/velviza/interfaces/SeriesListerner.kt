/*
 * One callback carrying a series id string and its list position.
 */
package com.velviza.interfaces

/**
 * Told which series the user picked in the series strip.
 */
interface SeriesListerner {
    fun getSeriesId(sericeId: String, position: Int)
}
