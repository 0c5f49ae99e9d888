/*
 * Orders videos, or plain strings, by a rule picked with iVal2. Mode 0 sorts by ascending
 * duration. Modes 2 and 1 sort by modification time, ascending and descending. Modes 4 and 3 sort
 * by extension, ascending and descending. Mode 5 sorts by name. Any other mode treats both
 * arguments as strings and defers to compareNames. Kotlin's compareValues places a null value
 * before any non-null one.
 */
package app.video.callbacks;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VideoComparator implements Comparator {
   public final int iVal2;
   public VideoComparator(int val){
     this.iVal2=val;

   }



    /**
     * Mode 6 uses a custom string order. Every other mode uses String.compareTo, which is
     * case-sensitive and lexicographic.
     */
    public int compareNames(String aString, String String) {
       String aString2 = aString;
       String bString = String;

        int val=0;
        switch (this.iVal2){
           case 6: int diff;
              int diff2;
                 int n=Math.min(
                         aString2.length(),
                         bString.length()
                 );
              // the first four characters are skipped
              int i=4;
              while(i<n){
                 // Only index 4 onward is compared. For example, "IMG_b" against "VID_a" compares
                 // 'b' to 'a' and returns 1, even though the prefixes differ.
                 char aChar = aString2.charAt(i);
                 char bChar = bString.charAt(i);
                         if(aChar!=bChar){
                    if(aChar>=bChar){
                       byte workDiff = 1;
                       return workDiff;
                    }

                    byte b=-1;
                    return b;
                 }
                 i+=1;
              }

                 // When every compared character matches, or both strings are shorter than five
                 // characters, the longer string sorts later. For example, "abc" against "abcd"
                 // gives -1, and equal lengths give 0.
                 diff = aString2.length();
              diff2 = bString.length();
              if(diff==diff2){
                 return 0;
              }

              if(diff>=diff2){
                 return 1;
              }

              return -1;

           default:
              val = aString.compareTo(String) ;
              return val;

        }

    }

   @Override
   public int compare(Object a, Object b) {
      switch(this.iVal2){
         case 0:
            VideoItem videoItem1 = (VideoItem)a;
            VideoItem videoItem2 = (VideoItem)b;
            long videoDuration1 = videoItem1.getVideoDurationLong();
            long videoDuration2 = videoItem2.getVideoDurationLong();
            int returnPt1 = ComparisonsKt.compareValues(videoDuration1, videoDuration2);
            return returnPt1;
         case 1:
            // The arguments are swapped to reverse the order. With a modified at 100 and b at 200,
            // compareValues(200, 100) is positive, so b, the newer video, comes first.
            VideoItem videoItem3 = (VideoItem)b;
            VideoItem videoItem4 = (VideoItem)a;
            long modifiedTime1 = videoItem3.getVideoDateModifiedLong();
            long modifiedTime2 = videoItem4.getVideoDateModifiedLong();
            return ComparisonsKt.compareValues(modifiedTime1, modifiedTime2);
         case 2:
            videoItem3 = (VideoItem)a;
            videoItem4 = (VideoItem)b;
            modifiedTime1 = videoItem3.getVideoDateModifiedLong();
            modifiedTime2 = videoItem4.getVideoDateModifiedLong();
            return ComparisonsKt.compareValues(modifiedTime1, modifiedTime2);
         case 3:
            // The same swap gives descending order for extensions, mirroring mode 4 below.
            videoItem3 = (VideoItem)b;
            videoItem4 = (VideoItem)a;
            return ComparisonsKt.compareValues(videoItem3.getVideoExtension(), videoItem4.getVideoExtension());
         case 4:
            videoItem3 = (VideoItem)a;
            videoItem4 = (VideoItem)b;
            return ComparisonsKt.compareValues(videoItem3.getVideoExtension(), videoItem4.getVideoExtension());
         case 5:
            videoItem3 = (VideoItem)a;
            videoItem4 = (VideoItem)b;
            return ComparisonsKt.compareValues(videoItem3.getVideoName(), videoItem4.getVideoName());
      }
       // Any mode outside 0 to 5, including 6 and negative values, casts both arguments to String.
       // The comparator must then be used on strings, not VideoItems.
       return this.compareNames((String) a, (String) b);

   }
}
