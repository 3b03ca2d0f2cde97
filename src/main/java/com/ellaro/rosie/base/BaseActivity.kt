package com.ellaro.rosie.base

import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ellaro.rosie.lib.R
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Base of the app's activities: Dagger injects each one through its contributed subcomponent
 * before onCreate's own work (DaggerAppCompatActivity), so an activity's @Inject fields are
 * ready in onCreate.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * Gives this base class an injected member of its own, so every subclass's injector runs the
     * base class's injection first.
     */
    @Inject
    lateinit var injectableEmptyClass: InjectableEmptyClass

    class InjectableEmptyClass @Inject constructor()

    /**
     * Sets the activity's layout; the sheet activities wrap it in a bottom sheet.
     */
    open fun setContentViewWrapped(@LayoutRes layoutResID: Int) {
        setContentView(layoutResID)
    }

    /**
     * Adds the fragment to the layout's container view, without animation.
     */
    protected fun loadFragmentNoAnim(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(0, 0)
        if (!fragment.isAdded) {
            transaction.add(R.id.container, fragment, fragment.javaClass.simpleName)
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }

    /**
     * Whether some installed app can handle the intent.
     */
    fun hasAppFor(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
}
