/*
 * Presents a primary request and a thumbnail request to a parent coordinator as one Request whose
 * visible state follows the primary. All state reads and writes happen under the shared
 * requestLock. begin starts the thumbnail first unless the primary has already succeeded. When the
 * primary succeeds, it notifies the parent and clears a thumbnail that has not completed. The can
 * checks let the thumbnail set its image only until the primary succeeds, and only the primary may
 * report status changes or clears upward.
 */
package app.request.coordinator;

import com.bumptech.glide.request.RequestCoordinator$RequestState;

public final class DualRequestCoordinator implements RequestCoordinator, Request {
   public final RequestCoordinator parentCoordinator;

   public volatile Request primaryRequest;

   public final Object requestLock;

   public volatile Request thumbnailRequest;

   /**
    * True only while begin runs. clear resets it, so if clear is reached reentrantly during
    * thumbnailRequest.begin(), begin skips starting the primary.
    */
   public boolean isUpdating;

   /**
    * Both states start as CLEARED. Only primaryState drives isComplete, isRunning and isCleared.
    */
   public RequestCoordinator$RequestState primaryState;

   public RequestCoordinator$RequestState thumbnailState;

   public DualRequestCoordinator(Object requestLock, RequestCoordinator parentCoordinator) {
      this.primaryState = RequestCoordinator$RequestState.CLEARED;
      this.thumbnailState = RequestCoordinator$RequestState.CLEARED;
      this.requestLock = requestLock;
      this.parentCoordinator = parentCoordinator;
   }

   @Override
   public final boolean isAnyResourceSet() {
      synchronized(this.requestLock) {
         // True if either child holds a resource. canNotifyStatusChanged uses this to stay silent
         // once any image has been set.
         return this.thumbnailRequest.isAnyResourceSet() || this.primaryRequest.isAnyResourceSet();
      }
   }

   @Override
   public final void onRequestSuccess(Request request) {
      synchronized(this.requestLock) {
         // Thumbnail success is only recorded; the parent hears only about the primary.
         if (request.equals(this.thumbnailRequest)) {
            this.thumbnailState = RequestCoordinator$RequestState.SUCCESS;
            return;
         }

         this.primaryState = RequestCoordinator$RequestState.SUCCESS;
         RequestCoordinator parent = this.parentCoordinator;
         if (parent != null) {
            parent.onRequestSuccess(this);
         }

         // Once the primary has succeeded, canSetImage refuses the thumbnail, so an unfinished
         // thumbnail load is cleared.
         if (!this.thumbnailState.isComplete()) {
            this.thumbnailRequest.clear();
         }
      }
   }

   @Override
   public final boolean canSetImage(Request request) {
      synchronized(this.requestLock) {
         RequestCoordinator parent = this.parentCoordinator;
         // Example: while primaryState is RUNNING, both children may set images. After it becomes
         // SUCCESS, only the primary may.
         return (parent == null || parent.canSetImage(this)) && (request.equals(this.primaryRequest) || this.primaryState != RequestCoordinator$RequestState.SUCCESS);
      }
   }

   @Override
   public final void clear() {
      synchronized(this.requestLock) {
         this.isUpdating = false;
         RequestCoordinator$RequestState cleared = RequestCoordinator$RequestState.CLEARED;
         this.primaryState = cleared;
         this.thumbnailState = cleared;
         this.thumbnailRequest.clear();
         this.primaryRequest.clear();
      }
   }

