package com.ellaro.rosie.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * Builds the view models whose constructor takes the application (or any context it is an instance
 * of); view models without one are built with their no-argument constructor.
 */
public class BaseViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    public BaseViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Context applicationContext = context.getApplicationContext();
        try {
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                if (parameterTypes.length != 1) {
                    continue;
                }
                if (parameterTypes[0].isInstance(applicationContext)) {
                    return modelClass.cast(constructor.newInstance(applicationContext));
                }
                if (parameterTypes[0].isInstance(context)) {
                    return modelClass.cast(constructor.newInstance(context));
                }
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
