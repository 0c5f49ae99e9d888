package services

/** What a song list does when a row is tapped: play the list from that row. */
interface MusicServiceCallback {
    fun playSongAt(position: Int)
}
