package app.ui.adapters;

import app.dialogs.NullChecks;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

/**
 * One callback shared by several adapters. type picks which fields decide that two items are the
 * same row and which decide that its content is unchanged.
 */
public final class MultiTypeDiffCallback extends NullChecks {
   public final int type;

   public MultiTypeDiffCallback(int type) {
      super();
      this.type = type;
   }

   /**
    * Type 3 and the default treat items with equal plans as the same row, and type 4 needs the
    * whole items to be equal. Outside type 4 both items must be non-null, since
    * getSubscriptionPlan is called on each.
    */
   public boolean areSubscriptionsTheSame(SubscriptionModel oldItem, SubscriptionModel newItem) {
      switch (this.type) {
         case 3:
            return NullChecks.areEqual(oldItem.getSubscriptionPlan(), newItem.getSubscriptionPlan());
         case 4:
            return NullChecks.areEqual(oldItem, newItem);
         default:
            return NullChecks.areEqual(oldItem.getSubscriptionPlan(), newItem.getSubscriptionPlan());
      }
   }

   public boolean areVideosTheSame(VideoItem oldItem, VideoItem newItem) {
      switch (this.type) {
         case 10:
            return NullChecks.areEqual(oldItem, newItem);
         default:
            return NullChecks.areEqual(oldItem, newItem);
      }
   }

   public boolean areStringsTheSame(String oldItem, String newItem) {
      switch (this.type) {
         case 6:
            return NullChecks.areEqual(oldItem, newItem);
         default:
            return NullChecks.areEqual(oldItem, newItem);
      }
   }

   /**
    * This is the reverse of areSubscriptionsTheSame: type 4 compares only plans, while type 3 and
    * the default compare whole items.
    */
   public boolean areSubscriptionContentsTheSame(SubscriptionModel oldItem, SubscriptionModel newItem) {
      switch (this.type) {
         case 3:
            return NullChecks.areEqual(oldItem, newItem);
         case 4:
            return NullChecks.areEqual(oldItem.getSubscriptionPlan(), newItem.getSubscriptionPlan());
         default:
            return NullChecks.areEqual(oldItem, newItem);
      }
   }

   /**
    * A video row's content counts as unchanged while its path is equal. Both items must be
    * non-null.
    */
   public boolean areVideoContentsTheSame(VideoItem oldItem, VideoItem newItem) {
      switch (this.type) {
         case 10:
            return NullChecks.areEqual(oldItem.getVideoPath(), newItem.getVideoPath());
         default:
            return NullChecks.areEqual(oldItem.getVideoPath(), newItem.getVideoPath());
      }
   }

   public boolean areStringContentsTheSame(String oldItem, String newItem) {
      switch (this.type) {
         case 6:
            return NullChecks.areEqual(oldItem, newItem);
         default:
            return NullChecks.areEqual(oldItem, newItem);
      }
   }
}
