/*
 * Builds the delete-songs dialog body in code rather than from XML: a vertical root holds a
 * message over a right-aligned row of two text actions. Both inflate overloads share one builder.
 * The binding returned carries the root and the two action views, so the caller can attach click
 * handlers to them.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartanex.musicplayer.musicapps.music.R;

/**
 * View binding of the delete-songs dialog: a message and a row with the cancel and delete
 * actions. The dialog_delete_songs layout is not in the project, so the views are built here.
 */
public final class DialogDeleteSongsBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;
  public final TextView cancel;
  public final TextView delete;

  public DialogDeleteSongsBinding(LinearLayout root, TextView cancel, TextView delete) {
    this.rootView = root;
    this.cancel = cancel;
    this.delete = delete;
  }

  public static DialogDeleteSongsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteSongsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    Context context = inflater.getContext();
    // Converts 16dp to pixels with the screen density and truncates; at density 2.75 this gives 44
    // px, and the half steps below give 22 px.
    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // The bottom padding is halved because the action row below already adds its own half-step
    // vertical padding.
    root.setPadding(padding, padding, padding, padding / 2);

    TextView message = new TextView(context);
    message.setText(R.string.delete_songs_message);
    root.addView(message, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    LinearLayout buttons = new LinearLayout(context);
    buttons.setOrientation(LinearLayout.HORIZONTAL);
    buttons.setGravity(Gravity.END);
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    rowParams.topMargin = padding;
    root.addView(buttons, rowParams);

    TextView cancel = new TextView(context);
    // The ids let code that searches the root with findViewById find these views, as it would in
    // an inflated layout.
    cancel.setId(R.id.cancel);
    cancel.setText(R.string.action_cancel);
    cancel.setPadding(padding, padding / 2, padding, padding / 2);
    buttons.addView(cancel);

    TextView delete = new TextView(context);
    delete.setId(R.id.delete);
    delete.setText(R.string.delete_action);
    delete.setPadding(padding, padding / 2, padding, padding / 2);
    buttons.addView(delete);

    // A null parent is ignored here, so a request to attach without a parent just returns a
    // detached view.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new DialogDeleteSongsBinding(root, cancel, delete);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
