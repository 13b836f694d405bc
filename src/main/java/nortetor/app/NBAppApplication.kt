/*
 * Process-wide holder: onCreate initializes Firebase, and the two fields carry the capture target
 * set by Constants.launchImageSource until the camera's result arrives, each new capture
 * overwriting them.
 */
package nortetor.app

import android.app.Application
import android.net.Uri
import com.google.firebase.FirebaseApp
import java.io.File

/** The manifest's application: holds the camera shot between a capture request and its result. */
class NBAppApplication : Application() {
    var deepLinkUri: Uri? = null
    var cacheFile: File? = null

    override fun onCreate() {
        super.onCreate()
        // The init provider does this when it runs first; a host that starts no providers needs it here.
        FirebaseApp.initializeApp(this)
    }
}
