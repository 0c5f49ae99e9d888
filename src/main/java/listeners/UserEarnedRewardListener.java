package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import app.equalizer.EqualizerFragmentHolder;
import app.ui.adapters.PresetAdapter;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.PresetModel;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import music.remote.MusicPlayerRemote;

/**
 * Reward callback of a shown rewarded ad (built like ads.FullScreenAdCallback: a kind, the ad's owner
 * and a target). kind 20: the equalizer's rewarded ad (owner ads.RewardedAds, target EqualizerFragmentHolder);
 * the reward unlocks the locked presets for this run of the app (MusicPlayerRemote.effectsReady, the flag the
 * equalizer's lock rule reads), and the preset rows drop their badge.
 */
public final class UserEarnedRewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public UserEarnedRewardListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.d("AdsInformation", "admob Rewarded onUserEarnedReward");
        MusicPlayerRemote.effectsReady = true;
        PresetAdapter adapter = ((EqualizerFragmentHolder) target).fragment.presetAdapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.items.size(); i++) {
                PresetModel model = (PresetModel) adapter.items.get(i);
                adapter.items.set(i, new PresetModel(model.getName(), false));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
