package listeners

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel

/**
 * Receives the row tapped in CountryAdapter.
 */
interface CountryListener {
    fun onCountrySelected(country: CountryModel)
}
