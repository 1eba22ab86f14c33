/*
 * Holds one player's details; captain, wcaption and role must always be passed, while text fields
 * default to empty.
 */
package com.velviza.model

data class PlayerInfoModel(
    val bat_style: String="",
    val bowl_style: String="",
    val captain: Boolean,
    val fname: String="",
    val image: String="",
    val player_id: String="",
    val role: Role,
    val sname: String="",
    val wcaption: Boolean)
