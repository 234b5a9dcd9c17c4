/*
 * Binds the common_progress_dialog layout, a FrameLayout root holding a ProgressBar and three
 * TextViews, to final fields. inflate builds the tree and delegates to bind. bind resolves the
 * four IDs in order and constructs the binding only if none is missing; otherwise it throws,
 * naming the first absent ID.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class CommonProgressDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progress;

  public final TextView progressMessage;

  public final TextView progressNumber;

  public final TextView progressPercent;

  private CommonProgressDialogBinding(FrameLayout rootView, ProgressBar progress,
      TextView progressMessage, TextView progressNumber, TextView progressPercent) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressMessage = progressMessage;
    this.progressNumber = progressNumber;
    this.progressPercent = progressPercent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and never attaches, so the root is returned standalone.
   */
  public static CommonProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonProgressDialogBinding bind(View rootView) {
    int id;
    // On the first null lookup, control breaks out of this block to the throw below. The
    // constructor runs only after all four lookups succeed.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = rootView.findViewById(id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.progress_number;
      TextView progressNumber = rootView.findViewById(id);
      if (progressNumber == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = rootView.findViewById(id);
      if (progressPercent == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast throws ClassCastException.
      return new CommonProgressDialogBinding((FrameLayout) rootView, progress, progressMessage,
          progressNumber, progressPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
