/*
 * Holds four nullable role flags, each false by default; Serializable.
 */
package com.velviza.model

import java.io.Serializable

data class Role(
    val batsman: Boolean? = false,
    val bowler: Boolean? = false,
    val allrounder: Boolean? = false,
    val keeper: Boolean? = false
) : Serializable
