/*
 * Answers DiffUtil's two questions for a ListAdapter: are two entries the same row, and has that
 * row's content changed. Each adapter builds one with a type number. Both callbacks branch first
 * on the item class (SubscriptionModel, VideoItem, String), then on type. Every other class, and
 * any pair of mixed classes, goes to NullChecks.areEqual. Subscriptions are the only case where
 * the type changes the result: type 4 swaps the rules that every other type uses.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.dialogs.NullChecks;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

public final class MultiTypeDiffCallback extends DiffUtil.ItemCallback<Object> {
   /**
    * Values checked in the switches are 3, 4, 6 and 10. Any other value takes each switch's
    * default.
    */
   public final int type;

   public MultiTypeDiffCallback(int type) {
      super();
      this.type = type;
   }

   /**
    * Picks the comparison by the kind of item: plans, videos and strings have their own rules;
    * any other item (features, countries, themes, playlists, sort options) is the same row and
    * unchanged only while it is equal.
    */
   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      // Both items must be the same class for a branch to apply; a String paired with a VideoItem
      // skips every branch and reaches the general equality check.
      if (oldItem instanceof SubscriptionModel && newItem instanceof SubscriptionModel) {
         return areSubscriptionsTheSame((SubscriptionModel) oldItem, (SubscriptionModel) newItem);
      }
      if (oldItem instanceof VideoItem && newItem instanceof VideoItem) {
         return areVideosTheSame((VideoItem) oldItem, (VideoItem) newItem);
      }
      if (oldItem instanceof String && newItem instanceof String) {
         return areStringsTheSame((String) oldItem, (String) newItem);
      }
      return NullChecks.areEqual(oldItem, newItem);
   }

   /**
    * Checks classes in the same order as areItemsTheSame. DiffUtil asks this only for pairs
    * already judged the same row, and a false result rebinds that row in place.
    */
   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      if (oldItem instanceof SubscriptionModel && newItem instanceof SubscriptionModel) {
         return areSubscriptionContentsTheSame((SubscriptionModel) oldItem, (SubscriptionModel) newItem);
      }
      if (oldItem instanceof VideoItem && newItem instanceof VideoItem) {
         return areVideoContentsTheSame((VideoItem) oldItem, (VideoItem) newItem);
      }
      if (oldItem instanceof String && newItem instanceof String) {
         return areStringContentsTheSame((String) oldItem, (String) newItem);
      }
      return NullChecks.areEqual(oldItem, newItem);
   }

   /**
    * Types 3 and default key a row by its subscription plan. Example: two models with the same
    * plan that differ in any other field count as one row, and the content check then sees the
    * change. Type 4 keys by full equality instead.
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

   /**
    * Both branches compare by equality, so type 10 behaves like every other type here.
    */
   public boolean areVideosTheSame(VideoItem oldItem, VideoItem newItem) {
      switch (this.type) {
         case 10:
            return NullChecks.areEqual(oldItem, newItem);
         default:
            return NullChecks.areEqual(oldItem, newItem);
      }
   }

   /**
    * Type 6 and the default both use equality, so every type treats strings the same way.
    */
   public boolean areStringsTheSame(String oldItem, String newItem) {
      switch (this.type) {
         case 6:
            return NullChecks.areEqual(oldItem, newItem);
         default:
            return NullChecks.areEqual(oldItem, newItem);
      }
   }

   /**
    * This is the reverse of areSubscriptionsTheSame: types 3 and default treat content as
    * unchanged only while the models are equal, and type 4 treats it as unchanged whenever the
    * plans match.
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
    * A video's content counts as changed only when its path differs, so changes to other fields do
    * not rebind the row.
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
