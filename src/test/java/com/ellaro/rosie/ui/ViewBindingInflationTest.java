package com.ellaro.rosie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Every view-binding class of the shared packages inflates its layout: the layout holds each view the
 * binding looks up, of the type it casts to, and every bound field is set.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflationTest {

    private static final String[] PACKAGES = {"com.ellaro.rosie.lib.databinding", "com.ellaro.rosie.ui.databinding"};

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        // an activity, as the screens inflate them (some views need their activity)
        Activity context = Robolectric.buildActivity(Activity.class).create().get();
        context.setTheme(com.ellaro.rosie.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String pkg : PACKAGES) {
            File dir = new File(ViewBindingInflationTest.class.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            String[] names = dir.list();
            if (names == null) continue;
            for (String name : names) {
                if (!name.endsWith("Binding.class") || name.contains("$")) continue;
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (!ViewBinding.class.isAssignableFrom(type)) continue;
                checked++;
                try {
                    ViewBinding binding = inflate(type, inflater, new FrameLayout(context));
                    assertTrue(binding.getRoot() != null);
                    for (Field f : type.getFields()) {
                        if (Modifier.isStatic(f.getModifiers())) continue;
                        if (f.get(binding) == null) failures.add(type.getSimpleName() + "." + f.getName() + " is null");
                    }
                } catch (InvocationTargetException e) {
                    failures.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertTrue("no binding classes found", checked > 50);
        assertEquals(checked + " bindings checked", "", String.join("\n", failures));
    }

    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException mergeRoot) {
            Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, parent);
        }
    }
}
