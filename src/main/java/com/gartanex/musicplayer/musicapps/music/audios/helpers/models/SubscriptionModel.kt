/*
 * Mutable holder for one subscription option's price text, flags and integer trial period.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

data class SubscriptionModel(
    var subscriptionPlan: String,
    var price: String ,
    var offer: Boolean ,
    var popular: Boolean,
    var selected: Boolean,
    var freeTrial: Boolean,
    var freeTrialPeriod: Int
)
