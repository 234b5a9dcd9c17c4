package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

/**
 * Binding for R.layout.fragment_first; bind throws when button_first is missing.
 */
public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFirst;

  private FragmentFirstBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the root gets default layout params and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout params come from parent; attached by hand only on request.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // The only required child; bind fails before the cast below when it is absent.
    int id = R.id.button_first;
    Button buttonFirst = rootView.findViewById(id);
    if (buttonFirst == null) {
      // The message carries the full resource name, in package:id/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentFirstBinding((LinearLayout) rootView, buttonFirst);
  }
}
