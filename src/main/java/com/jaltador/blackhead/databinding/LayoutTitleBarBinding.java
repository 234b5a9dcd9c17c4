/*
 * Wraps the layout_title_bar layout, whose root view is itself a TitleBarSelect. No child lookups
 * happen: bind only checks the root for null and casts it.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.widget.TitleBarSelect;

public final class LayoutTitleBarBinding implements ViewBinding {
    private final TitleBarSelect rootView;

    /**
     * This is the same object as rootView, because bind passes the one cast view for both
     * constructor arguments.
     */
    public final TitleBarSelect titleBar;

    private LayoutTitleBarBinding(TitleBarSelect rootView, TitleBarSelect titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    public TitleBarSelect getRoot() {
        return this.rootView;
    }

    public static LayoutTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, so parent must then
     * be non-null.
     */
    public static LayoutTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutTitleBarBinding bind(View rootView) {
        // The null check comes first, so a missing root gives a NullPointerException with the
        // message rootView. A non-null root that is not a TitleBarSelect throws ClassCastException
        // at the cast.
        if (rootView == null)
            throw new NullPointerException("rootView");
        TitleBarSelect titleBar = (TitleBarSelect)rootView;
        return new LayoutTitleBarBinding((TitleBarSelect)rootView, titleBar);
    }
}
