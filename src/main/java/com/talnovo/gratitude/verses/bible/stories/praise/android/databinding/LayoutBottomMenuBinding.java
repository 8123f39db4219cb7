/*
 * Maps the layout_bottom_menu layout onto typed fields: the root LinearLayout and five menu
 * entries looked up by id. inflate builds the tree and passes its root to bind, which must find
 * all five entries before it creates the binding; the first id not found is named in a
 * NullPointerException.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind fills it from rootView itself and not from a child lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutMenu1;

  @NonNull
  public final LinearLayout layoutMenu2;

  @NonNull
  public final LinearLayout layoutMenu3;

  @NonNull
  public final LinearLayout layoutMenu4;

  @NonNull
  public final LinearLayout layoutMenu5;

  /**
   * Private so instances come only from bind, after each lookup returned non-null.
   */
  private LayoutBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutMenu1,
      @NonNull LinearLayout layoutMenu2, @NonNull LinearLayout layoutMenu3,
      @NonNull LinearLayout layoutMenu4, @NonNull LinearLayout layoutMenu5) {
    this.rootView = rootView;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutMenu1 = layoutMenu1;
    this.layoutMenu2 = layoutMenu2;
    this.layoutMenu3 = layoutMenu3;
    this.layoutMenu4 = layoutMenu4;
    this.layoutMenu5 = layoutMenu5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards; when attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingResourceType")
  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with a
      // ClassCastException rather than a missing-id message.
      LinearLayout layoutBottomMenu = (LinearLayout) rootView;

      id = R.id.layoutMenu1;
      LinearLayout layoutMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu1 == null) {
        break missingId;
      }

      id = R.id.layoutMenu2;
      LinearLayout layoutMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu2 == null) {
        break missingId;
      }

      id = R.id.layoutMenu3;
      LinearLayout layoutMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu3 == null) {
        break missingId;
      }

      id = R.id.layoutMenu4;
      LinearLayout layoutMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu4 == null) {
        break missingId;
      }

      id = R.id.layoutMenu5;
      LinearLayout layoutMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu5 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; rootView appears twice, once as the
      // root and once as layoutBottomMenu.
      return new LayoutBottomMenuBinding((LinearLayout) rootView, layoutBottomMenu, layoutMenu1,
          layoutMenu2, layoutMenu3, layoutMenu4, layoutMenu5);
    }
    // id still holds the lookup that failed; if layoutMenu1 and layoutMenu2 are found but
    // layoutMenu3 is not, the message names id/layoutMenu3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
