/*
 * Holds pending crash logs as one JSON array string in app-private SharedPreferences: saveLogs
 * overwrites it, and drainLogs parses it and then empties it. Both methods lock on the shared
 * instance from getInstance, which is built once with double-checked locking and returns null if
 * construction throws.
 */
package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

class CrashLogCache private constructor(context: Context) {
    private var prefs: SharedPreferences? = context.getSharedPreferences(
        "PAYU_CRASHLYTICS_APP_PREF",
        Context.MODE_PRIVATE
    )
    private var editor: SharedPreferences.Editor? = prefs?.edit()

    private fun writeRaw(serialized: String?): Boolean? {
        editor?.putString("KEY_PAYU_LOGS", serialized)
        return editor?.commit()
    }

    fun drainLogs(): JSONArray? {
        synchronized(this) {
            var logArray = JSONArray()
            val logJSON: String? = try {
                prefs?.getString(
                    "KEY_PAYU_LOGS",
                    ""
                )
            } catch (e: Exception) {
                // A failed read, such as a non-string value under the key, wipes the whole
                // preference file and is treated as empty.
                prefs?.edit()?.clear()?.apply()
                ""
            }

            if (logJSON != null && logJSON.isNotEmpty()) {
                try {
                    logArray = JSONArray(logJSON)
                } catch (e: Exception) {
                    // Unparseable content returns null before the clear below, so it stays stored.
                    return null
                }
            }

            //clear cache
            writeRaw("")
            // Empty or missing content yields an empty array.
            return logArray
        }
    }

    fun saveLogs(values: JSONArray) {
        synchronized(this) {
            val serialized = values.toString()
            writeRaw(serialized)
        }
    }

    companion object {
        @Volatile
        private var instance: CrashLogCache? = null

        fun getInstance(context: Context): CrashLogCache? {
            try {
                return instance ?: synchronized(this) {
                    instance ?: CrashLogCache(context).also {
                        instance = it
                    }
                }
            } catch (e: Exception) {
            }
            return null
        }
    }
}
