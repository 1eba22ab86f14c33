/*
 * Checks country-name abbreviations from AppUtils.abbreviateCountry, including a women's side and
 * a name written with a doubled space.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun abbreviateCountryRules() {
        assertEquals("NZ", AppUtils.abbreviateCountry("New Zealand"))
        assertEquals("IND", AppUtils.abbreviateCountry("India"))
        assertEquals("RSA", AppUtils.abbreviateCountry("South Africa"))
        assertEquals("INDW", AppUtils.abbreviateCountry("India women"))
        // Even with a doubled space between the words, the result is two letters, with no extra
        // one.
        assertEquals("WI", AppUtils.abbreviateCountry("West  Indies"))
    }
}
