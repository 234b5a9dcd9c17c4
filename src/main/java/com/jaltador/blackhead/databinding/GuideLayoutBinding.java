/*
 * Binds the guide_layout tree to typed fields: a FrameLayout root, a LinearLayout used for
 * indicator dots, and a FixedViewPager. Both inflate overloads end in bind, which stops at the
 * first absent child and names it in the exception.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.priridex.ui.pager.FixedViewPager;

import com.jaltador.blackhead.R;

public final class GuideLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout guideIndicatorDotView;

    public final FixedViewPager guidePager;

    private GuideLayoutBinding(FrameLayout rootView, LinearLayout guideIndicatorDotView,
                               FixedViewPager guidePager) {
        this.rootView = rootView;
        this.guideIndicatorDotView = guideIndicatorDotView;
        this.guidePager = guidePager;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters.
     */
    public static GuideLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // parent only supplies layout parameters here. The root is added afterwards, and only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.guide_layout, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static GuideLayoutBinding bind(View rootView) {
        // Lookups run indicator first, then pager. id always holds the one just tried, so if the
        // pager is missing the throw reports R.id.guide_pager.
        int id = R.id.guide_indicator_dot_view;
        LinearLayout guideIndicatorDotView = rootView.findViewById(id);
        if (guideIndicatorDotView != null) {
            id = R.id.guide_pager;
            FixedViewPager guidePager = rootView.findViewById(id);
            // The cast succeeds only when the layout's root is a FrameLayout.
            if (guidePager != null)
                return new GuideLayoutBinding((FrameLayout)rootView, guideIndicatorDotView, guidePager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
