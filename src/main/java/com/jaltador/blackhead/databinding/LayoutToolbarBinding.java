/*
 * Wraps the layout_toolbar layout, whose root is an appcompat Toolbar. The root is the only view
 * this holder exposes.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class LayoutToolbarBinding implements ViewBinding {
    private final Toolbar rootView;

    private LayoutToolbarBinding(Toolbar rootView) {
        this.rootView = rootView;
    }

    public Toolbar getRoot() {
        return this.rootView;
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation. The root is added to parent afterwards
     * only when attachToParent is true, which requires a non-null parent.
     */
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static LayoutToolbarBinding bind(View rootView) {
        // A null root gives a NullPointerException with the message rootView. A root that is not a
        // Toolbar fails at the cast with ClassCastException.
        if (rootView == null)
            throw new NullPointerException("rootView");
        return new LayoutToolbarBinding((Toolbar)rootView);
    }
}
