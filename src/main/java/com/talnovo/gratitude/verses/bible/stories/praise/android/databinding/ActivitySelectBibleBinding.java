/*
 * Binds the activity_select_bible layout to eight views under a CoordinatorLayout root: a
 * background image, three imgCheck images and four LinearLayouts, with the images and three of the
 * layouts sharing the suffixes KJV, NIV and WEB. inflate builds the tree, bind checks all eight
 * ids in field order, and only a fully resolved tree reaches the private constructor.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivitySelectBibleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  /**
   * imgCheckKJV, imgCheckNIV and imgCheckWEB are three separate ImageViews with their own ids, and
   * bind requires each one.
   */
  @NonNull
  public final ImageView imgCheckKJV;

  @NonNull
  public final ImageView imgCheckNIV;

  @NonNull
  public final ImageView imgCheckWEB;

  /**
   * layoutKJV, layoutNIV and layoutWEB are likewise independent LinearLayouts, distinct from
   * layoutRoot.
   */
  @NonNull
  public final LinearLayout layoutKJV;

  @NonNull
  public final LinearLayout layoutNIV;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutWEB;

  /**
   * Private, so the only path to an instance is bind after eight successful lookups.
   */
  private ActivitySelectBibleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgCheckKJV,
      @NonNull ImageView imgCheckNIV, @NonNull ImageView imgCheckWEB,
      @NonNull LinearLayout layoutKJV, @NonNull LinearLayout layoutNIV,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutWEB) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgCheckKJV = imgCheckKJV;
    this.imgCheckNIV = imgCheckNIV;
    this.imgCheckWEB = imgCheckWEB;
    this.layoutKJV = layoutKJV;
    this.layoutNIV = layoutNIV;
    this.layoutRoot = layoutRoot;
    this.layoutWEB = layoutWEB;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached when the binding is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching happens below so bind gets the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_select_bible, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBibleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the view that was not
    // found.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCheckKJV;
      ImageView imgCheckKJV = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckKJV == null) {
        break missingId;
      }

      id = R.id.imgCheckNIV;
      ImageView imgCheckNIV = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNIV == null) {
        break missingId;
      }

      id = R.id.imgCheckWEB;
      ImageView imgCheckWEB = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckWEB == null) {
        break missingId;
      }

      id = R.id.layoutKJV;
      LinearLayout layoutKJV = ViewBindings.findChildViewById(rootView, id);
      if (layoutKJV == null) {
        break missingId;
      }

      id = R.id.layoutNIV;
      LinearLayout layoutNIV = ViewBindings.findChildViewById(rootView, id);
      if (layoutNIV == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutWEB;
      LinearLayout layoutWEB = ViewBindings.findChildViewById(rootView, id);
      if (layoutWEB == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout.
      return new ActivitySelectBibleBinding((CoordinatorLayout) rootView, imgBackground,
          imgCheckKJV, imgCheckNIV, imgCheckWEB, layoutKJV, layoutNIV, layoutRoot, layoutWEB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only layoutWEB missing, seven lookups pass, the eighth breaks, and the
    // exception names the layoutWEB resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
