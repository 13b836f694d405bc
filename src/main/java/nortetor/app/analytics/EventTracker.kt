/*
 * Sends events to Firebase Analytics. logEvent puts category, action, label and a fixed value of 0
 * into a Bundle and logs it under the cleaned category as the event name. logScreenView logs the
 * standard "screen_view" event, using the screen name as both the name and the class.
 */
package nortetor.app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class EventTracker {

    companion object {

        @JvmStatic
        fun logEvent(context: Context, category: String, action: String, label: String) {

            FirebaseAnalytics.getInstance(context)

            //Remove every character from blank space to . (covers blank space, - and .)
            val strippedCategory = category.replace("[ -.]".toRegex(), "")

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            val bundle = Bundle()
            bundle.putString("category", strippedCategory)
            bundle.putString("action", action)
            bundle.putString("label", label)
            bundle.putInt("value", 0)

            // The event name is the cleaned category, not a fixed name, so each category appears
            // in Firebase as its own event.
            firebaseAnalytics.logEvent(strippedCategory, bundle)
        }

        @JvmStatic
        fun logScreenView(context: Context, screenName: String) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", screenName)
            firebaseAnalytics.logEvent("screen_view", bundle)
        }

    }

}
