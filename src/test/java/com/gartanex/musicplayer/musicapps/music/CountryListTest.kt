package com.gartanex.musicplayer.musicapps.music

import app.plans.CountryList
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The first-run language list: 29 languages, exactly one selected, English when the saved code matches none. */
class CountryListTest {
    private fun selected(code: String) = CountryList().buildCountryList(code).filterIsInstance<CountryModel>().filter { it.selected }

    @Test
    fun theSavedLanguageIsTheOnlySelectedOne() {
        assertEquals(29, CountryList().buildCountryList("fr").size)
        assertEquals(listOf("fr"), selected("fr").map { it.id })
    }

    @Test
    fun anUnknownCodeSelectsEnglish() {
        // Indonesian is stored as "in", so "id" matches nothing
        assertEquals(listOf("en"), selected("id").map { it.id })
        assertEquals(listOf("en"), selected("").map { it.id })
    }
}
