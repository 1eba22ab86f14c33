/*
 * Lets Firebase snapshots deserialize child values into match detail models.
 */
package app.cricket.screens

import com.velviza.model.MatchDetailModel
import com.google.firebase.database.GenericTypeIndicator

class MatchDetailTypeIndicator : GenericTypeIndicator<MatchDetailModel>()
