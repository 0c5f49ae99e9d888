/*
 * Handles the buttons of a video's bottom-sheet options menu, with the action picking the effect:
 * 0 navigates to the video details destination, 1 shares the video, and any other value deletes
 * it. On API 30 and above, deletion asks the system to confirm through a MediaStore delete request
 * launched by the fragment's resultLauncher. Below API 30 it shows an in-app confirmation dialog
 * instead. Every branch dismisses the sheet at the end, also when the fragment has no activity or
 * the delete request fails.
 */
package app.video.callbacks;

import app.dialogs.NullChecks;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;

import java.io.File;
import java.util.List;

import app.config.VideoDetailsAction;
import app.databinding.DialogBaseBinding;
import app.media3.MediaUtils;

import dialogs.DialogActionClickListener;

import analytics.AnalyticsLogger;

public final class VideoItemOptionsClickListener implements View.OnClickListener {

    public final int action;
    public final BottomSheetDialog dialog;
    public final FragmentAllVideos fragment;
    public final VideoItem videoItem;

    /**
     * Fixes the action at 0, so listeners built this way always open the details screen.
     */
    public VideoItemOptionsClickListener(VideoItem videoItem, FragmentAllVideos fragmentAllVideos, BottomSheetDialog bottomSheetDialog) {
        this.action = 0;
        this.videoItem = videoItem;
        this.fragment = fragmentAllVideos;
        this.dialog = bottomSheetDialog;
    }

    /**
     * Takes the action explicitly; the parameter order differs from the other constructor.
     */
    public VideoItemOptionsClickListener(FragmentAllVideos fragmentAllVideos, VideoItem videoItem, BottomSheetDialog bottomSheetDialog, int i) {
        this.action = i;
        this.fragment = fragmentAllVideos;
        this.videoItem = videoItem;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        int widthPixels;
        int action = this.action;
        AppCompatDialog sheetDialog = this.dialog;
        FragmentAllVideos fragmentAllVideos = this.fragment;
        VideoItem videoItem = this.videoItem;
        switch (action) {
            case 0:
                NullChecks.checkNotNullParameter(videoItem, "$videoItem");
                NullChecks.checkNotNullParameter(fragmentAllVideos, "this$0");
                NullChecks.checkNotNullParameter(sheetDialog, "$mDialog");
                // Navigation to R.id.fragmentVideos carries the item in a VideoDetailsAction, and
                // the sheet closes only after the call returns.
                fragmentAllVideos.navigateTo(R.id.fragmentVideos, new VideoDetailsAction(videoItem));
                sheetDialog.dismiss();
                break;
            case 1:
                NullChecks.checkNotNullParameter(fragmentAllVideos, "this$0");
                NullChecks.checkNotNullParameter(videoItem, "$videoItem");
                NullChecks.checkNotNullParameter(sheetDialog, "$mDialog");
                MediaUtils.shareVideo(fragmentAllVideos.getActivity(), videoItem);
                sheetDialog.dismiss();
                break;
            default:
                NullChecks.checkNotNullParameter(fragmentAllVideos, "this$0");
                NullChecks.checkNotNullParameter(videoItem, "$videoItem");
                NullChecks.checkNotNullParameter(sheetDialog, "$mDialog");
                int i = Build.VERSION.SDK_INT;
                // MediaStore.createDeleteRequest is available only from API 30, so older releases
                // go to the in-app dialog.
                if (i >= 30) {
                    FragmentActivity activity = fragmentAllVideos.getActivity();
                    // A detached fragment returns no activity; then nothing is deleted, but the
                    // sheet still closes.
                    if (activity != null) {
                        try {
                            // The file path is turned into a single-entry list holding its content
                            // URI, the form createDeleteRequest takes.
                            List uris = kotlin.collections.CollectionsKt.listOf(MediaUtils.getVideoContentUri(activity, new File(videoItem.getVideoPath())));
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                            NullChecks.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(mAct\u2026ty.contentResolver, uris)");
                            // The returned PendingIntent is wrapped as an IntentSenderRequest with
                            // no fill-in intent and zero flags, and the system shows its own
                            // delete confirmation.
                            fragmentAllVideos.resultLauncher.launch(new IntentSenderRequest(createDeleteRequest.getIntentSender(), null, 0, 0));
                            // selectedVideo is set only when launch returns without throwing,
                            // recording which item the pending request targets.
                            fragmentAllVideos.selectedVideo = videoItem;
                        } catch (Exception e) {
                            AnalyticsLogger.logException("deleteVideoRDevices", e);
                        }
                    }
                } else {
                    Context activity2 = fragmentAllVideos.getActivity();
                    if (activity2 != null) {
                        // Pre-API-30 path: a plain Dialog inflated from
                        // R.layout.dialog_video_delete asks the user to confirm.
                        dialog = new Dialog(activity2);
                        DialogBaseBinding dialogBaseBinding = (DialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity2), R.layout.dialog_video_delete, null, false);
                        NullChecks.checkNotNullExpressionValue(dialogBaseBinding, "inflate(\n               \u2026null, false\n            )");
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // The no-title feature must be requested before
                        // setContentView.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(dialogBaseBinding.getRoot());
                        ConstraintLayout constraintLayout = dialogBaseBinding.rootLayout;
                        constraintLayout.requestLayout();
                        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                        try {
                            // Display id 0 is the default display; its metrics, read through a
                            // display context, supply the screen width.
                            DisplayManager displayManager = androidx.core.content.ContextCompat.getSystemService(activity2, DisplayManager.class);
                            Display display = displayManager != null ? displayManager.getDisplay(0) : null;
                            if (display != null) {
                                widthPixels = activity2.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
                            } else {
                                // Without a display manager or display, 350 pixels is assumed, the
                                // same fallback used after an exception.
                                widthPixels = 350;
                            }
                        } catch (Exception e2) {
                            AnalyticsLogger.logException("getScreenWidth", e2);
                            widthPixels = 350;
                        }
                        // The dialog is 90% of the screen width, truncated: a 1080-pixel screen
                        // gives 972, and the 350 fallback gives 315.
                        layoutParams.width = (int) (widthPixels * 0.9d);
                        // Cancel only dismisses the dialog; delete goes to
                        // DialogActionClickListener with action 2, which receives the fragment,
                        // context, item and dialog.
                        dialogBaseBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                        dialogBaseBinding.deleteButton.setOnClickListener(new DialogActionClickListener(fragmentAllVideos, activity2, videoItem, dialog, 2));
                        dialog.show();
                    }
                }
                // The options sheet closes on both API paths, while any confirmation stays open on
                // its own.
                sheetDialog.dismiss();
                break;
        }
    }
}
