/*
 * Binds the title_bar layout after inflating it directly into a given parent. That parent becomes
 * the bound root, and five children are resolved by id: a right-side ImageView, a back ImageView,
 * a title TextView, a right-side LinearLayout container and a StatusBarView. bind nests the
 * lookups so the first one that returns null stops the search and is reported by resource name. A
 * holder exists only when all five were found.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.priridex.base.immersive.StatusBarView;

import com.jaltador.blackhead.R;

public final class TitleBarBinding implements ViewBinding {
    /**
     * A plain View, because it is the caller's parent container rather than a view created by this
     * layout.
     */
    private final View rootView;

    public final ImageView ivRight;

    public final ImageView titleBarBackIv;

    public final TextView titleBarMainTitleTv;

    public final LinearLayout titleBarRightContainer;

    public final StatusBarView titleBarStatusBarView;

    private TitleBarBinding(View rootView, ImageView ivRight, ImageView titleBarBackIv,
                            TextView titleBarMainTitleTv, LinearLayout titleBarRightContainer,
                            StatusBarView titleBarStatusBarView) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.titleBarBackIv = titleBarBackIv;
        this.titleBarMainTitleTv = titleBarMainTitleTv;
        this.titleBarRightContainer = titleBarRightContainer;
        this.titleBarStatusBarView = titleBarStatusBarView;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent is mandatory because inflate(resource, root) attaches the inflated views to it
     * immediately. A null parent is rejected with the message parent.
     */
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null)
            throw new NullPointerException("parent");
        inflater.inflate(R.layout.title_bar, parent);
        // bind searches from parent, so views that parent already contained can also match the ids
        // below.
        return bind(parent);
    }

    public static TitleBarBinding bind(View rootView) {
        // The order is iv_right, title_bar_back_iv, title_bar_main_title_tv,
        // title_bar_right_container, title_bar_status_bar_view. If the first three are found but
        // the container is not, id is R.id.title_bar_right_container when the throw runs.
        int id = R.id.iv_right;
        ImageView ivRight = rootView.findViewById(id);
        if (ivRight != null) {
            id = R.id.title_bar_back_iv;
            ImageView titleBarBackIv = rootView.findViewById(id);
            if (titleBarBackIv != null) {
                id = R.id.title_bar_main_title_tv;
                TextView titleBarMainTitleTv = rootView.findViewById(id);
                if (titleBarMainTitleTv != null) {
                    id = R.id.title_bar_right_container;
                    LinearLayout titleBarRightContainer = rootView.findViewById(id);
                    if (titleBarRightContainer != null) {
                        id = R.id.title_bar_status_bar_view;
                        StatusBarView titleBarStatusBarView = rootView.findViewById(id);
                        // The holder is built only after the fifth check passes. The root is
                        // stored as a View without a cast.
                        if (titleBarStatusBarView != null)
                            return new TitleBarBinding(rootView, ivRight, titleBarBackIv, titleBarMainTitleTv, titleBarRightContainer, titleBarStatusBarView);
                    }
                }
            }
        }
        // Reached from whichever check failed first. The message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
