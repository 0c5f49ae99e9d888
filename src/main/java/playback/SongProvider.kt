package playback

import music.remote.MusicPlayerRemote

/** Song lookups of the main screen: the song repository held by [MusicPlayerRemote]. */
object SongProvider {
    @JvmStatic
    fun repository() = MusicPlayerRemote.songRepository
}
