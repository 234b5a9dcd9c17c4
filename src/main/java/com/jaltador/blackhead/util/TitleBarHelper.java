/*
 * Puts the shared title bar at the top of an Activity's content frame, either stacked above the
 * page in a vertical column or laid over it, and later takes it out again. The constructor must
 * run after setContentView so the page is already the frame's first child; getTitleBar then hands
 * out the bar for setup, and release detaches it from whichever parent it ended up in.
 */
package com.jaltador.blackhead.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaltador.blackhead.databinding.LayoutTitleBarBinding;
import com.jaltador.blackhead.widget.TitleBarSelect;

/**
 * 给页面加一个顶部标题栏（layout_title_bar）。overlay 为 false 时页面内容排在标题栏下方，
 * 为 true 时标题栏浮在内容之上。页面销毁时 release() 把它移除。
 */
public class TitleBarHelper {

    private TitleBarSelect titleBar;

    public TitleBarHelper(Activity activity, boolean overlay) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating against content without attaching still gives the bar layout params from that
        // frame, which the column step below copies for its width and height.
        titleBar = LayoutTitleBarBinding.inflate(activity.getLayoutInflater(), content, false).getRoot();
        if (overlay) {
            // Added last, the bar is drawn after the page and so sits on top of it.
            content.addView(titleBar);
            return;
        }
        // The page set by setContentView moves into a column under the bar.
        View page = content.getChildAt(0);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(titleBar, new LinearLayout.LayoutParams(titleBar.getLayoutParams()));
        // If nothing was set as content yet, the column holds only the bar.
        if (page != null) {
            content.removeView(page);
            // Height 0 with weight 1 lets the page take all the height the bar leaves.
            column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public TitleBarSelect getTitleBar() {
        return titleBar;
    }

    /**
     * A second call finds titleBar null and returns; after release getTitleBar returns null.
     */
    public void release() {
        if (titleBar == null) {
            return;
        }
        // Clearing the left icon's click listener drops the reference to the page's handler before
        // the bar is detached.
        titleBar.getLeftView().setOnClickListener(null);
        ((ViewGroup) titleBar.getParent()).removeView(titleBar);
        titleBar = null;
    }
}
