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
 * Binding for R.layout.fragment_second; bind throws when button_second is missing.
 */
public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecond;

  private FragmentSecondBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSecond) {
    this.rootView = rootView;
    this.buttonSecond = buttonSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the root gets default layout params and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout params come from parent; attached by hand only on request.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // The only required child; bind fails before the cast below when it is absent.
    int id = R.id.button_second;
    Button buttonSecond = rootView.findViewById(id);
    if (buttonSecond == null) {
      // The message carries the full resource name, in package:id/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentSecondBinding((LinearLayout) rootView, buttonSecond);
  }
}
