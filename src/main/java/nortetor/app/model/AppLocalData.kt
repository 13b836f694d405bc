/*
 * Stores app data in one private SharedPreferences file through a single shared instance.
 * initialize must run before any other use: the first call creates the instance, the preferences
 * and one shared editor, and later calls ignore their context and return that same instance. put,
 * get and clearAll all work on those shared objects.
 */
package nortetor.app.model

import android.content.Context
import android.content.SharedPreferences
import nortetor.app.common.Constants

/**
 * Singleton class for storing appdata in local storage
 */
class AppLocalData private constructor() {

    companion object {

        private val prefName: String = "AppLocalData"

        lateinit var mInstance: AppLocalData
        lateinit var mSharedPref: SharedPreferences
        lateinit var mSharedPrefEditor: SharedPreferences.Editor

        fun getPrefFileName(): String {
            return prefName
        }

        fun initialize(context: Context): AppLocalData {
            if (!this::mInstance.isInitialized) {
                mInstance = AppLocalData()
                mSharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                mSharedPrefEditor = mSharedPref.edit()
            }
            return mInstance
        }
    }

    /**
     * Removes every key in the file; apply writes the cleared state in the background.
     */
    fun clearAll() {
        mSharedPrefEditor.clear()
        mSharedPrefEditor.apply()
    }

    /**
     * Save the data in localpreferences shared file
     */
   fun put(key: String, value: Any, saveType: Int) {
       // Only these five types are accepted; any other value, a Double for instance, throws before
       // anything is applied or committed.
       if (value is String) {
           mSharedPrefEditor.putString(key, value)
       } else if (value is Int) {
           mSharedPrefEditor.putInt(key, value)
       } else if (value is Boolean) {
           mSharedPrefEditor.putBoolean(key, value)
       } else if (value is Long) {
           mSharedPrefEditor.putLong(key, value.toLong())
       } else if (value is Float) {
           mSharedPrefEditor.putFloat(key, value.toFloat())
       } else {

           throw RuntimeException("Attempting to save non-primitive preference")


       }

       // Only the applyStoreType save type writes in the background with apply; every other value
       // blocks on commit.
       if(saveType == Constants.applyStoreType){
          mSharedPrefEditor.apply()
       }else {
           mSharedPrefEditor.commit()
       }
   }

    /**
     * Retrieve the data from localpreferences shared file
     */
    fun get(key: String, defValue: Any): Any? {
        // Returns the value in the type it was saved as, not the type of defValue: get(key, 0) on
        // a key saved as the String "7" yields "7". defValue comes back only when the key is
        // absent.
        if (mSharedPref.all.containsKey(key))
            return mSharedPref.all.get(key)
        else {
            return defValue
        }
    }


}
