package app.util

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefsAndAppUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun prefsRoundTripWithTheirDefaults() {
        assertEquals("", SharedPrefs.getString(context, "seriesId"))
        assertEquals(0, SharedPrefs.getInt(context, "count"))
        assertTrue(SharedPrefs.getBoolean(context, "live"))

        SharedPrefs.putString(context, "seriesId", "s1")
        SharedPrefs.putInt(context, "count", 7)
        SharedPrefs.putBoolean(context, "live", false)

        assertEquals("s1", SharedPrefs.getString(context, "seriesId"))
        assertEquals(7, SharedPrefs.getInt(context, "count"))
        assertFalse(SharedPrefs.getBoolean(context, "live"))
        assertEquals("s1", context.getSharedPreferences("flacon", Context.MODE_PRIVATE).getString("seriesId", null))
    }

    @Test
    fun abbreviateCountryRules() {
        assertEquals("NZ", AppUtils.abbreviateCountry("New Zealand"))
        assertEquals("IND", AppUtils.abbreviateCountry("India"))
        assertEquals("RSA", AppUtils.abbreviateCountry("South Africa"))
        assertEquals("INDW", AppUtils.abbreviateCountry("India women"))
        assertEquals("WI", AppUtils.abbreviateCountry("West  Indies"))
    }
}
