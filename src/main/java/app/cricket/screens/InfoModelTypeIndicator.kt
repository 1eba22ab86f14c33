/*
 * Lets database snapshots be read as InfoModel through its generic type.
 */
package app.cricket.screens

import com.velviza.model.InfoModel
import com.google.firebase.database.GenericTypeIndicator

class InfoModelTypeIndicator : GenericTypeIndicator<InfoModel>()