   @Override
   public final boolean canNotifyStatusChanged(Request request) {
      synchronized(this.requestLock) {
         RequestCoordinator parent = this.parentCoordinator;
         // Only the primary reports status changes, and only while neither child has a resource
         // set.
         return (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(this.primaryRequest) && !this.isAnyResourceSet();
      }
   }

   @Override
   public final boolean isCleared() {
      synchronized(this.requestLock) {
         return this.primaryState == RequestCoordinator$RequestState.CLEARED;
      }
   }

   @Override
   public final boolean canNotifyCleared(Request request) {
      synchronized(this.requestLock) {
         RequestCoordinator parent = this.parentCoordinator;
         // Clears are reported only for the primary, and not while its state is PAUSED.
         return (parent == null || parent.canNotifyCleared(this)) && request.equals(this.primaryRequest) && this.primaryState != RequestCoordinator$RequestState.PAUSED;
      }
   }

   @Override
   public final void onRequestFailed(Request request) {
      synchronized(this.requestLock) {
         // Any request other than the primary is treated as the thumbnail. Its failure is recorded
         // but not propagated.
         if (!request.equals(this.primaryRequest)) {
            this.thumbnailState = RequestCoordinator$RequestState.FAILED;
            return;
         }
         this.primaryState = RequestCoordinator$RequestState.FAILED;
         RequestCoordinator parent = this.parentCoordinator;
         if (parent != null) {
            parent.onRequestFailed(this);
         }

      }
   }

   @Override
   public final RequestCoordinator getRoot() {
      synchronized(this.requestLock) {
         RequestCoordinator parent = this.parentCoordinator;
         // Walks up through parents, so the topmost coordinator is returned, or this when there is
         // no parent.
         return parent != null ? parent.getRoot() : this;
      }
   }

   @Override
   public final void begin() {
      synchronized(this.requestLock) {
         this.isUpdating = true;

         RequestCoordinator$RequestState state;
         try {
            // The thumbnail is skipped once the primary has succeeded. Neither child is restarted
            // while its state is already RUNNING.
            if (this.primaryState != RequestCoordinator$RequestState.SUCCESS) {
               state = this.thumbnailState;
               RequestCoordinator$RequestState running = RequestCoordinator$RequestState.RUNNING;
               if (state != running) {
                  this.thumbnailState = running;
                  this.thumbnailRequest.begin();
               }
            }

            if (this.isUpdating) {
               state = this.primaryState;
               if (state != RequestCoordinator$RequestState.RUNNING) {
                  state = RequestCoordinator$RequestState.RUNNING;
                  this.primaryState = state;
                  this.primaryRequest.begin();
               }
            }
         } finally {
            this.isUpdating = false;
         }

      }
   }

   @Override
   public final boolean isComplete() {
      synchronized(this.requestLock) {
         return this.primaryState == RequestCoordinator$RequestState.SUCCESS;
      }
   }

   @Override
   public final boolean isRunning() {
      synchronized(this.requestLock) {
         return this.primaryState == RequestCoordinator$RequestState.RUNNING;
      }
   }

   @Override
   public final boolean isEquivalentTo(Request request) {
      boolean equivalent;
      compare: {
         // Runs without the lock. It matches only another DualRequestCoordinator whose primary and
         // thumbnail are each equivalent, and a null child here matches only a null child there.
         if (request instanceof DualRequestCoordinator) {
            DualRequestCoordinator other = (DualRequestCoordinator)request;
            if ((this.primaryRequest == null ? other.primaryRequest == null : this.primaryRequest.isEquivalentTo(other.primaryRequest)) && (this.thumbnailRequest == null ? other.thumbnailRequest == null : this.thumbnailRequest.isEquivalentTo(other.thumbnailRequest))) {
               equivalent = true;
               break compare;
            }
         }

         equivalent = false;
      }

      return equivalent;
   }

   @Override
   public final void pause() {
      synchronized(this.requestLock) {
         // Only children whose state is not complete are paused and marked PAUSED, so a finished
         // result keeps its state.
         if (!this.thumbnailState.isComplete()) {
            this.thumbnailState = RequestCoordinator$RequestState.PAUSED;
            this.thumbnailRequest.pause();
         }

         if (!this.primaryState.isComplete()) {
            this.primaryState = RequestCoordinator$RequestState.PAUSED;
            this.primaryRequest.pause();
         }

      }
   }
}
