/*
 * Base for activities. onCreate sets the layout from getContentView, hides the action bar when
 * hasToolbar is false, then runs initView. The class owns a main-thread coroutine scope that is
 * cancelled in onDestroy, builds Retrofit services through api, and can wrap its content in a
 * StateView.
 */
package com.valdevik.app.core.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.valdevik.app.core.RetrofitClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity : AppCompatActivity() {
    val scope = MainScope()
    private var stateView: StateView? = null

    abstract fun getContentView(): Int

    abstract fun initView()

    open fun hasToolbar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        if (!hasToolbar()) supportActionBar?.hide()
        initView()
    }

    fun setToolbar(title: String, back: Boolean) {
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(back)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun getActivity() = this

    inline fun <reified T> api(): T = RetrofitClient.instance.create(T::class.java)

    /**
     * Wraps the first child of the content frame, so call it only after setContentView, from
     * initView or later.
     */
    fun registerLoadingLoadsir() {
        stateView = StateView(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    fun showSuccess() {
        stateView?.showSuccess()
    }

    override fun onDestroy() {
        // Cancelling first means launchNet callbacks still pending will not run on a finishing
        // activity.
        scope.cancel()
        super.onDestroy()
    }
}
