package app.cricket.screens

import com.velviza.model.PointTableModel
import com.google.firebase.database.GenericTypeIndicator

/**
 * Gives Firebase the PointTableModel type for getValue.
 */
class PointTableTypeIndicator : GenericTypeIndicator<PointTableModel>()
