/*
 * Gathers stateless Android helpers: a fragment liveness check, a transparent edge-to-edge status
 * bar, a short team-code builder, and boolean flags kept in the "messages" preferences file.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment

object AppUtils {

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60000
    private const val HOUR_MILLIS = 3600000
    private const val DAY_MILLIS = 86400000

    fun isFragmentActive(fragment : Fragment) : Boolean
    {
        // True only while the fragment is attached to its host and is neither detached nor being
        // removed.
        return fragment.isAdded && !fragment.isDetached && !fragment.isRemoving
    }

    fun makeStatusBarTransparent(mActivity: Activity) {
        val window = mActivity.window
        // Translucent status must be cleared and system-bar drawing enabled, or the transparent
        // statusBarColor below has no effect; the layout flag lets content extend under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Builds a short code from a team name: the initials of a multi-word name,
     * otherwise its first three letters; a trailing " women" becomes a "W" suffix.
     */
    fun abbreviateCountry(favorite: String): String? {
        return try {
            // Special case, since initials would give "SA"; this return leaves the function
            // directly.
            if (favorite.trim().equals("South Africa", true)) {
                return "RSA"
            }
            val womenSuffix = if (favorite.trim().endsWith(" women", true)) {
                "W"
            } else {
                ""
            }
            // Removes every " women" anywhere in the name, case-insensitively; e.g. "Ivory Coast
            // women" becomes "Ivory Coast", giving "IC" plus "W" = "ICW".
            val name = favorite.trim().replace(" women", "", true)
            val words = Regex(" ").split(name, 0)
            .toTypedArray<String>()
            var code = ""
            if(words.size > 1)
            {
                var i = 0
                val length = words.size
                while (i != length) {
                    val word = words[i]
                    // Splitting on single spaces leaves empty words where spaces repeat, and these
                    // are skipped.
                    if(word.trim().isNotEmpty())
                    {
                        code = code.plus(word[0])
                    }
                    i++
                }
            }
            else
            {
                code = words[0].trim()
                // Names shorter than three letters are kept whole, so "India" gives "IND" but "Fi"
                // gives "FI".
                if(code.length >= 3)
                {
                    code = words[0].substring(0,3)
                }
            }
            (code.uppercase()) + womenSuffix
        } catch (e: Exception) {
            // Any exception returns the input unchanged.
            favorite
        }
    }

    @JvmStatic
    fun getMessageFlag(context: Context?, key: String?): Boolean? {
        // Stays false when the context is null or the key is absent, so the nullable result is
        // never null.
        var flag = false
        context?.let { ctx ->
            val messages = ctx.getSharedPreferences("messages", Context.MODE_PRIVATE)
            if (messages.contains(key)) {
                flag = messages.getBoolean(key, false)
            }
        }
        return flag
    }

    @JvmStatic
    fun setMessageFlag(context: Context?, key: String?, flag: Boolean) {
        context?.let { ctx ->
            val editor = ctx.getSharedPreferences("messages", Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, flag)
            editor.apply()
        }
    }
}
