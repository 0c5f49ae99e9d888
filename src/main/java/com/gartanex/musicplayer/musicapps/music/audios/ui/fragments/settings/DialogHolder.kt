package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.settings

import android.app.Dialog

/**
 * Holds the consent dialog opened from the policy screen's second row; [dialog] stays null until
 * something sets it, and then the row does nothing.
 */
class DialogHolder {
    var dialog: Dialog? = null
}

/** The holder PolicyFragment reads. */
val dialogHolder = DialogHolder()
