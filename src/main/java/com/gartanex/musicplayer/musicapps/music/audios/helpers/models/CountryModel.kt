package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/**
 * One row of the language list: language code, display name, flag drawable and whether the row
 * is the highlighted one. Built by CountryList.buildCountryList and ThemeCatalog.countries.
 */
data class CountryModel(
    val id: String,
    val name: String,
    val flag: Int?,
    var selected: Boolean
)
