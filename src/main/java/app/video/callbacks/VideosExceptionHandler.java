/*
 * Coroutine exception handler for the videos view model. Every mode logs the failure to Logcat and
 * analytics under "HomeViewModelTAG". iVal2 chooses which view model state is reset: 0 clears the
 * loading live data, 1 clears isFetching and the fetching live data, and any other value clears
 * isRunning.
 */
package app.video.callbacks;

import android.util.Log;

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel;

import analytics.AnalyticsLogger;
import app.coroutines.context.AbstractElement;
import app.coroutines.context.CoroutineContext;
import app.media.MediaHelpers;
import common.ExceptionHandler;

public final class VideosExceptionHandler extends AbstractElement implements ExceptionHandler {
    public final int iVal2;
    public final VideosViewModel videosViewModel;
    public VideosExceptionHandler(VideosViewModel viewModel2, int i){
        super(MediaHelpers.sBeta);
        this.iVal2=i;
        this.videosViewModel=viewModel2;

    }
    @Override
    public void handleException(CoroutineContext pltx, Throwable exception) {
        if(this.iVal2==0){
            VideosViewModel videosViewModel = this.videosViewModel;
            Boolean bVal2 = Boolean.FALSE;
            videosViewModel.mutableLoadingLiveData.setValue(bVal2);
            // String.valueOf turns a null exception message into the text "null", so Log.e always
            // receives a non-null message.
            Log.e("HomeViewModelTAG", String.valueOf(exception.getMessage()));
            AnalyticsLogger.logException(
                    "HomeViewModelTAG",
                    exception
            );
        }
        else if(this.iVal2==1){
            VideosViewModel videosViewModel = this.videosViewModel;
            // Both the plain isFetching field and the observable fetching flag are reset, so code
            // reading either one sees the fetch as ended.
            videosViewModel.isFetching=false;
            Boolean bVal3 = Boolean.FALSE;
            videosViewModel.mutableFetchingLiveData.setValue(bVal3);
            Log.e("HomeViewModelTAG", String.valueOf(exception.getMessage()));
            AnalyticsLogger.logException(
                    "HomeViewModelTAG",
                    exception
            );
        }
        else{
           Log.e("HomeViewModelTAG", String.valueOf(exception.getMessage()));
           AnalyticsLogger.logException(
                   "HomeViewModelTAG",
                   exception
           );
           // In this mode the flag is cleared only after the failure has been logged and reported.
           this.videosViewModel.isRunning=false;

        }



    }
}
