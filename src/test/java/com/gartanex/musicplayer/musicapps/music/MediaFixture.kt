package com.gartanex.musicplayer.musicapps.music

import java.io.File
import java.nio.ByteBuffer
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

/**
 * A small media folder, registered as the start registers it (StartApp.registerMedia): five tagged MP3 songs in
 * Music/ by "Aurora Lane" (albums "First Rays", "Long Roads") and "Night Owls" ("City Lights"), and four MP4
 * videos in Clips/ and Trips/, each older, shorter and smaller than the next. The folder stays for the start:
 * mvn test-compile exec:exec@start -Dstart.media=target/media-fixture
 */
object MediaFixture {
    val songs = listOf(
        listOf("Aurora Lane", "First Rays", "Morning Light", "1"), listOf("Aurora Lane", "First Rays", "Dawn Chorus", "2"),
        listOf("Aurora Lane", "Long Roads", "Long Roads", "1"), listOf("Night Owls", "City Lights", "Neon Streets", "1"),
        listOf("Night Owls", "City Lights", "Last Train", "2"))
    val videos = listOf("Clips/beach_day", "Clips/city_walk", "Trips/mountain_hike", "Trips/river_boat")

    /** Writes the folder afresh and registers the media provider's stand-in on it; returns the folder. */
    fun register(dir: File = File("target/media-fixture").absoluteFile): File {
        dir.deleteRecursively()
        // MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono, silent): 417 bytes, 26 ms each
        val frame = ByteArray(417).also { byteArrayOf(-1, -5, -112, -64).copyInto(it) }
        songs.forEachIndexed { i, (artist, album, title, track) ->
            val file = File(dir, "Music/${title.replace(' ', '_').lowercase()}.mp3").apply { parentFile.mkdirs() }
            file.outputStream().use { out -> repeat(115 + 40 * i) { out.write(frame) } }
            val audio = AudioFileIO.read(file)
            audio.tagOrCreateAndSetDefault.apply {
                setField(FieldKey.ARTIST, artist); setField(FieldKey.ALBUM, album); setField(FieldKey.TITLE, title); setField(FieldKey.TRACK, track)
            }
            audio.commit()
        }
        videos.forEachIndexed { i, name ->
            File(dir, "$name.mp4").apply { parentFile.mkdirs(); writeBytes(mp4(5 + 10 * i, 640 * (i % 2 + 1), 360 * (i % 2 + 1), 2000 * (i + 1))) }
                .setLastModified(1_700_000_000_000L + i * 86_400_000L)
        }
        StartApp.registerMedia(dir)
        return dir
    }

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
    }

    /** ftyp; moov with the movie header (mvhd: duration) and a video track's header (tkhd: duration, size); mdat. */
    private fun mp4(seconds: Int, width: Int, height: Int, dataBytes: Int): ByteArray {
        val matrix = ByteBuffer.allocate(36).putInt(0x10000).putInt(16, 0x10000).putInt(32, 0x40000000).array()
        val mvhd = ByteBuffer.allocate(100).putInt(12, 1000).putInt(16, seconds * 1000).putInt(20, 0x10000)
            .putShort(24, 0x100).put(36, matrix).putInt(96, 2).array()
        val tkhd = ByteBuffer.allocate(84).putInt(0, 3).putInt(12, 1).putInt(20, seconds * 1000).put(40, matrix)
            .putInt(76, width shl 16).putInt(80, height shl 16).array()
        return box("ftyp", "isom".toByteArray(), byteArrayOf(0, 0, 2, 0), "isommp41".toByteArray()) +
            box("moov", box("mvhd", mvhd), box("trak", box("tkhd", tkhd))) + box("mdat", ByteArray(dataBytes))
    }
}
