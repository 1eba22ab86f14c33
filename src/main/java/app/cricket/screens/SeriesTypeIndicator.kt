/*
 * Lets Firebase snapshots deserialize child values into series models.
 */
package app.cricket.screens

import com.velviza.model.SeriesModel
import com.google.firebase.database.GenericTypeIndicator

class SeriesTypeIndicator : GenericTypeIndicator<SeriesModel>()
