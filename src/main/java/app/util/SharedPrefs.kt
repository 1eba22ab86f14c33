/*
 * Reads and writes typed values in one private preferences file named "flacon" through static
 * helpers. Every call fetches the preferences again and stores them, and for writes a new editor,
 * in the shared lateinit companion fields. Those fields therefore hold whatever the latest call
 * left, and reading them before any call throws. Writes go through apply, which persists
 * asynchronously.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

class SharedPrefs {

    companion object {
        lateinit var sharedPreferences: SharedPreferences
        lateinit var editor: SharedPreferences.Editor
        fun putString(context: Context, Key: String, Value: String) {
            sharedPreferences = context.getSharedPreferences("flacon", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putString(Key, Value);
            editor.apply();
        }

        fun getString(context: Context, Key: String): String {
            sharedPreferences = context.getSharedPreferences("flacon", Context.MODE_PRIVATE);
            // An absent key yields an empty string.
            return sharedPreferences.getString(Key, "")!!;
        }

        fun getString(context: Context, Key : String, defaultValue : String) : String?
        {
            sharedPreferences = context.getSharedPreferences("flacon", Context.MODE_PRIVATE);
            return sharedPreferences.getString(Key, defaultValue);
        }

        fun getInt(context: Context, Key: String) : Int
        {
            sharedPreferences = context.getSharedPreferences("flacon",Context.MODE_PRIVATE);
            // An absent key reads as 0.
            return sharedPreferences.getInt(Key,0);
        }

        fun putInt(context:Context,Key:String, value : Int?)
        {
            sharedPreferences = context.getSharedPreferences("flacon",Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            // A null value fails here with a NullPointerException rather than removing the key.
            editor.putInt(Key, value!!);
            editor.apply();
        }

        fun putBoolean(context : Context,Key :String,value: Boolean?)
        {
            sharedPreferences = context.getSharedPreferences("flacon",Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putBoolean(Key,value!!);
            editor.apply();
        }

        fun getBoolean(context: Context,Key : String) : Boolean
        {
            sharedPreferences = context.getSharedPreferences("flacon",Context.MODE_PRIVATE);
            // Unlike the other getters, an absent key reads as true.
            return sharedPreferences.getBoolean(Key,true);
        }
    }

}
