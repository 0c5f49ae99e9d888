/*
 * Binds the settings screen. inflate inflates fragment_settings, and bind finds ten views under
 * the ScrollView root (nine text views and the premium container), then builds the binding. The
 * lookups sit in one labeled block, and any miss breaks out of it to a single throw that reports
 * the id held at that moment.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartanex.musicplayer.musicapps.music.R;

/**
 * Holds the settings views typed for direct use; every field is non-null when the binding comes
 * from bind.
 */
public final class FragmentSettingsBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;
  public final TextView btnEqualizer;
  public final TextView btnFeedback;
  public final TextView btnLanguage;
  public final TextView btnMoreApps;
  public final TextView btnPremium;
  public final TextView btnPrivacyPolicy;
  public final TextView btnRateUs;
  public final TextView btnSleepTimer;
  public final LinearLayout premiumLayout;
  public final TextView tvCurrentVersion;

  /**
   * Public and does no null checks of its own, unlike bind, so a caller building one directly may
   * pass nulls.
   */
  public FragmentSettingsBinding(final ScrollView root,
      final TextView btnEqualizer,
      final TextView btnFeedback,
      final TextView btnLanguage,
      final TextView btnMoreApps,
      final TextView btnPremium,
      final TextView btnPrivacyPolicy,
      final TextView btnRateUs,
      final TextView btnSleepTimer,
      final LinearLayout premiumLayout,
      final TextView tvCurrentVersion) {
    this.rootView = root;
    this.btnEqualizer = btnEqualizer;
    this.btnFeedback = btnFeedback;
    this.btnLanguage = btnLanguage;
    this.btnMoreApps = btnMoreApps;
    this.btnPremium = btnPremium;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateUs = btnRateUs;
    this.btnSleepTimer = btnSleepTimer;
    this.premiumLayout = premiumLayout;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  /**
   * Only the three-argument inflate exists here. attachToParent adds the root to parent after
   * inflation, so parent must then be non-null.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; the first missing one aborts with NullPointerException naming its id. */
  public static FragmentSettingsBinding bind(View root) {
    int id;
    // The return inside this labeled block is reached only when all ten lookups succeed, and every
    // break lands on the throw below.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.btn_equalizer;
      // findChildViewById searches the children of root, not root itself, and returns null when
      // nothing matches.
      final TextView btnEqualizer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_equalizer);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      final TextView btnFeedback = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_feedback);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_language;
      final TextView btnLanguage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_language);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_more_apps;
      final TextView btnMoreApps = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_more_apps);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      final TextView btnPremium = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_premium);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      final TextView btnPrivacyPolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_privacy_policy);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      final TextView btnRateUs = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_rate_us);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_sleep_timer;
      final TextView btnSleepTimer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_sleep_timer);
      if (btnSleepTimer == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      final LinearLayout premiumLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.premium_layout);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      final TextView tvCurrentVersion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_current_version);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; otherwise it throws
      // ClassCastException.
      return new FragmentSettingsBinding((ScrollView) root, btnEqualizer, btnFeedback, btnLanguage, btnMoreApps, btnPremium, btnPrivacyPolicy, btnRateUs, btnSleepTimer, premiumLayout, tvCurrentVersion);
    }
    // getResourceName turns the int id into its full resource name, in the form
    // <package>:id/btn_rate_us, for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
