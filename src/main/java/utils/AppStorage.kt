/*
 * Wraps the consent information that the User Messaging Platform returns for the given context,
 * read once when the object is built. instance stays null until something assigns it, so readers
 * must check it.
 */
package utils

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Holds the app's one consent state; MainActivity creates the shared instance. */
class AppStorage(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        var instance: AppStorage? = null
    }
}
