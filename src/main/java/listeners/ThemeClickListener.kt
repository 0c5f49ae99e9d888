package listeners

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.theme.ThemeFragment
import ui.theme.ThemeAdapter

/**
 * Handler of a theme tile (binding variable `handler`): on a click the tile binding stores the
 * position in ThemeCatalog, resubmits the list to [themesAdapter] and asks [themeCallback] to load
 * that theme's preview.
 */
class ThemeClickListener(
    @JvmField val themesAdapter: ThemeAdapter,
    @JvmField val themeCallback: ThemeFragment
)
