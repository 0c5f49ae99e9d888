package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.common.AppPrefs;
import app.common.NumberRangeFilter;

import com.gartanex.musicplayer.musicapps.music.R;

import kotlin.jvm.functions.Function1;

import analytics.AnalyticsLogger;

import databinding.SleepTimerDialogBinding;

import dialogs.FrameSelectClickListener;

import app.ui.watchers.SearchTextWatcher;

import app.dialogs.NullChecks;

import music.remote.MusicPlayerRemote;

import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.StopAfterSongCheckListener;

/**
 * Sleep-timer picker. A confirmed choice reaches onTimeSelected as a value. Views exist only after
 * onCreate, so getBinding and the frame methods must not be called before then.
 */
final public class SleepTimerDialog extends Dialog {
    public final String TAG = "DialogSleepTimer";
    public static final int NO_TIMER = 0;
    public final Context context;
    public final Activity activity;

    /**
     * Starts at 10. resetSelection sets NO_TIMER (0), which sends onConfirmClick to the radio and
     * custom-text checks instead.
     */
    public int selectedMinutes = 10;

    public SleepTimerDialogBinding binding;

    public SleepTimerDialog(Context context, FragmentActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Closes without invoking onTimeSelected.
     */
    public static void onCancelClick(SleepTimerDialog dialog) {
        dialog.superDismiss();
    }

    /**
     * Dismisses first, then reports. Minutes other than 0 and 1 become seconds, e.g. 15 gives 900.
     * Only 10, 15 and 30 log a card event.
     */
    public static void onConfirmClick(SleepTimerDialog dialog) {
        dialog.superDismiss();
        int minutes = dialog.selectedMinutes;
        if (minutes != 0) {
            if (minutes != 1) {
                switch (minutes) {
                    case 10:
                        AnalyticsLogger.logEvent("exp_card_10_sleep_dialog");
                        break;
                    case 15:
                        AnalyticsLogger.logEvent("exp_card_15_sleep_dialog");
                        break;
                    case 30:
                        AnalyticsLogger.logEvent("exp_card_30_sleep_dialog");
                        break;
                    default:
                        break;
                }
                int seconds = dialog.selectedMinutes * 60;
                Function1 listener = dialog.onTimeSelected;
                if (listener != null) {
                    listener.invoke(seconds);
                }
                return;
            }
            // When selectedMinutes is 1 the listener gets 5, and the radio and custom-text checks
            // below are skipped.
            Function1 listener = dialog.onTimeSelected;
            if (listener != null) {
                listener.invoke(5);
            }
            return;
        }
        // Reached only for 0. A checked radio takes priority over any custom text. Empty
        // custom text sends nothing.
        if (dialog.getBinding().radio.isChecked()) {
            Function1 listener = dialog.onTimeSelected;
            if (listener != null) {
                listener.invoke(8);
            }
        } else if (!TextUtils.isEmpty(dialog.getBinding().customEditText.getText().toString())) {
            AnalyticsLogger.logEvent("exp_custom_time_sleep_dialog");
            // Custom minutes become seconds, e.g. "45" gives 2700.
            int seconds = Integer.parseInt(dialog.getBinding().customEditText.getText().toString()) * 60;
            Function1 listener = dialog.onTimeSelected;
            if (listener != null) {
                listener.invoke(seconds);
            }
        }
    }

    /**
     * Clears all four frames, then highlights the given one. Passing one of the four leaves
     * exactly one highlighted. selectedMinutes is not changed here.
     */
    public final void selectLayout(FrameLayout selectedLayout) {
        getBinding().frameOne.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        getBinding().frameTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        getBinding().frameThree.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        getBinding().frameFour.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        int theme = AppPrefs.getSelectedTheme();

        // Themes 0 and 6-9 use the regular selection background, all others the dark one.
        boolean isDarkTheme;
        // The same theme split is repeated in onCreate; keep both lists in step.
        switch (theme) {
            case 0:
            case 6:
            case 7:
            case 8:
            case 9:
                isDarkTheme = false;
                break;
            default:
                isDarkTheme = true;
                break;
        }
        if (isDarkTheme) {
            selectedLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_selected_dark));
        } else {
            selectedLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_selected));
        }

    }

    /**
     * Only selectedMinutes and the backgrounds change. The radio and the custom text keep their
     * state.
     */
    public final void resetSelection() {
        selectedMinutes = NO_TIMER;

        getBinding().frameOne.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        getBinding().frameTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        getBinding().frameThree.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
        getBinding().frameFour.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_unselected));
    }


    @Override
    public final void dismiss() {
        super.dismiss();
    }

    public Function1<Integer, kotlin.Unit> onTimeSelected;

    /**
     * Before onCreate assigns binding, this calls NullChecks.throwUninitialized with the field
     * name.
     */
    public final SleepTimerDialogBinding getBinding() {
        SleepTimerDialogBinding sleepTimerDialogBinding = this.binding;
        if (sleepTimerDialogBinding != null) {
            return sleepTimerDialogBinding;
        }
        NullChecks.throwUninitialized("binding");
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's XML layout params are not applied. The window
        // size comes from setLayout below.
        View view = getLayoutInflater().inflate(R.layout.dialog_sleep_time, null, false);
        SleepTimerDialogBinding inflated = null;
        // Each required view is looked up in turn; the first missing one is reported.
        int missingId = R.id.custom_edit_text;
        EditText customEditText = (EditText) ViewBindings.findChildViewById(view, R.id.custom_edit_text);
        if (customEditText != null) {
            missingId = R.id.frame_four;
            FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_four);
            if (frameFour != null) {
                missingId = R.id.frame_one;
                FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_one);
                if (frameOne != null) {
                    missingId = R.id.frame_three;
                    FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_three);
                    if (frameThree != null) {
                        missingId = R.id.frame_two;
                        FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_two);
                        if (frameTwo != null) {
                            missingId = R.id.layout_one;
                            // layout_one, linear_layout, tv_sleep and tv_stop are only checked for
                            // presence. The binding does not keep them.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_one) != null) {
                                missingId = R.id.linear_layout;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout) != null) {
                                    missingId = R.id.radio;
                                    RadioButton radio = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio);
                                    if (radio != null) {
                                        missingId = R.id.tv_cancel;
                                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                        if (tvCancel != null) {
                                            missingId = R.id.tv_confirm;
                                            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                            if (tvConfirm != null) {
                                                missingId = R.id.tv_sleep;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_sleep) != null) {
                                                    missingId = R.id.tv_stop;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_stop) != null) {
                                                        missingId = R.id.tv_timer;
                                                        TextView tvTimer = (TextView) ViewBindings.findChildViewById(view, R.id.tv_timer);
                                                        if (tvTimer != null) {
                                                            inflated = new SleepTimerDialogBinding((ConstraintLayout) view,
                                                                    customEditText, frameFour, frameOne, frameThree, frameTwo,
                                                                    radio, tvCancel, tvConfirm, tvTimer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first ID whose lookup returned null.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflated;
        setContentView(getBinding().root);
        setCancelable(true);
        // A static field on MusicPlayerRemote now refers to this dialog. Each onCreate replaces
        // it.
        MusicPlayerRemote.changePlayerSeekBarListener = new SleepTimerTextUpdater(this);
        Window window = getWindow();
        if (window != null) {
            // Fully transparent, so only the layout's own shapes show around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Window window2 = getWindow();
        if (window2 != null) {
            Activity context = this.activity;
            // Fallback width in pixels, used when the default display (ID 0) or its metrics can't
            // be read.
            int screenWidth = 350;
            if (context != null) {
                try {
                    DisplayManager displayManager = ContextCompat.getSystemService(context, DisplayManager.class);
                    Display display = displayManager != null ? displayManager.getDisplay(0) : null;
                    screenWidth = display != null ?
                        context.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels
                        : 350;
                } catch (Exception exception) {
                    // Errors are logged, and the width stays at 350.
                    AnalyticsLogger.logError("getScreenWidth", exception);
                }
            }
            // Sets the width to 95% of the display width, e.g. 1080 px gives 1026.
            window2.setLayout((int) ((double) screenWidth * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        AnalyticsLogger.logEvent("exp_sleep_timer_in");
        int theme = AppPrefs.getSelectedTheme();
        boolean isDarkTheme;
        switch (theme) {
            case 0:
            case 6:
            case 7:
            case 8:
            case 9:
                isDarkTheme = false;
                break;
            default:
                isDarkTheme = true;
                break;
        }

        if (isDarkTheme) {
            // frameTwo starts highlighted, while selectedMinutes keeps its initial value until
            // something assigns it.
            getBinding().frameTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_selected_dark));
        } else {
            getBinding().frameTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sleep_time_selected));
        }
        getBinding().radio.setOnCheckedChangeListener(new StopAfterSongCheckListener(this, 1));
        getBinding().tvConfirm.setOnClickListener(new FrameSelectClickListener(this, 0));
        getBinding().customEditText.addTextChangedListener(new SearchTextWatcher(this, 1));
        // setFilters replaces any filters from the layout, so NumberRangeFilter is the only one.
        getBinding().customEditText.setFilters(new InputFilter[]{new NumberRangeFilter()});
        getBinding().tvCancel.setOnClickListener(new FrameSelectClickListener(this, 1));
        getBinding().frameOne.setOnClickListener(new FrameSelectClickListener(this, 2));
        getBinding().frameTwo.setOnClickListener(new FrameSelectClickListener(this, 3));
        getBinding().frameThree.setOnClickListener(new FrameSelectClickListener(this, 4));
        getBinding().frameFour.setOnClickListener(new FrameSelectClickListener(this, 5));

    }

    // Lets the static click handlers reach Dialog's own dismiss.
    private void superDismiss() {
        super.dismiss();
    }

}
