/*
 * Binds the activity_device layout to a ConstraintLayout root and twelve required child views: a
 * TitleBar, five ImageViews, a LinearLayout, two RelativeLayouts and three TextViews. The static
 * inflate methods create the tree and pass it to bind, which resolves each child by ID in a fixed
 * order and builds the instance only when all twelve are found. Because each field is final and
 * set once, its references stay valid for the life of the binding but point only at the views of
 * that one inflation.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.priridex.crm.business.widget.TitleBar;

import com.jaltador.blackhead.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar appTitleBarPageTitleBar;

  @NonNull
  public final ImageView ivDeviceLeft;

  @NonNull
  public final ImageView ivDeviceWhite;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlWifi;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWifiJunp;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private so that instances come only from bind, which has checked every argument; the root is
   * kept separately because it is not looked up by ID.
   */
  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar appTitleBarPageTitleBar, @NonNull ImageView ivDeviceLeft,
      @NonNull ImageView ivDeviceWhite, @NonNull ImageView ivPhoto, @NonNull ImageView ivStart,
      @NonNull ImageView ivWifi, @NonNull LinearLayout llPhoto, @NonNull RelativeLayout rlStart,
      @NonNull RelativeLayout rlWifi, @NonNull TextView tvStart, @NonNull TextView tvWifiJunp,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.appTitleBarPageTitleBar = appTitleBarPageTitleBar;
    this.ivDeviceLeft = ivDeviceLeft;
    this.ivDeviceWhite = ivDeviceWhite;
    this.ivPhoto = ivPhoto;
    this.ivStart = ivStart;
    this.ivWifi = ivWifi;
    this.llPhoto = llPhoto;
    this.rlStart = rlStart;
    this.rlWifi = rlWifi;
    this.tvStart = tvStart;
    this.tvWifiJunp = tvWifiJunp;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the root's layout params be
    // generated for that parent without adding the root yet; the conditional addView then attaches
    // only on request.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, which searches rootView and its descendants; on a
    // null, the break skips the constructor call and leaves id as the failing ID for the message
    // below.
    missingId: {
      id = R.id.app_title_bar_page_title_bar;
      TitleBar appTitleBarPageTitleBar = rootView.findViewById(id);
      if (appTitleBarPageTitleBar == null) {
        break missingId;
      }

      id = R.id.ivDeviceLeft;
      ImageView ivDeviceLeft = rootView.findViewById(id);
      if (ivDeviceLeft == null) {
        break missingId;
      }

      id = R.id.ivDeviceWhite;
      ImageView ivDeviceWhite = rootView.findViewById(id);
      if (ivDeviceWhite == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.rlStart;
      RelativeLayout rlStart = rootView.findViewById(id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rlWifi;
      RelativeLayout rlWifi = rootView.findViewById(id);
      if (rlWifi == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvWifiJunp;
      TextView tvWifiJunp = rootView.findViewById(id);
      if (tvWifiJunp == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // All twelve lookups succeeded, so the constructor gets no nulls; the cast requires rootView
      // itself to be a ConstraintLayout.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, appTitleBarPageTitleBar,
          ivDeviceLeft, ivDeviceWhite, ivPhoto, ivStart, ivWifi, llPhoto, rlStart, rlWifi, tvStart,
          tvWifiJunp, tvWifiName);
    }
    // Converts the failing numeric ID to its resource name; for a layout where the other eleven
    // views resolve but tvWifiName is missing, the message ends with id/tvWifiName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
