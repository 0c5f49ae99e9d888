package state

import androidx.lifecycle.MutableLiveData

/** Set to true when a click on the main screen may show an interstitial (MainActivity.showAdsOnClick). */
object MediaStateHolder {
    @JvmField
    val flag = MutableLiveData<Boolean>()
}
