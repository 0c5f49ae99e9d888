/*
 * Turns the compat seek bar on its side. Measurement and size callbacks hand the superclass the
 * width and height in reverse, and drawing rotates and shifts the canvas. Touches are mapped from
 * the vertical Y coordinate to progress. After each touch, progress change or thumb swap, the
 * swapped size is sent to the superclass's onSizeChanged again with an old size of zero.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.gartanex.musicplayer.musicapps.music.R;

// Seek bar drawn rotated by -90 degrees, so width and height are swapped throughout.
public final class VerticalSeekBar extends AppCompatSeekBar {
   public VerticalSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      canvas.rotate((float)-90);
      // Shifts the rotated frame so a point at track position x lands at screen y = height - x;
      // with height 300, the track start (x 0) sits at the bottom edge and x 300 at the top.
      canvas.translate((float)(-this.getHeight()), (float)0);
      super.onDraw(canvas);
   }

   @Override
   public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Measures with the specs exchanged so the superclass lays out a horizontal bar whose length
      // is this view's height, then swaps the measured result back.
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(height, width, oldHeight, oldWidth);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // A disabled bar returns false, so the touch is not consumed.
      if (!this.isEnabled()) {
         return false;
      } else {
         // The superclass handles the touch first, then its progress is overwritten with the
         // vertical mapping below; the superclass's handled value is still returned.
         boolean handled = super.onTouchEvent(event);
         int action = event.getAction();
         if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            // Inverts Y so the top edge gives max; with max 100 and height 400, y 100 gives 100 -
            // 25 = 75.
            int progress = this.getMax() - (int)(event.getY() * (float)this.getMax() / (float)this.getHeight());
            this.setProgress(progress);
            int width = this.getWidth();
            super.onSizeChanged(this.getHeight(), width, 0, 0);
         }
         return handled;
      }
   }

   @Override
   public synchronized void setProgress(int progress) {
      super.setProgress(progress);
      // Redraws so the rotated canvas reflects the new progress.
      this.invalidate();
      int width = this.getWidth();
      super.onSizeChanged(this.getHeight(), width, 0, 0);
   }

   @SuppressLint("UseCompatLoadingForDrawables")
   public final void setThumbVisible(boolean visible) {
      Drawable thumb;
      if (visible) {
         thumb = this.getResources().getDrawable(R.drawable.ic_thumb);
      } else {
         thumb = this.getResources().getDrawable(R.drawable.ic_thumb_unselected);
      }

      this.setThumb(thumb);
      int width = this.getWidth();
      super.onSizeChanged(this.getHeight(), width, 0, 0);
      this.invalidate();
   }

   @SuppressLint("UseCompatLoadingForDrawables")
   public final void setThumbVisibleDark(boolean visible) {
      Drawable thumb;
      if (visible) {
         thumb = this.getResources().getDrawable(R.drawable.ic_thumb);
      } else {
         thumb = this.getResources().getDrawable(R.drawable.ic_thumb_dark_off);
      }

      this.setThumb(thumb);
      int width = this.getWidth();
      super.onSizeChanged(this.getHeight(), width, 0, 0);
      this.invalidate();
   }
}
