package com.gartanex.musicplayer.musicapps.music.audios.db

import androidx.room.Room
import app.billing.BillingManager
import app.prefs.AppPreferences
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.AlbumRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.ArtistRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.FavoritesRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.PlaylistRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.RoomRepository
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album.AlbumDetailsViewModel
import data.AppRepository
import data.MediaRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import repository.SongRepository
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import settings.SettingsHolder

/** The app's Koin modules, in the order of [AppModules.modules]; started once by MainApplication. */
val databaseModule: List<Module> get() = AppModules.modules as List<Module>

/** Preferences holders and the billing repository. */
val mainModule = module {
    single { AppPreferences(androidContext()) }
    single { SettingsHolder(androidContext()) }
    single { BillingManager(androidContext()) }
}

/** Song and media repositories. */
val dataModule = module {
    single { SongRepository(androidContext()) }
    single { AlbumRepository(get()) }
    single { ArtistRepository(get(), get()) }
    single { RoomRepository(get()) }
    single { PlaylistRepository(androidContext(), get()) }
    single { FavoritesRepository(get(), get()) }
    single<MediaRepository> { AppRepository(androidContext(), get(), get(), get(), get(), get(), get()) }
}

/** Android Auto browsing (no declarations in this app). */
val autoModule = module {
}

/** One VideosViewModel for the whole app: the player reads the lists the video screens loaded. */
val viewModules = module {
    single { VideosViewModel() }
}

/** The playlist database. */
val roomModule = module {
    single { Room.databaseBuilder(androidContext(), Database::class.java, "playlist.db").build() }
    single { get<Database>().songDao() }
    single { get<Database>().playCountDao() }
}

/** Library (= playlist) and details view models; the details ones take their ids as parameters. */
val viewModelsModules = module {
    viewModel { PlaylistViewModel(get()) }
    viewModel { (albumId: Long) -> AlbumDetailsViewModel(albumId, lazy { get<AlbumRepository>() }) }
    viewModel { (artistName: String?, artistId: Long?) -> com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.ArtistDetailsViewModel(get(), artistId, artistName) }
    viewModel { (playlist: PlaylistWithSongs) -> details.PlaylistDetailsViewModel(playlist, get()) }
}

val utilsModules = module {
}

val managerModule = module {
}
