/*
 * Holds typed references to the nine views of the dialog_privacy layout so callers can reach them
 * without repeating lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by id, checks that it is present, and only then builds the immutable
 * holder. The layout's top element must be a RelativeLayout, because bind casts the root to that
 * type before getRoot can return it.
 */
package com.jaltador.blackhead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltador.blackhead.R;

public final class DialogPrivacyBinding implements ViewBinding {
    /**
     * Top of the bound tree. It is private, so callers reach it only through getRoot.
     */
    private final RelativeLayout rootView;

    public final TextView btnEnter;

    public final TextView btnExit;

    public final TextView btnPrivacy;

    public final TextView btnUser;

    public final LinearLayout layoutToDo;

    public final LinearLayout llUser;

    public final ScrollView scrollView;

    public final TextView tvNote;

    public final TextView tvPrivacyTips;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private DialogPrivacyBinding(RelativeLayout rootView, TextView btnEnter, TextView btnExit, TextView btnPrivacy,
                                 TextView btnUser, LinearLayout layoutToDo, LinearLayout llUser, ScrollView scrollView, TextView tvNote,
                                 TextView tvPrivacyTips) {
        this.rootView = rootView;
        this.btnEnter = btnEnter;
        this.btnExit = btnExit;
        this.btnPrivacy = btnPrivacy;
        this.btnUser = btnUser;
        this.layoutToDo = layoutToDo;
        this.llUser = llUser;
        this.scrollView = scrollView;
        this.tvNote = tvNote;
        this.tvPrivacyTips = tvPrivacyTips;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the root's own layout_ attributes are not turned into layout parameters.
     * Use the three-argument form when a container is known.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attach set to false still lets parent supply LayoutParams for the
        // root; the attach is done by hand on the next line. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static DialogPrivacyBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was missing. For example, if btn_enter and btn_exit are found but btnPrivacy is not, id
        // equals R.id.btnPrivacy when control falls through to the throw.
        int id = R.id.btn_enter;
        TextView btnEnter = rootView.findViewById(id);
        if (btnEnter != null) {
            id = R.id.btn_exit;
            TextView btnExit = rootView.findViewById(id);
            if (btnExit != null) {
                id = R.id.btnPrivacy;
                TextView btnPrivacy = rootView.findViewById(id);
                if (btnPrivacy != null) {
                    id = R.id.btnUser;
                    TextView btnUser = rootView.findViewById(id);
                    if (btnUser != null) {
                        id = R.id.layout_to_do;
                        LinearLayout layoutToDo = rootView.findViewById(id);
                        if (layoutToDo != null) {
                            id = R.id.llUser;
                            LinearLayout llUser = rootView.findViewById(id);
                            if (llUser != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = rootView.findViewById(id);
                                if (scrollView != null) {
                                    id = R.id.tv_note;
                                    TextView tvNote = rootView.findViewById(id);
                                    if (tvNote != null) {
                                        id = R.id.tv_privacy_tips;
                                        TextView tvPrivacyTips = rootView.findViewById(id);
                                        // The cast needs the root to be a RelativeLayout. Any
                                        // other root type raises ClassCastException instead of the
                                        // missing-view error.
                                        if (tvPrivacyTips != null)
                                            return new DialogPrivacyBinding((RelativeLayout)rootView, btnEnter, btnExit, btnPrivacy, btnUser, layoutToDo, llUser, scrollView, tvNote, tvPrivacyTips);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
