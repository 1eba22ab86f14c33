package com.velviza.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * A "session" entry of one match (match_id): the market odds of each side (t1n, t2n and t3n for the
 * draw, with their two rates), the favourite side favTn with its rates m1/m2, and the session
 * runs market session_1/session_2 up to the over `over`.
 */
@IgnoreExtraProperties
data class SessionModel(
    var match_id: String? = "",
    var hide_session: String? = "",
    var t1n: String? = "",
    var t1m1: String? = "",
    var t1m2: String? = "",
    var t2n: String? = "",
    var t2m1: String? = "",
    var t2m2: String? = "",
    var t3n: String? = "",
    var t3m1: String? = "",
    var t3m2: String? = "",
    var m1: String? = "",
    var m2: String? = "",
    var favTn: String = "",
    var session_1: String? = "",
    var session_2: String = "0",
    var over: String = ""
)
