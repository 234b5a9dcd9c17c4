/*
 * An edit text that shows a clear icon at its end while it holds text and empties itself when a
 * touch is released over that icon; a text watcher keeps the icon in step with the text.
 */
package cn.priridex.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * <p>
 * 带清除按钮的输入框：有文字时在末尾显示清除图标，点击图标清空文字。
 * </p>
 */
public class ClearEditText extends AppCompatEditText {
    /** 清除图标 */
    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ClearEditText.this.afterTextChanged(s);
            }
        });
    }

    /** 文字变化后：有文字显示清除图标，否则隐藏 */
    public void afterTextChanged(Editable s) {
        // Relative drawables come as start, top, end, bottom; only the end slot changes, and the
        // other three are put back as they were.
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = s == null || s.length() == 0 ? null : clearIcon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在末尾的清除图标上时清空文字
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getIntrinsicWidth()) {
            // Clearing fires the watcher, which removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
