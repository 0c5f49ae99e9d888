package presenters

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel

/**
 * Receives the plan row the user taps on a premium screen (the plan adapters and item bindings
 * call it).
 */
interface SubscriptionPresenter {
    fun onSubscriptionSelected(subscriptionModel: SubscriptionModel)
}
