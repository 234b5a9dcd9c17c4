/*
 * Builds the title bar in code as a RelativeLayout: a 48 dp icon pinned to the start, a
 * single-line title centred across the whole bar, and a horizontal row of 48 dp action icons
 * pinned to the end. Actions come and go at runtime through addAction and removeAction, which keep
 * a map from each action object to the icon view made for it so that view can be found and removed
 * again.
 */
package com.jaltador.blackhead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltador.blackhead.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 媒体页的标题栏：左侧图标（id 为 R.id.home，点击交给页面的 onClick）、居中标题、右侧一排动作图标。
 * 子视图在代码中创建，布局只需放这个控件本身。
 */
public class TitleBarSelect extends RelativeLayout {

    /**
     * 右侧的一个动作图标，点击时回调 onActionClick。
     */
    public abstract static class TitleBarAction {
        private final int iconRes;

        public TitleBarAction(int iconRes) {
            this.iconRes = iconRes;
        }

        public abstract void onActionClick(View view);
    }

    private final ImageView leftView;
    private final TextView titleView;
    private final LinearLayout actionsView;
    /**
     * Keyed by the action object; TitleBarAction does not override equals, so two separate
     * instances with the same icon are separate entries.
     */
    private final Map<TitleBarAction, View> actionViews = new HashMap<>();
    private final int iconSize;

    public TitleBarSelect(Context context) {
        this(context, null);
    }

    public TitleBarSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in whole pixels; a quarter of it is the padding each icon gets, so the image draws
        // in the inner 24 dp.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = iconSize / 4;

        leftView = new ImageView(context);
        leftView.setId(R.id.home);
        leftView.setPadding(padding, padding, padding, padding);
        leftView.setImageResource(R.drawable.ic_back_notes);
        LayoutParams leftParams = new LayoutParams(iconSize, iconSize);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the icons, so the title stays in the middle
        // however many actions are shown.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        actionsView = new LinearLayout(context);
        actionsView.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams actionsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize);
        actionsParams.addRule(ALIGN_PARENT_END);
        actionsParams.addRule(CENTER_VERTICAL);
        addView(actionsView, actionsParams);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Takes a colour resource id and resolves it, unlike setProgressColor in CircleProgressView,
     * which takes a colour value.
     */
    public void setTitleColor(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** 标题字号，单位 sp */
    public void setTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setLeftIcon(int resId) {
        leftView.setImageResource(resId);
    }

    public void addAction(TitleBarAction action) {
        ImageView view = new ImageView(getContext());
        int padding = iconSize / 4;
        view.setPadding(padding, padding, padding, padding);
        view.setImageResource(action.iconRes);
        // The method reference passes the clicked icon view to onActionClick.
        view.setOnClickListener(action::onActionClick);
        actionsView.addView(view, new LinearLayout.LayoutParams(iconSize, iconSize));
        // Adding the same action twice puts two icons in the row while the map keeps only the
        // second, so removeAction later takes out that one alone.
        actionViews.put(action, view);
    }

    public void removeAction(TitleBarAction action) {
        // Removing an action that was never added, or was already removed, does nothing.
        View view = actionViews.remove(action);
        if (view != null) {
            actionsView.removeView(view);
        }
    }

    /**
     * 左侧图标视图（R.id.home）；页面把它的点击接到自己的 onClick 上，释放时再解除。
     */
    public View getLeftView() {
        return leftView;
    }
}
