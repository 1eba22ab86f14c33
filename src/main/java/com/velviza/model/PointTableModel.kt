/*
 * One team's standings row read from Firebase Realtime Database, with every field left untyped.
 */
package com.velviza.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class PointTableModel(
    val lost: Any? = null,
    val name: Any? = null,
    val net_run_rate: Any? = null,
    val no_result: Any? = null,
    val played: Any? = null,
    val points: Any? = null,
    val position_in_table: Any? = null,
    val season_team_key: Any? = null,
    val short_name: Any? = null,
    val team_key: Any? = null,
    val tied: Any? = null,
    val won: Any? = null
)
