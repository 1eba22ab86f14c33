/*
 * Player record read from Firebase Realtime Database, adding playing-eleven and keeper flags;
 * every field is nullable.
 */
package com.velviza.model

import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Firebase's mapper
 * needs, and unknown keys are skipped.
 */
@IgnoreExtraProperties
data class PlayerModel(
    val bat_style: String? = "",
    val bowl_style: String? ="",
    val captain: Boolean? =false,
    val fname: String?="",
    val image: String?="",
    val player_id: String?="",
    val role: Role?=null,
    val sname: String?="",
    val is_playing_xi: Boolean? =false,
    val is_keeper : Boolean? =false,
    val wcaption: Boolean? =false
) : Serializable
