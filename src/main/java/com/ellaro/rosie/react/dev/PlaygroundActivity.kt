/*
 * Shows a React Native screen inside a layout with a toolbar. onCreate inflates the view binding.
 * onPostCreate then builds a ReactRootView, starts the "shell" application on the inherited host's
 * instance manager with a route launch option, and adds the view to the layout. onDestroy unmounts
 * that view.
 */
package com.ellaro.rosie.react.dev

import android.os.Bundle
import com.facebook.react.ReactRootView
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.databinding.ActivityPlaygroundBinding

class PlaygroundActivity : BaseReactHolderActivity() {

    private lateinit var binding: ActivityPlaygroundBinding
    private lateinit var rootView: ReactRootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaygroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        rootView = ReactRootView(this)
        val launchOptions = Bundle()
        launchOptions.putString("hashRoute_TEMPORARY", "OmioPlayground")
        rootView.startReactApplication(reactNativeHost.reactInstanceManager, "shell", launchOptions)

        binding.layout.addView(rootView)

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // rootView is lateinit and is assigned only in onPostCreate, so reaching here before that
        // step throws UninitializedPropertyAccessException.
        rootView.unmountReactApplication()
    }
}
