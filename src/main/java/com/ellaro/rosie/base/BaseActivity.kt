package com.ellaro.rosie.base

import android.content.Intent
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.util.UIUtil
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
     * Puts the fragment into the given container view without animation: in place of what it holds
     * when replace is set, else added beside it.
     */
    protected fun loadFragmentNoAnim(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean, replace: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(0, 0)
        if (replace) {
            transaction.replace(containerId, fragment, fragment.javaClass.simpleName)
        } else if (!fragment.isAdded) {
            transaction.add(containerId, fragment, fragment.javaClass.simpleName)
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }

    /**
     * Gives the spacer view the height of the navigation bar, so content laid out above it is not
     * hidden under a translucent navigation bar.
     */
    fun initSoftKeyboardSpace(space: View) {
        space.layoutParams = space.layoutParams.apply { height = UIUtil.getNavigationBarHeight(resources) }
    }

    /**
     * Whether some installed app can handle the intent.
     */
    fun hasAppFor(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
}
