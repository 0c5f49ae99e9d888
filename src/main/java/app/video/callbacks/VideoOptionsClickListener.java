/*
 * Runs the action chosen in the folder-videos options sheet for one video: mode 0 opens its
 * details screen, 1 shares it, and any other mode deletes it. On Android 11 (API 30) and later,
 * deletion goes through the system's MediaStore delete request, launched by the fragment's result
 * launcher. Older versions show an in-app confirmation dialog instead. In every branch, the
 * options sheet is dismissed after the action is started.
 */
package app.video.callbacks;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;

import java.io.File;
import java.util.Collection;
import java.util.List;

import app.config.VideoDetailsAction;
import app.databinding.DialogBaseBinding;
import app.dialogs.NullChecks;
import app.media3.MediaUtils;
import androidx.core.content.ContextCompat;
import dialogs.DialogActionClickListener;
import analytics.AnalyticsLogger;

public final class VideoOptionsClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the three-argument constructor; the four-argument constructor takes it from the
     * caller.
     */
    public final int mode;
    public final VideoItem item;
    public final FragmentFolderVideos fragment;
    public final BottomSheetDialog dialog;


    public VideoOptionsClickListener(VideoItem videoItem, FragmentFolderVideos folderVideos, BottomSheetDialog mDialog) {
        this.mode = 0;
        this.item = videoItem;
        this.fragment = folderVideos;
        this.dialog = mDialog;
    }

    public VideoOptionsClickListener(FragmentFolderVideos folderVideos, VideoItem videoItem, BottomSheetDialog mDialog, int mode) {
        this.mode = mode;
        this.fragment = folderVideos;
        this.item = videoItem;
        this.dialog = mDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AppCompatDialog dialog = this.dialog;
        FragmentFolderVideos fragment = this.fragment;
        VideoItem item = this.item;
        switch (mode) {
            case 0: {
                NullChecks.checkNotNullParameter(item, "$videoItem");
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(dialog, "$mDialog");
                // Navigates from the folder-videos destination with an action carrying the video,
                // and the sheet closes once navigation is requested.
                fragment.navigateTo(R.id.fragmentFolderVideos, new VideoDetailsAction(item));
                dialog.dismiss();
                return;
            }
            case 1: {
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(item, "$videoItem");
                NullChecks.checkNotNullParameter(dialog, "$mDialog");
                MediaUtils.shareVideo(fragment.getActivity(), item);
                dialog.dismiss();
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(item, "$videoItem");
                NullChecks.checkNotNullParameter(dialog, "$mDialog");
                // API 30 added MediaStore.createDeleteRequest, which returns a PendingIntent for a
                // system confirmation. The user therefore confirms there rather than in the app's
                // own dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        try {
                            // The file path is turned into a MediaStore content URI, and the
                            // request covers only this single video.
                            List uris = kotlin.collections.CollectionsKt.listOf(MediaUtils.getVideoContentUri(activity, new File(item.getVideoPath())));
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), (Collection) uris);
                            NullChecks.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(mAct…ty.contentResolver, uris)");
                            ActivityResultLauncher<IntentSenderRequest> resultLauncher = fragment.resultLauncher;
                            IntentSender intentSender = createDeleteRequest.getIntentSender();
                            // The sender is wrapped with no fill-in intent and zero flags. The
                            // outcome is delivered to the fragment's launcher callback.
                            resultLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                            // The video is recorded on the fragment only after the launch call
                            // returns, so a failure above leaves the previous selection in place.
                            fragment.selectedVideo = item;
                        } catch (Exception e) {
                            // Any failure is logged under "deleteVideoRDevices", and the sheet
                            // still closes below.
                            AnalyticsLogger.logError("deleteVideoRDevices", e);
                        }
                    }
                } else {
                    Context activity = fragment.getActivity();
                    if (activity != null) {
                        Dialog deleteDialog = new Dialog(activity);
                        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_delete, null, false);
                        NullChecks.checkNotNullExpressionValue(inflated, "inflate(\n               …null, false\n            )");
                        DialogBaseBinding dialogBaseBinding = (DialogBaseBinding) inflated;
                        Window window = deleteDialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the layout's own background
                            // show instead of the default dialog frame.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        deleteDialog.setCanceledOnTouchOutside(true);
                        deleteDialog.setContentView(dialogBaseBinding.getRoot());
                        ConstraintLayout constraintLayout = dialogBaseBinding.rootLayout;
                        constraintLayout.requestLayout();
                        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                        int widthPixels;
                        try {
                            // The width comes from display 0, the default display, through a
                            // display context. If no DisplayManager or display is found, or a call
                            // throws, 350 px is used instead.
                            DisplayManager displayManager = ContextCompat.getSystemService(activity, DisplayManager.class);
                            Display display = displayManager != null ? displayManager.getDisplay(0) : null;
                            if (display != null) {
                                widthPixels = activity.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
                            } else {
                                widthPixels = 350;
                            }
                        } catch (Exception e) {
                            AnalyticsLogger.logError("getScreenWidth", e);
                            widthPixels = 350;
                        }
                        // The dialog's root is sized to 95% of that width, truncated to an int:
                        // 1080 px gives 1026, and the 350 fallback gives 332.
                        layoutParams.width = (int) (widthPixels * 0.95d);
                        dialogBaseBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(deleteDialog, 1));
                        // The delete button hands the fragment, the activity, the video and this
                        // dialog to DialogActionClickListener in mode 3.
                        dialogBaseBinding.deleteButton.setOnClickListener(new DialogActionClickListener(fragment, activity, item, deleteDialog, 3));
                        deleteDialog.show();
                    }
                }
                // Reached on both API paths, even when there was no activity or the delete request
                // failed.
                dialog.dismiss();
                return;
            }
        }
    }
}
