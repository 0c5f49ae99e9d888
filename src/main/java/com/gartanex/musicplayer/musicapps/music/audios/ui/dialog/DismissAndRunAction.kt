/*
 * Closes the premium equalizer dialog, then invokes its controller callback if one is set.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

internal class DismissAndRunAction(private val dialog: PremiumEqualizerDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        dialog.controller?.invoke()
    }
}
