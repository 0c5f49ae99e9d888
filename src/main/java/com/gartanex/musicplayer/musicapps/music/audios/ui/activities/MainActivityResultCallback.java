/*
 * Serves as the result callback for two MainActivity launchers, chosen by mode. Mode 0 receives a
 * map from permission to granted flag, and any other mode receives an activity result. When every
 * permission in the activity's list is granted, it records a preference and starts handling the
 * launch intent in a coroutine. An OK result from the other launcher hands the permission list to
 * permissionLauncher again.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Map;

import pa.c0_2;

public final class MainActivityResultCallback implements ActivityResultCallback {
   public final int mode;
   public final MainActivity activity;

   public MainActivityResultCallback(MainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      int mode = this.mode;
      MainActivity activity = this.activity;
      switch (mode) {
         case 0: {
            Map grants = (Map)result;
            // Any failure during the check or the launch is swallowed, leaving nothing done.
            try {
               String[] permissions = activity.permissions;
               int length = permissions.length;
               boolean allGranted = true;
               for (int i = 0; i < length; i++) {
                  // Boolean.TRUE.equals treats a missing entry (null) as denied; an empty
                  // permission array leaves allGranted true.
                  if (!Boolean.TRUE.equals(grants.get(permissions[i]))) {
                     allGranted = false;
                  }
               }

               if (allGranted) {
                  SharedPreferences.Editor editor = activity.preferencesProvider.get().sharedPreferences.edit();
                  // Stores true under this key only when all permissions were granted.
                  editor.putBoolean("first_time_asking_audio_permission", true);
                  editor.apply();
                  Intent intent = activity.getIntent();
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), c0_2.b, CoroutineStart.DEFAULT, new MainActivity$handlePlaybackIntent$1(intent, activity, null));
               }
            } catch (Exception e) {
            }
            return;
         }
         default: {
            ActivityResult activityResult = (ActivityResult)result;
            // -1 is Activity.RESULT_OK; a null result or any other code does nothing.
            if (activityResult != null && activityResult.getResultCode() == -1) {
               try {
                  activity.permissionLauncher.a(activity.permissions);
               } catch (Exception e) {
               }
            }
            return;
         }
      }
   }
}
