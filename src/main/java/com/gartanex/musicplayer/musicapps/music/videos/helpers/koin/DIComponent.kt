package com.gartanex.musicplayer.musicapps.music.videos.helpers.koin

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel

import injection.MainService

import injection.MainRepository

import extras.ExtraComponent

import providers.Provider

import org.koin.core.component.KoinComponent

import org.koin.core.component.inject

/**
 * Each inject() resolves lazily on first read, so Koin must be started before any property is
 * used.
 */
class DIComponent : KoinComponent {

    val service: MainService by inject()
    val repository: MainRepository by inject()
    val videosViewModel: VideosViewModel by inject()
    private val extra: ExtraComponent by inject()
    val provider: Provider by inject()
}
