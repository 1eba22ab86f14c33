/*
 * Series record for Firebase mapping, with priority stored as text and parsed on demand.
 */
package com.velviza.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class SeriesModel(
    var name: String? = "",
    var key: String? = "",
    var priority: String? = "",
    var cricliveline_pro_simg: String? = ""
) {
    /**
     * Empty priority yields 1000 and "5" yields 5; a null priority throws.
     */
    fun priority():Int {
        if(priority!!.isEmpty()) return 1000
        return priority!!.toInt()
    }

}
