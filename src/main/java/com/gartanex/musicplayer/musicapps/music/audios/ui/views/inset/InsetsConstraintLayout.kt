package com.gartanex.musicplayer.musicapps.music.audios.ui.views.inset

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.common.AppPrefs

/**
 * A [ConstraintLayout] that, like [InsetsRecyclerView], pads its bottom by the navigation bar
 * inset for edge-to-edge display (not in full-screen mode).
 */
class InsetsConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        if (!isInEditMode && !AppPrefs.isFullScreen()) {
            val initialBottom = paddingBottom
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                view.updatePadding(bottom = initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }
    }
}
