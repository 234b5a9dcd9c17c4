package com.jaltador.blackhead.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import cn.priridex.crm.business.widget.TitleBar
import com.jaltador.blackhead.R

/**
 * 带页面标题栏的 Activity 基类
 * - 继承 [AppActivity]，保留沉浸式、ViewBinding、生命周期能力
 * - 内部初始化 TitleBar 并绑定返回键
 * - 子类只需实现 [getTitleText] 和 [createContentView]
 *
 * @param T ViewBinding 类型，对应 [AppActivity]
 */
abstract class AppTitleBarActivity<T : ViewBinding> : AppActivity<T>() {

    private var titleBar: TitleBar? = null

    /**
     * Final so every subclass goes through this fixed order: binding, title layout, title bar,
     * content, then onContentAttached.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the root set by AppActivity, so binding.root is no longer on screen unless
        // createContentView returns it.
        setContentView(R.layout.app_title_bar_activity)
        // Runs before createContentView, so getTitleText cannot rely on anything that method sets
        // up.
        initTitleBar()
        // 子类的内容布局挂载到容器中
        val container = findViewById<LinearLayout>(R.id.app_title_bar_page_container)
        val contentView = createContentView(container)
        if (contentView != null) {
            // Height 0 with weight 1 makes the content take all space left below the title bar in
            // the vertical container.
            container.addView(
                contentView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0
                ).apply { weight = 1f })
        }

        // 委托给子类完成初始化
        onContentAttached()
    }

    /**
     * 内容布局已挂载到容器，子类可在此做数据初始化。
     * 默认空实现。
     */
    protected open fun onContentAttached() {}

    /** 标题文字，由子类提供 */
    abstract fun getTitleText(): CharSequence

    /**
     * 创建页面内容布局，推荐用 ViewBinding 的 XxxViewBinding.inflate(layoutInflater, container, false)
     * 内容区 weight=1 填满剩余空间。
     *
     * @param container 内容容器，inflate 时传此父容器让 layoutParams 生效
     * @return 内容根 View，为 null 时不挂载
     */
    abstract fun createContentView(container: ViewGroup): View?

    private fun initTitleBar() {
        titleBar = findViewById(R.id.app_title_bar_page_title_bar)
        // The listener is set only when the title bar view exists; the safe call skips it
        // otherwise.
        titleBar?.setTitleBarListener(object : TitleBar.OnTitleBarListener {
            override fun onBackClick() {
                onTitleBarBack()
            }

            // The right button does nothing; no hook is offered for it.
            override fun onRightClick() {}
        })
        titleBar?.setTitle(getTitleText())
    }

    /**
     * 标题栏返回键，默认调用 [onBackPressed]。
     * 子类如需自定义可覆盖。
     */
    protected open fun onTitleBarBack() {
        @Suppress("DEPRECATION")
        onBackPressed()
    }
}
