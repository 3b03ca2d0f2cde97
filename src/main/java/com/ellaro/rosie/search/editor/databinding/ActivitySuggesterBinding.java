/*
 * Binds the views of the activity_suggester layout to typed fields: a FrameLayout root that also
 * serves as the container, an EditText, a RecyclerView and a Toolbar. inflate() creates the layout
 * and passes the root to bind(). bind() looks up each required child by ID and throws if any is
 * absent. The constructor is private and is called only after every lookup succeeds, so a returned
 * binding has every field set.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class ActivitySuggesterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText suggesterEditor;

  @NonNull
  public final RecyclerView suggesterRecycler;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySuggesterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText suggesterEditor, @NonNull RecyclerView suggesterRecycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.suggesterEditor = suggesterEditor;
    this.suggesterRecycler = suggesterRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggesterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters declared on the root in XML are not applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout root
    // rather than the parent, which is what bind() needs; addView then attaches it when requested.
    // A null parent with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_suggester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggesterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Leaving the block early therefore leaves
    // id holding the first missing view, and later lookups are skipped.
    missingId: {
      // The root itself is the container, cast without a check. A root that is not a FrameLayout
      // throws ClassCastException here, before any child is looked up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.suggesterEditor;
      EditText suggesterEditor = ViewBindings.findChildViewById(rootView, id);
      if (suggesterEditor == null) {
        break missingId;
      }

      id = R.id.suggesterRecycler;
      RecyclerView suggesterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggesterRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySuggesterBinding((FrameLayout) rootView, container, suggesterEditor,
          suggesterRecycler, toolbar);
    }
    // Turns the numeric ID into its resource name, such as package:id/toolbar, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
