package app.cricket.screens

import com.velviza.model.MatchDetailModel
import com.google.firebase.database.GenericTypeIndicator

/**
 * Gives Firebase the MatchDetailModel type for getValue.
 */
class MatchDetailTypeIndicator : GenericTypeIndicator<MatchDetailModel>()
