/*
 * Binds the activity_video layout, whose root is a LinearLayout, to final fields. These hold a
 * back ImageView, three LinearLayouts, a date and a time TextView, and the ExoPlayer PlayerView
 * and PlayerControlView. The inflate overloads build the layout and delegate to bind, so both
 * routes apply the same checks. bind resolves eight IDs in order and constructs the object only if
 * every one is present; otherwise it throws with the name of the first absent ID.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * The layout's top-level view. getRoot returns it, and it is typed LinearLayout because bind
   * casts it to that type.
   */
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final LinearLayout layDelete;

  public final LinearLayout layMore;

  public final LinearLayout layShare;

  public final PlayerControlView playControlView;

  public final PlayerView playerView;

  public final TextView tvDate;

  public final TextView tvTime;

  private ActivityVideoBinding(LinearLayout rootView, ImageView ivBack, LinearLayout layDelete,
      LinearLayout layMore, LinearLayout layShare, PlayerControlView playControlView,
      PlayerView playerView, TextView tvDate, TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layDelete = layDelete;
    this.layMore = layMore;
    this.layShare = layShare;
    this.playControlView = playControlView;
    this.playerView = playerView;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attachment.
   */
  public static ActivityVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned root stays the layout's root. The separate
    // addView attaches it when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVideoBinding bind(View rootView) {
    int id;
    // A null lookup breaks to the code after this block. Reaching the return inside the block
    // means every field is non-null.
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

      id = R.id.play_control_view;
      // Resolved like the plain views. The result must be a PlayerControlView or the assignment
      // throws ClassCastException.
      PlayerControlView playControlView = rootView.findViewById(id);
      if (playControlView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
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

      return new ActivityVideoBinding((LinearLayout) rootView, ivBack, layDelete, layMore, layShare,
          playControlView, playerView, tvDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
