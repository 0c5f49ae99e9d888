package videos.di;

import app.billing.BillingManager;
import app.koin.KoinAware;
import app.prefs.AppPreferences;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.koin.DIComponent$special$$inlined$inject$default$1;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.koin.DIComponent$special$$inlined$inject$default$2;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.koin.DIComponent$special$$inlined$inject$default$3;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.koin.DIComponent$special$$inlined$inject$default$4;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import y9.c_2;

/**
 * Each provider uses LazyThreadSafetyMode.SYNCHRONIZED, so if several threads ask at once its
 * initializer still runs only once.
 */
public final class VideosDependencies implements KoinAware {
    public final c_2 settingsProvider = kotlin.a_2.d(LazyThreadSafetyMode.SYNCHRONIZED,
            new DIComponent$special$$inlined$inject$default$1(this));
    public final c_2 playerProvider = kotlin.a_2.d(LazyThreadSafetyMode.SYNCHRONIZED,
            new DIComponent$special$$inlined$inject$default$2(this));
    public final c_2 videosViewModel = kotlin.a_2.d(LazyThreadSafetyMode.SYNCHRONIZED,
            new DIComponent$special$$inlined$inject$default$3(this));

    public final c_2 repositoryProvider = kotlin.a_2.d(LazyThreadSafetyMode.SYNCHRONIZED,
            new DIComponent$special$$inlined$inject$default$4(this));

    public final AppPreferences getSettings() {
        // A wrong type in the injection setup fails here with ClassCastException on first use, not
        // when the object is built.
        return (AppPreferences) this.settingsProvider.getValue();
    }

    public final VideosViewModel getVideosViewModel() {
        return (VideosViewModel) this.videosViewModel.getValue();
    }

    /**
     * Returns the BillingManager held by repositoryProvider, whatever the method name says.
     */
    public final BillingManager getRepository() {
        return (BillingManager) this.repositoryProvider.getValue();
    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.c_2.s();
    }
}
