/*
 * Holds three nullable text fields, each defaulting to an empty string.
 */
package com.velviza.model

data class SessionHistoryModel(
    val so:String? = "",
    val sopn:String? = "",
    val spass:String? = ""
)
