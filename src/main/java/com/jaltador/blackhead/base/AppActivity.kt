/*
 * Base Activity that, on creation, can apply immersive status bar styling through overridable
 * hooks. It then inflates the subclass's ViewBinding by reflection and sets its root as the
 * content view. Subclasses can read binding once super.onCreate returns, and the toast helpers go
 * through ToastUtil's debounce.
 */
package com.jaltador.blackhead.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.priridex.base.app.BaseActivity
import cn.priridex.base.immersive.ImmersiveHelper
import com.jaltador.blackhead.util2.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * 所有业务 Activity 的公共基类
 * - 持有 ViewBinding 实例 [binding]
 * - 统一挂载 ImmersiveHelper 沉浸式
 * - 预留子类可覆盖的生命周期和 UI 配置钩子
 *
 * [T] ViewBinding
 */
open class AppActivity<T : ViewBinding> : BaseActivity() {

    /** 当前页面的 ViewBinding 实例，子类直接使用 */
    protected lateinit var binding: T

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // === ImmersiveHelper：沉浸式状态栏 ===
        if (isStatusBarEnabled()) {
            // The dark status bar hook is only consulted when immersion is enabled.
            ImmersiveHelper.applyImmersive(this, getImmersiveOffset(), 0)
            if (isDarkStatusBar()) ImmersiveHelper.applyStatusBarStyle(this)
        }

        // 通过泛型参数反射调用 XxxBinding.inflate(LayoutInflater)
        val clazz =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // The concrete class's direct superclass must carry a concrete binding class as its first
        // type argument, e.g. SplashActivity : AppActivity<AppFontPageLayoutBinding>, and that
        // class must declare a static inflate(LayoutInflater).
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as T
        setContentView(binding.root)

    }

    // ==================== 子类可覆盖的配置 ====================

    /** 是否启用沉浸式状态栏，默认 false。页面需要时返回 true */
    open fun isStatusBarEnabled(): Boolean = false

    /** 是否深色状态栏，默认 true */
    open fun isDarkStatusBar(): Boolean = true

    /** 子类可覆盖改变沉浸式偏移，默认 0 */
    open fun getImmersiveOffset(): Int = 0

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 显示短暂 Toast
     */
    fun showShortToast(msg: String) {
        ToastUtil.showShort(this, msg)
    }

    /**
     * 显示较长 Toast
     */
    fun showLongToast(msg: String) {
        ToastUtil.showLong(this, msg)
    }
}
