/*
 * Handles two activity results for the search videos screen, chosen by iVal2. With 0 it takes the
 * first recognised phrase from a speech-recognition result and writes it into the binding's
 * searchView. With any other value it treats an OK result as confirmation of a delete request. It
 * then asks the videos view model to delete the item the fragment stored in its videoItem field.
 */
package app.video.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos;

import java.util.ArrayList;

import analytics.AnalyticsLogger;
import app.databinding.VideoSearchBindingBase;
import app.dialogs.NullChecks;

public final class SpeechAndDeleteResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int iVal2;
    public final FragmentSearchVideos fragmentSearchVideos;
    public SpeechAndDeleteResultHandler(FragmentSearchVideos fragmentSearchVideos2, int i){
        this.iVal2=i;

        this.fragmentSearchVideos=fragmentSearchVideos2;

    }

    @Override
    public void  onActivityResult(ActivityResult result) {
        if(this.iVal2==0){
            ActivityResult activityResult = (ActivityResult) result;
            FragmentSearchVideos fragmentSearchVideos2 = this.fragmentSearchVideos;
            NullChecks.checkNotNullParameter(fragmentSearchVideos2, "this$0");
            String fragment = ("speechInputLauncherTAG");
            try {
                // A cancelled or failed recognition leaves the search field
                // untouched.
                if(activityResult.getResultCode()==Activity.RESULT_OK){
                    Intent intentData = activityResult.getData();
                    // resultTV stays null when the intent or the list is missing, and that null is
                    // still passed to setText below.
                    String resultTV=(String) null;
       if((intentData!=null)){
          // This is the RecognizerIntent.EXTRA_RESULTS key. Recognisers list candidate phrases
          // best first, so index 0 is the top match. An empty list makes get(0) throw, and the
          // catch below logs that.
          ArrayList<String> arrayList =intentData.getStringArrayListExtra("android.speech.extra.RESULTS");
           if((arrayList!=null)){
              resultTV=arrayList.get(0);
           }
                   }

                ViewDataBinding binding1 = fragmentSearchVideos2.getBinding();

            NullChecks.checkNotNull(binding1);

            // The fragment's binding is cast to the search layout's binding type to reach
            // searchView.
            VideoSearchBindingBase videoSearchBindingBase = (VideoSearchBindingBase)binding1;
            videoSearchBindingBase.searchView.setText((CharSequence)resultTV);
                }
            }
        catch(Exception e) {
            // Any exception while reading the result or updating the view is logged under the
            // speech-input tag instead of propagating.
            AnalyticsLogger.logException(fragment, e);
        }
    }
        else {
            ActivityResult activityResult3 = (ActivityResult)result;
            FragmentSearchVideos fragmentSearchVideos4 = this.fragmentSearchVideos;
            NullChecks.checkNotNullParameter(fragmentSearchVideos4, "this$0");
            // A cancelled or failed delete request leaves the video list as it is.
            if(activityResult3.getResultCode()==Activity.RESULT_OK){

                      VideoItem videoItem3 = fragmentSearchVideos4.videoItem;
               // When no delete request stored an item, videoItem is null and nothing is deleted.
               if((videoItem3!=null)){
                  fragmentSearchVideos4.getDiComponent().getVideosViewModel().deleteVideo(videoItem3);

               }
            }


        }

    }
}
