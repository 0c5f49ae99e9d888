/*
 * Supplies the videos screen's dependencies from the global Koin container, resolving each type on
 * first access. Every provider is a synchronized lazy, so concurrent first calls resolve the type
 * once and later calls return the cached instance. Koin must already be started before any getter
 * runs, because getKoin reads the global context.
 */
package videos.di;

import app.billing.BillingManager;
import app.koin.KoinAware;
import app.prefs.AppPreferences;

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.GlobalContext;
import settings.SettingsHolder;

public final class VideosDependencies implements KoinAware {
    public final Lazy settingsProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> inject(AppPreferences.class));
    public final Lazy playerProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> inject(SettingsHolder.class));
    public final Lazy videosViewModelProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> inject(VideosViewModel.class));

    public final Lazy repositoryProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> inject(BillingManager.class));

    /** Resolves the one instance Koin holds for the type. */
    private Object inject(Class<?> type) {
        // Resolves by Kotlin class, with no qualifier and no parameters.
        return getKoin().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    public final AppPreferences getSettings() {
        return (AppPreferences) this.settingsProvider.getValue();
    }

    /** Same as getSettings(). */
    public final AppPreferences settings() {
        // Both accessors read the same lazy, so they return the same instance.
        return getSettings();
    }

    public final VideosViewModel getVideosViewModel() {
        return (VideosViewModel) this.videosViewModelProvider.getValue();
    }

    public final BillingManager getRepository() {
        return (BillingManager) this.repositoryProvider.getValue();
    }

    @Override
    public final Koin getKoin() {
        // Throws if no global Koin instance has been started.
        return GlobalContext.INSTANCE.get();
    }
}
