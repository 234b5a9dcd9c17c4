/*
 * Holds the activity_picture layout's LinearLayout root and seven required children, including a
 * PhotoView from the chrisbanes photoview library, as final fields. The inflate overloads produce
 * a view tree and hand it to bind, which looks up each child by ID and builds the binding only
 * when all are present; otherwise it throws with the missing resource name.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final LinearLayout layShare;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ActivityPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layDelete, @NonNull LinearLayout layMore, @NonNull LinearLayout layShare,
      @NonNull PhotoView photoView, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layDelete = layDelete;
    this.layMore = layMore;
    this.layShare = layShare;
    this.photoView = photoView;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns this layout's root, which bind casts to
    // LinearLayout; attaching, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    // IDs such as lay_delete also appear in other layouts, but findViewById here searches only
    // this rootView's subtree, so each binding resolves its own views.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lay_delete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.lay_more;
      LinearLayout layMore = rootView.findViewById(id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.lay_share;
      LinearLayout layShare = rootView.findViewById(id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The lookup is typed as PhotoView, so a view with this ID but of another class fails the
      // assignment with ClassCastException rather than being reported as missing.
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityPictureBinding((LinearLayout) rootView, ivBack, layDelete, layMore,
          layShare, photoView, tvDate, tvTime);
    }
    // Reached only via break; for example, with photo_view absent, ivBack and the three lay_ views
    // have already resolved and the message names photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
