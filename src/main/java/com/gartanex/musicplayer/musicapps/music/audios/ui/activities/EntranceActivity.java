/*
 * Hosts the onboarding screens in one fragment container. Before anything else, the base context
 * is wrapped with the language stored in the app preferences. onCreate applies a splash theme,
 * inflates the layout and runs the entrance setup. It then shows the start screen or the entrance
 * screen depending on a first-time flag. showScreen maps a string key to a fresh fragment that
 * replaces whatever the container holds, and the back button is ignored.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.common.AppPrefs;
import app.common.LocaleContext;
import setup.EntranceSetup;
import app.splash.SplashScreenHelper;
import app.splash.SplashThemeResolver;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceChoiceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceLanguageFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartPromoFragment;

import java.util.Locale;

public final class EntranceActivity extends AppCompatActivity {
   /**
    * Unknown keys do nothing; a null key makes the string switch throw NullPointerException, which
    * the catch below swallows, as it does an IllegalStateException from committing after the state
    * is saved.
    */
   public final void showScreen(String screen) {
      try {
         switch (screen) {
            case "entrance_choice_screen": {
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               // replace removes the current fragment in the container and nothing is added to the
               // back stack, so only one entrance screen is shown at a time.
               transaction.replace(R.id.fragment_container, new EntranceChoiceFragment());
               transaction.commit();
               break;
            }
            case "entrance_start_screen": {
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.replace(R.id.fragment_container, new EntranceStartFragment());
               transaction.commit();
               break;
            }
            case "entrance_screen": {
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.replace(R.id.fragment_container, new EntranceFragment());
               transaction.commit();
               break;
            }
            case "entrance_promo_screen": {
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.replace(R.id.fragment_container, new EntrancePromoFragment());
               transaction.commit();
               break;
            }
            case "entrance_language_screen": {
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.replace(R.id.fragment_container, new EntranceLanguageFragment());
               transaction.commit();
               break;
            }
            case "entrance_start_promo_screen": {
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.replace(R.id.fragment_container, new EntranceStartPromoFragment());
               transaction.commit();
               break;
            }
            default:
               break;
         }
      } catch (Exception e) {
      }
   }

   @Override
   public final void attachBaseContext(Context context) {
      // The stored language name is read as a language tag; this must happen in attachBaseContext
      // because resources resolve through the base context, before onCreate inflates any views.
      Locale locale = Locale.forLanguageTag(AppPrefs.getLanguageName());
      super.attachBaseContext(LocaleContext.wrapper.wrap(context, locale));
   }

   /**
    * An empty body consumes the back press, so the back button cannot leave the onboarding flow.
    */
   @Override
   public final void onBackPressed() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      (Build.VERSION.SDK_INT >= 31 ? new SplashScreenHelper(this) : new SplashThemeResolver(this)).applyTheme();
      // The layout is set only after the splash theme was applied, using SplashScreenHelper from
      // API 31 and SplashThemeResolver below that.
      DataBindingUtil.setContentView(this, R.layout.activity_entrance);
      EntranceSetup.init();
      // The flag defaults to true when absent, so a first launch gets the start screen; this
      // activity never writes it.
      if (AppPrefs.preferences.getBoolean("is_first_time_music", true)) {
         this.showScreen("entrance_start_screen");
      } else {
         this.showScreen("entrance_screen");
      }
   }
}
