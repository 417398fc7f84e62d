/*
 * Subclasses the Google Mobile Ads video lifecycle callbacks without overriding any of them.
 */
package app.listeners

import com.google.android.gms.ads.VideoController

class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks()
