/*
 * Holds one process-wide database handle and three ad configurations in companion-object fields,
 * read and replaced through plain getters and setters with no locking or checks, so the last
 * setter call wins. The main and backup ads stay null until set, while the default ads start as a
 * new AdsModel and accept only non-null replacements.
 */
package app.ads

import com.velviza.model.AdsModel
import com.google.firebase.database.FirebaseDatabase

class AdsHolder {
    companion object {
        private var database: FirebaseDatabase? = null
        private var ads: AdsModel? = null
        private var backupAds: AdsModel? = null
        private var defaultAds: AdsModel = AdsModel()

        fun getDatabase(): FirebaseDatabase? {
            return database
        }

        fun getAds(): AdsModel? {
            return ads
        }

        fun getBackupAds(): AdsModel? {
            return backupAds
        }

        fun getDefaultAds(): AdsModel {
            return defaultAds
        }

        fun setDatabase(database: FirebaseDatabase?) {
            AdsHolder.database = database
        }

        fun setAds(ads: AdsModel?) {
            AdsHolder.ads = ads
        }

        fun setBackupAds(backupAds: AdsModel?) {
            AdsHolder.backupAds = backupAds
        }

        fun setDefaultAds(defaultAds: AdsModel) {
            AdsHolder.defaultAds = defaultAds
        }
    }
}
