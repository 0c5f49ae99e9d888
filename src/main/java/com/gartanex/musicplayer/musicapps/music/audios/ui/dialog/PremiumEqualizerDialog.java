/*
 * Shows a plain Dialog for the premium equalizer offer, inflated from a data-binding layout.
 * onCreate builds the dialog in one pass: it sets the content, makes the window background
 * transparent and sizes the window from the default display's width. It then wires the two
 * buttons: btnPremium runs NavigateToPremiumAction and btnWatchAd runs DismissAndRunAction, each
 * constructed with this dialog. The activity passed at construction is used as the Context for
 * reading the display size.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.content.ContextCompat;
import app.databinding.ButtonsBinding2;
import app.dialogs.NullChecks;
import kotlin.jvm.functions.Function0;
import analytics.AnalyticsLogger;
import extensions.ClickActionsKt;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity;

public final class PremiumEqualizerDialog extends Dialog {

    public final Activity activity;
    public ButtonsBinding2 binding;
    public Function0<kotlin.Unit> controller;

    /**
     * context backs the Dialog itself, while mActivity is kept for the display lookup. A null
     * mActivity is rejected by checkNotNullParameter.
     */
    public PremiumEqualizerDialog(Context context, MainActivity mActivity) {
        super(context);
        NullChecks.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int i = ButtonsBinding2.version;
        // Inflated with no parent; setContentView then makes the binding's root the dialog
        // content.
        ButtonsBinding2 buttonsBinding2 = (ButtonsBinding2) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_premium_equalizer, null, false);
        NullChecks.checkNotNullExpressionValue(buttonsBinding2, "inflate(layoutInflater)");
        this.binding = buttonsBinding2;
        setContentView(buttonsBinding2.getRoot());
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows around
            // its edges.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // 90% of the default display's width, 350 px when it can't be read
            Context context = this.activity;
            int widthPixels;
            if (context != null) {
                try {
                    DisplayManager displayManager = ContextCompat.getSystemService(context, DisplayManager.class);
                    Display display;
                    if (displayManager != null) {
                        // Display id 0 is Display.DEFAULT_DISPLAY.
                        display = displayManager.getDisplay(0);
                    } else {
                        display = null;
                    }
                    if (display != null) {
                        // A display context gives the metrics of that specific display rather than
                        // those of the activity's window.
                        widthPixels = context.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
                    } else {
                        widthPixels = 350;
                    }
                } catch (Exception e) {
                    AnalyticsLogger.logError("getScreenWidth", e);
                    widthPixels = 350;
                }
            } else {
                widthPixels = 350;
            }
            // The cast truncates: a 1080 px display gives 972 px, and the 350 fallback gives 315.
            // -2 is WRAP_CONTENT, so the height follows the content.
            window2.setLayout((int) (widthPixels * 0.9), -2);
        }
        ButtonsBinding2 buttonsBinding22 = this.binding;
        if (buttonsBinding22 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton appCompatButton = buttonsBinding22.btnPremium;
        NullChecks.checkNotNullExpressionValue(appCompatButton, "binding.btnPremium");
        // The action receives this dialog, so it can act on it when the button is clicked.
        ClickActionsKt.setOnClickAction(appCompatButton, v -> { new NavigateToPremiumAction(this).invoke(); return kotlin.Unit.INSTANCE; });
        ButtonsBinding2 buttonsBinding23 = this.binding;
        if (buttonsBinding23 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton appCompatButton2 = buttonsBinding23.btnWatchAd;
        NullChecks.checkNotNullExpressionValue(appCompatButton2, "binding.btnWatchAd");
        ClickActionsKt.setOnClickAction(appCompatButton2, v -> { new DismissAndRunAction(this).invoke(); return kotlin.Unit.INSTANCE; });
    }
}
