package com.gartanex.musicplayer.musicapps.music.host

import android.app.Application
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import java.util.WeakHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Stand-in for the device's audio effects (Equalizer, BassBoost, Virtualizer) under Robolectric, the host
 * here. Robolectric's own shadow answers no parameter that was never set, so Equalizer.getBandLevel and
 * getRoundedStrength throw, while a device's effect answers them. These keep what the app sets (in
 * ShadowAudioEffect) and answer the rest as the platform's effects do: five bands from -15 to +15 dB with
 * their centre frequencies and the platform's ten presets (a preset sets the bands to its levels; a band
 * not set on this Equalizer reads the one made before it on its audio session, released or not, as a
 * device's effect keeps its settings while a newer one on the session holds it); bass
 * boost and virtualizer with a strength from 0 to 1000. Registered in robolectric.properties.
 */
@Implements(Equalizer::class)
class ShadowEqualizer : ShadowAudioEffect() {
    override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> {
        val p = param.duplicate().order(ByteOrder.nativeOrder())
        val arg = if (p.limit() >= 8) p.getInt(4) else 0
        return Optional.ofNullable(when (p.getInt(0)) {
            Equalizer.PARAM_NUM_BANDS -> shorts(CENTRES_HZ.size)
            Equalizer.PARAM_LEVEL_RANGE -> shorts(-1500, 1500)
            Equalizer.PARAM_BAND_LEVEL -> attachedTo?.let { levelBefore(it, param) } ?: shorts(0)
            Equalizer.PARAM_CENTER_FREQ -> ints(CENTRES_HZ[arg] * 1000)
            Equalizer.PARAM_GET_NUM_OF_PRESETS -> shorts(PRESETS.size)
            Equalizer.PARAM_GET_PRESET_NAME -> ByteBuffer.wrap(PRESETS[arg].first.toByteArray())
            else -> null
        })
    }

    /** [param]'s band level as [before] holds it; read from its shadow, as a released one's settings stay with the session's effect. */
    private fun levelBefore(before: Equalizer, param: ByteBuffer): ByteBuffer {
        val key = ByteArray(param.remaining()).also { param.duplicate().get(it) }
        val level = ByteArray(2)
        Shadow.extract<ShadowEqualizer>(before).native_getParameter(key.size, key, level.size, level)
        return ByteBuffer.wrap(level)
    }

    @RealObject lateinit var equalizer: Equalizer

    /** The equalizer made before on the same audio session: a device keeps one per session, and a new one attaches to it. */
    private var attachedTo: Equalizer? = null

    @Implementation
    protected fun __constructor__(priority: Int, audioSession: Int) {
        attachedTo = sessions.getOrPut(RuntimeEnvironment.getApplication()) { HashMap() }.put(audioSession, equalizer)
        Shadow.invokeConstructor(Equalizer::class.java, equalizer, from(Int::class.java, priority), from(Int::class.java, audioSession))
    }

    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        val status = super.native_setParameter(psize, param, vsize, value)
        if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            val preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0).toInt()
            PRESETS[preset].second.forEachIndexed { band, level ->
                super.native_setParameter(8, ints(Equalizer.PARAM_BAND_LEVEL, band).array(), 2, shorts(level).array())
            }
        }
        return status
    }

    companion object {
        /** The last Equalizer made on each audio session, per test's application. */
        private val sessions = WeakHashMap<Application, HashMap<Int, Equalizer>>()

        val CENTRES_HZ = intArrayOf(60, 230, 910, 3600, 14000)

        /** The platform's presets, levels in millibels per band. */
        val PRESETS = listOf(
            "Normal" to intArrayOf(300, 0, 0, 0, 300), "Classical" to intArrayOf(500, 300, -200, 400, 400),
            "Dance" to intArrayOf(600, 0, 200, 400, 100), "Flat" to intArrayOf(0, 0, 0, 0, 0),
            "Folk" to intArrayOf(300, 0, 0, 200, -100), "Heavy Metal" to intArrayOf(400, 100, 900, 300, 0),
            "Hip Hop" to intArrayOf(500, 300, 0, 100, 300), "Jazz" to intArrayOf(400, 200, -200, 200, 500),
            "Pop" to intArrayOf(-100, 200, 500, 100, -200), "Rock" to intArrayOf(500, 300, -100, 300, 500))
    }
}

/** Bass boost and virtualizer share their parameters: strength supported (0), strength (1), from 0. */
abstract class ShadowStrengthEffect : ShadowAudioEffect() {
    override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> =
        Optional.ofNullable(when (param.duplicate().order(ByteOrder.nativeOrder()).getInt(0)) {
            BassBoost.PARAM_STRENGTH_SUPPORTED -> ints(1)
            BassBoost.PARAM_STRENGTH -> shorts(0)
            else -> null
        })
}

@Implements(BassBoost::class)
class ShadowBassBoost : ShadowStrengthEffect()

@Implements(Virtualizer::class)
class ShadowVirtualizer : ShadowStrengthEffect()

private fun shorts(vararg v: Int): ByteBuffer =
    ByteBuffer.allocate(2 * v.size).order(ByteOrder.nativeOrder()).apply { v.forEach { putShort(it.toShort()) } }.rewind() as ByteBuffer

private fun ints(vararg v: Int): ByteBuffer =
    ByteBuffer.allocate(4 * v.size).order(ByteOrder.nativeOrder()).apply { v.forEach { putInt(it) } }.rewind() as ByteBuffer
