/*
 * Entry screen whose login view opens MainActivity and then closes itself, so Back from the main
 * screen does not return here; start launches it from a given context.
 */
package com.jaltador.blackhead.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaltador.blackhead.MainActivity
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.databinding.ActivityLoginBinding

/**
 * 启动页：点击进入首页
 */
class StartActivity : AppActivity<ActivityLoginBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvLogin.setOnClickListener {
            // Finishing right after starting MainActivity drops this screen from the back stack.
            MainActivity.start(this)
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StartActivity::class.java))
        }
    }
}
