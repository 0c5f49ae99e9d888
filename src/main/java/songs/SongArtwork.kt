package songs

import android.content.ContentUris
import android.net.Uri
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

/** The album-art Uri of the song's album. */
val Song.artwork: Uri
    get() = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
