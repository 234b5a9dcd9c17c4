/*
 * Holds direct references to the views of the activity_playing layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new tree to bind, or passes an already inflated tree straight to bind.
 * bind looks up each of the seventeen child views by ID in a fixed order and builds an instance
 * only when all of them are found; otherwise it throws, naming the first missing ID. Every field
 * is final and set once in the private constructor, so an instance does not change after bind
 * returns.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import cn.priridex.crm.business.widget.TitleBar;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.custom.YUVImageView;
import com.jaltador.blackhead.widget.CircleProgressView;

public final class ActivityPlayingBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to ConstraintLayout, and getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBlue;

  public final ImageView ivBlueBg;

  public final ImageView ivVideoYuan;

  public final LinearLayout llDate;

  public final CircleProgressView mCircleProgressView;

  public final RelativeLayout rlItem;

  public final TitleBar titleBar;

  public final TextView tvAlbum;

  public final TextView tvBlue;

  public final TextView tvCheck;

  public final TextView tvDate;

  public final TextView tvPic;

  public final TextView tvTip;

  public final TextView tvTurn;

  public final TextView tvVideo;

  public final TextView tvView;

  public final YUVImageView videoView;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivityPlayingBinding(ConstraintLayout rootView, ImageView ivBlue, ImageView ivBlueBg,
      ImageView ivVideoYuan, LinearLayout llDate, CircleProgressView mCircleProgressView,
      RelativeLayout rlItem, TitleBar titleBar, TextView tvAlbum, TextView tvBlue,
      TextView tvCheck, TextView tvDate, TextView tvPic, TextView tvTip, TextView tvTurn,
      TextView tvVideo, TextView tvView, YUVImageView videoView) {
    this.rootView = rootView;
    this.ivBlue = ivBlue;
    this.ivBlueBg = ivBlueBg;
    this.ivVideoYuan = ivVideoYuan;
    this.llDate = llDate;
    this.mCircleProgressView = mCircleProgressView;
    this.rlItem = rlItem;
    this.titleBar = titleBar;
    this.tvAlbum = tvAlbum;
    this.tvBlue = tvBlue;
    this.tvCheck = tvCheck;
    this.tvDate = tvDate;
    this.tvPic = tvPic;
    this.tvTip = tvTip;
    this.tvTurn = tvTurn;
    this.tvVideo = tvVideo;
    this.tvView = tvView;
    this.videoView = videoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters against,
   * and the root is not attached to anything.
   */
  public static ActivityPlayingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. Here parent only supplies layout
    // parameters, and the explicit addView below does the attaching, so the returned root is the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayingBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error message reports that name.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor call and
    // falls through to the throw. Lookups run in the order below, so only the first missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.ivBlue;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view with this ID but of another class fails with ClassCastException rather
      // than the missing-view error.
      ImageView ivBlue = rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.ivBlueBg;
      ImageView ivBlueBg = rootView.findViewById(id);
      if (ivBlueBg == null) {
        break missingId;
      }

      id = R.id.ivVideoYuan;
      ImageView ivVideoYuan = rootView.findViewById(id);
      if (ivVideoYuan == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mCircleProgressView;
      CircleProgressView mCircleProgressView = rootView.findViewById(id);
      if (mCircleProgressView == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvBlue;
      TextView tvBlue = rootView.findViewById(id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTurn;
      TextView tvTurn = rootView.findViewById(id);
      if (tvTurn == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.videoView;
      YUVImageView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout; otherwise ClassCastException is thrown here.
      return new ActivityPlayingBinding((ConstraintLayout) rootView, ivBlue, ivBlueBg, ivVideoYuan,
          llDate, mCircleProgressView, rlItem, titleBar, tvAlbum, tvBlue, tvCheck, tvDate, tvPic,
          tvTip, tvTurn, tvVideo, tvView, videoView);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, if tvTip
    // were absent the message would end in <package>:id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than returned as null,
    // so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
