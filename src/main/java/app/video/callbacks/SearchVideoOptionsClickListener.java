/*
 * Besides details and sharing, deletion depends on the API level. From API 30 the handler builds a
 * MediaStore delete request for the video's content URI, launches it through the fragment's
 * permissionLauncher and stores the item in the fragment's videoItem field.
 * SpeechAndDeleteResultHandler reads that field after an OK result. Older versions show an in-app
 * confirmation dialog whose delete button is handed to DialogActionClickListener.
 */
package app.video.callbacks;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.IntentSenderRequest;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos;

import java.io.File;
import java.util.Collection;
import java.util.List;

import analytics.AnalyticsLogger;
import app.config.VideoDetailsAction;
import app.databinding.DialogBaseBinding;
import app.dialogs.NullChecks;
import app.media3.MediaUtils;
import androidx.core.content.ContextCompat;
import dialogs.DialogActionClickListener;

/**
 * Click handler for one video's options sheet in search results. The action field picks: 0 opens
 * the details screen, 1 shares the video, and any other value starts deletion. Every branch
 * dismisses the options sheet.
 */
public final class SearchVideoOptionsClickListener implements View.OnClickListener {
   public final FragmentSearchVideos fragmentSearchVideos;
   public final VideoItem videoItem;
   public final BottomSheetDialog dialog;
   public final int action;
   /**
    * This constructor always selects the details action (action is 0).
    */
   public SearchVideoOptionsClickListener(VideoItem videoItem, FragmentSearchVideos fragmentSearchVideos, BottomSheetDialog dial) {
      this.action=0;
      this.videoItem=videoItem;
      this.fragmentSearchVideos=fragmentSearchVideos;
      this.dialog=dial;

   }
   /**
    * Takes the action explicitly: 0 for details, 1 for share, and any other value for delete.
    */
   public SearchVideoOptionsClickListener(FragmentSearchVideos fragmentSearchVideos, VideoItem videoItem, BottomSheetDialog dial, int action) {
      this.action=action;
      this.fragmentSearchVideos=fragmentSearchVideos;
      this.videoItem=videoItem;
      this.dialog=dial;

   }
   @Override
   public void onClick (View v) {
      if(this.action==0){
         VideoItem videoItem2 = this.videoItem;
         FragmentSearchVideos fragmentSearchVideos2 = this.fragmentSearchVideos;

         BottomSheetDialog dial = this.dialog;
         // Navigation starts from the search destination and carries the item inside a
         // VideoDetailsAction.
         fragmentSearchVideos2.navigateTo(R.id.fragmentSearchVideos, new VideoDetailsAction(videoItem2));

         dial.dismiss();

      }
   else if(action==1){
         FragmentSearchVideos fragmentSearchVideos2 = this.fragmentSearchVideos;
         // The host activity and this item are passed straight to MediaUtils.shareVideo, and the
         // sheet is closed afterwards.
         MediaUtils.shareVideo(
                 fragmentSearchVideos2.getActivity(),
                 this.videoItem
         );


         this.dialog.dismiss();
      }
   else {
         FragmentSearchVideos fragmentSearchVideos2 = this.fragmentSearchVideos;

         Context context = fragmentSearchVideos2.getActivity();
         // Tag under which any failure while building or launching the delete request is reported
         // to analytics.
         String fragment = ("deleteVideoRDevices");

         boolean val= false;
       VideoItem videoItem = this.videoItem;
       int val2 = Build.VERSION.SDK_INT;
         // MediaStore.createDeleteRequest exists only from API level 30. Below that, the in-app
         // confirmation dialog is used instead.
         if(val2>=30){
            val=true;
         }

         if (val) {
            // Android 11+ asks the system to confirm the deletion
            if ((context != null)) {
               VideoItem video = videoItem;
               PendingIntent pendingIntent;
               try {


                  // The stored file path is turned into a MediaStore content URI, because delete
                  // requests take content URIs rather than file paths.
                  File file = new File(video.getVideoPath());
                  Uri videoContentUri = MediaUtils.getVideoContentUri(context, file);
                  // The request takes a collection of URIs. Here it is a one-element list, so
                  // exactly this video is offered for deletion.
                  List urlList = kotlin.collections.CollectionsKt.listOf(videoContentUri);
                  Collection collection = urlList;
                  pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), collection);
                  NullChecks.checkNotNullExpressionValue(pendingIntent, "createDeleteRequest(mAct…ty.contentResolver, uris)");
                  // The pending intent's sender is wrapped with no fill-in intent and zero flag
                  // masks, so the launcher shows the system's own delete confirmation.
                  IntentSenderRequest sender = new IntentSenderRequest(pendingIntent.getIntentSender(), null, 0, 0);

                  fragmentSearchVideos.permissionLauncher.launch(sender);
                  // The item is remembered on the fragment so the launcher's result callback knows
                  // which video to remove from the view model after an OK result.
                  fragmentSearchVideos.videoItem=video;
               } catch (Exception exception) {
                  // Any exception along the way is logged under the deletion tag, and the options
                  // sheet is still dismissed at the end of this branch.
                  AnalyticsLogger.logException(
                          fragment,
                          exception
                  );

               }

            }

         }


