/*
 * Gives the artist details screen a Koin-created view model whose parameters are null and the
 * artist id from the navigation arguments.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists

import androidx.navigation.fragment.navArgs
import app.artistdetails.ArtistDetailsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AlbumArtistDetailsFragment : AbsArtistDetailsFragment() {
    private val args: ArtistDetailsFragmentArgs by navArgs()
    private val detailsViewModel by viewModel<ArtistDetailsViewModel>(parameters = { parametersOf(null, args.artistId) })
    override fun artistViewModel(): ArtistDetailsViewModel {
        return detailsViewModel
    }
}
