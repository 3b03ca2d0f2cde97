/*
 * Adapts a plain function to a LiveData Observer and forwards each changed value to it. Equality
 * and hash code depend only on the wrapped function, so two adapters around the same function
 * compare equal and share a hash code.
 */
package com.ellaro.rosie.app

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TopLevelActivitySamObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    public override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, not only to
     * instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
