/*
 * Supplies BaseActivity.InjectableEmptyClass instances, which need no dependencies. Because the
 * factory holds no state, create() always returns one shared factory from InstanceHolder. Even so,
 * get() and newInstance() build a new InjectableEmptyClass on every call.
 */
package com.ellaro.rosie.base;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_InjectableEmptyClass_Factory implements Factory<BaseActivity.InjectableEmptyClass> {
  @Override
  public BaseActivity.InjectableEmptyClass get() {
    return newInstance();
  }

  public static BaseActivity_InjectableEmptyClass_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseActivity.InjectableEmptyClass newInstance() {
    return new BaseActivity.InjectableEmptyClass();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, the first time create() touches InstanceHolder, so the
     * factory is not built until it is first requested.
     */
    private static final BaseActivity_InjectableEmptyClass_Factory INSTANCE = new BaseActivity_InjectableEmptyClass_Factory();

    private InstanceHolder() {}
  }
}
