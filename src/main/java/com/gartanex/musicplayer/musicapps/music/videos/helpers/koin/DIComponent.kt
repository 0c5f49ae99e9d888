/*
 * Gives code outside the Koin graph access to the shared preferences, billing, videos view model,
 * context and settings objects from the Koin container.
 */
package com.gartanex.musicplayer.musicapps.music.videos.helpers.koin

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel

import app.prefs.AppPreferences

import app.billing.BillingManager

import android.content.Context

import settings.SettingsHolder

import org.koin.core.component.KoinComponent

import org.koin.core.component.inject

class DIComponent : KoinComponent {

    /**
     * Each property resolves lazily on first read, not when this object is built.
     */
    val service: AppPreferences by inject()
    val repository: BillingManager by inject()
    val videosViewModel: VideosViewModel by inject()
    private val extra: Context by inject()
    val provider: SettingsHolder by inject()
}
