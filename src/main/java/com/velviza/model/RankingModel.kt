/*
 * Holds one ranking entry as nullable text, all fields defaulting to empty except rank, which
 * defaults to "0"; it is Serializable.
 */
package com.velviza.model

import java.io.Serializable

data class RankingModel(
    val id: String? = "",
    val match_sub_type: String? = "",
    val match_type: String? = "",
    val player: String? = "",
    val player_id: String? = "",
    val player_img: String? = "",
    val point: String? = "",
    val rank: String? = "0",
    val rating: String? = "",
    val team_name: String? = "",
    val team_sname: String? = ""
) : Serializable {
    /**
     * Parses rank as an Int: "3" gives 3, while null or "" gives 0.
     */
    fun rank(): Int {
        if (rank.isNullOrEmpty()) return 0
        return rank.toInt()
    }
}
