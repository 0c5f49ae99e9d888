package com.gartanex.musicplayer.musicapps.music.audios.ui.views.inset

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.common.AppPrefs
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * A [RecyclerView] which applies insets for edge-to-edge display.
 * Use it in layouts includes a recycler view which goes to the edge of the screen and has to apply
 * the insets.
 */
class InsetsRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    init {
        // The layout editor preview skips the preference lookup and inset setup.
        if (!this.isInEditMode) {
            // In full-screen mode no inset padding is applied, so the list runs under the system
            // bars.
            if(!AppPrefs.isFullScreen())
            {
                // Applies the insets as padding
                val initialBottom = paddingBottom
                ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                    view.updatePadding(bottom = initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                    insets
                }
            }

        }
    }

}
