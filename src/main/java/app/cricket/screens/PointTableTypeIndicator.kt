/*
 * Lets Firebase snapshots deserialize child values into points table models.
 */
package app.cricket.screens

import com.velviza.model.PointTableModel
import com.google.firebase.database.GenericTypeIndicator

class PointTableTypeIndicator : GenericTypeIndicator<PointTableModel>()