         else {
            if (context != null) {
               VideoItem video2 = videoItem;
               // Below API 30 a plain Dialog with the video-delete layout asks for confirmation
               // before anything is removed.
               Dialog dialog2 = new Dialog(context);
               LayoutInflater inflate2 = LayoutInflater.from(context);
               DialogBaseBinding binding = (DialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(
                      inflate2,
                      R.layout.dialog_video_delete,
                       null, false
               );
               DialogBaseBinding dialogVideoDeleteBinding = binding;
               NullChecks.checkNotNullExpressionValue(binding, "inflate(\n               …null, false\n            )");

               DialogBaseBinding binding2 = dialogVideoDeleteBinding;

               Window win = dialog2.getWindow();
               if (win != null) {
                  // A transparent window background means only the inflated layout's own
                  // background shows, not the default dialog frame.
                  win.setBackgroundDrawable(
                          new ColorDrawable(
                                  Color.TRANSPARENT
                          )
                  );
               }

               // The no-title feature has to be requested before setContentView.
               dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
               // Tapping outside the confirmation dialog closes it without deleting.
               dialog2.setCanceledOnTouchOutside(true);

               DialogBaseBinding binding4 = binding2;
               View binding5 = binding4.getRoot();
               dialog2.setContentView(binding5);
               binding4.rootLayout.requestLayout();


               ConstraintLayout constraintLayout = binding4.rootLayout;
               ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();

                  // value holds the screen width in pixels used to size the dialog. It falls back
                  // to 350 when there is no display or the lookup throws.
                  int value = 0;

                  try {
                  DisplayManager displayManager = ContextCompat.getSystemService(
                          context,
                          DisplayManager.class
                  );
                  Display display = null;
                  if (displayManager != null) {
                     // Display id 0 is Display.DEFAULT_DISPLAY, so the width comes from the
                     // default display's metrics through a display context.
                     display = displayManager.getDisplay(0);
                  }
                   Display display2 = display;
                  if (display2 != null) {
                    Context context2 =  context.createDisplayContext(display2);
                    Resources resources = context2.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    int val6 = displayMetrics.widthPixels;
                     value=val6;
                  } else {
                     value = 350;
                  }
               } catch (Exception exception) {
                  String deal3 = ("getScreenWidth");
                  AnalyticsLogger.logException(
                          deal3,
                          exception
                  );
                  value = 350;
               }

               // The dialog gets 95% of the width, truncated to int. For example, 1080 px gives
               // 1026, and the 350 fallback gives 332 because 332.5 is truncated.
               double val7 = (0.95 * Float.valueOf(value));
               int width = (int) val7;
               layoutParams.width = width;


               View cancel = binding4.cancelButton;
               // Cancel is bound to this confirmation dialog, not to the options sheet, which is
               // closed separately below.
               DialogDismissClickListener dialogDismissClickListener6 = new DialogDismissClickListener(
                       dialog2,
                        2
               );
               View.OnClickListener onCl = (View.OnClickListener) dialogDismissClickListener6;
               cancel.setOnClickListener(onCl);





               View delete = binding4.deleteButton;
               Dialog dialog3 = dialog2;
               VideoItem videoItem3 = video2;
               Context ctx = context;

                   FragmentSearchVideos fragmentSearchVideos3 = fragmentSearchVideos2;
               // The actual deletion is left to the delete button's DialogActionClickListener,
               // which receives the fragment, context, item and this dialog with mode 4.
               DialogActionClickListener clickListener = new DialogActionClickListener(
                       fragmentSearchVideos3,
                        ctx,
                        videoItem3,
                        dialog3,
                        4
               );
               delete.setOnClickListener(clickListener);
               dialog2.show();
            }
         }





         // The options sheet closes on every delete path, including when the context is null or
         // building the request failed.
         this.dialog.dismiss();

      }


   }
}
