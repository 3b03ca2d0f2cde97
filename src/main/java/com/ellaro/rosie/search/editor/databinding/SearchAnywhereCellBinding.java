/*
 * Binds the search_anywhere_cell layout's root FrameLayout and its four child views to typed
 * fields. Both inflate overloads build the view tree and end in bind, which looks up each child by
 * ID and throws if one is absent, so any binding that is returned has every field non-null.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class SearchAnywhereCellBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final TextView betaLabel;
   @NonNull
   public final ImageView imgLocation;
   @NonNull
   public final TextView searchAnywhereSubtitle;
   @NonNull
   public final TextView searchAnywhereTitle;

   private SearchAnywhereCellBinding(@NonNull FrameLayout rootView, @NonNull TextView betaLabel, @NonNull ImageView imgLocation, @NonNull TextView searchAnywhereSubtitle, @NonNull TextView searchAnywhereTitle) {
      this.rootView = rootView;
      this.betaLabel = betaLabel;
      this.imgLocation = imgLocation;
      this.searchAnywhereSubtitle = searchAnywhereSubtitle;
      this.searchAnywhereTitle = searchAnywhereTitle;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SearchAnywhereCellBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is not
      // attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SearchAnywhereCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false and attaches manually below, so the returned root is the inflated view rather
      // than the parent; with attachToParent true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.search_anywhere_cell, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static SearchAnywhereCellBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so that, at the first missing view, it still names that
      // view when control falls through to the error.
      int id = R.id.betaLabel;
      TextView betaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (betaLabel != null) {
         id = R.id.img_location;
         ImageView imgLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imgLocation != null) {
            id = R.id.search_anywhere_subtitle;
            TextView searchAnywhereSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchAnywhereSubtitle != null) {
               id = R.id.search_anywhere_title;
               TextView searchAnywhereTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (searchAnywhereTitle != null) {
                  // The root is cast to FrameLayout, so binding a view of another type throws
                  // ClassCastException.
                  return new SearchAnywhereCellBinding((FrameLayout)rootView, betaLabel, imgLocation, searchAnywhereSubtitle, searchAnywhereTitle);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
