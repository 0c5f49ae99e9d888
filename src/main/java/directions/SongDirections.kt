package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

/** Opens the song details screen with the song under the argument key "song". */
data class SongDirections(val song: Song) : NavDirections {
    override val actionId: Int
        get() = R.id.fragmentSongDetails

    override val arguments: Bundle
        get() = bundleOf("song" to song)
}
