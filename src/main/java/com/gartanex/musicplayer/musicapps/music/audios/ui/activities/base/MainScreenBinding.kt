package com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.ViewStub
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.gartanex.musicplayer.musicapps.music.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Views of the main screen layout (R.layout.activity_main): the navigation host, the bottom
 * navigation, the top bar and the player sheet ([container]) that holds the mini player and the
 * now-playing screen.
 */
class MainScreenBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val topBar: FrameLayout,
    @JvmField val bottomNav: BottomNavigationView,
    @JvmField val container: FrameLayout,
    @JvmField val panelStub: ViewStub
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainScreenBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false) as CoordinatorLayout
            return MainScreenBinding(
                root,
                root.findViewById(R.id.topBar),
                root.findViewById(R.id.bottomNav),
                root.findViewById(R.id.container),
                root.findViewById(R.id.panelStub)
            )
        }
    }
}

/** The two player stubs inside the inflated player sheet: the now-playing screen and the mini player. */
class PlayerStubs(@JvmField val firstStub: View?, @JvmField val secondStub: View?)
