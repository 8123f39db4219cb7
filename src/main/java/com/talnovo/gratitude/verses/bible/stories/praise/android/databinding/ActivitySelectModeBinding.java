/*
 * Binds the activity_select_mode layout to eight views under a CoordinatorLayout root: four
 * CardViews named Blue, Green, Purple and Vivid, an imgBottom image, two lock images (imgLockBlue
 * and imgLockGreen) and layoutRoot. Both inflate overloads hand the tree to bind, which resolves
 * the eight ids in order and calls the private constructor only when none is missing.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivitySelectModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The four card fields are separate views; bind checks them first, in the order Blue, Green,
   * Purple, Vivid.
   */
  @NonNull
  public final CardView cardBlue;

  @NonNull
  public final CardView cardGreen;

  @NonNull
  public final CardView cardPurple;

  @NonNull
  public final CardView cardVivid;

  @NonNull
  public final ImageView imgBottom;

  /**
   * Only two lock images are bound, imgLockBlue and imgLockGreen; there is no lock field with the
   * Purple or Vivid name.
   */
  @NonNull
  public final ImageView imgLockBlue;

  @NonNull
  public final ImageView imgLockGreen;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Called only from bind, after all eight lookups returned non-null views.
   */
  private ActivitySelectModeBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardBlue,
      @NonNull CardView cardGreen, @NonNull CardView cardPurple, @NonNull CardView cardVivid,
      @NonNull ImageView imgBottom, @NonNull ImageView imgLockBlue, @NonNull ImageView imgLockGreen,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.cardBlue = cardBlue;
    this.cardGreen = cardGreen;
    this.cardPurple = cardPurple;
    this.cardVivid = cardVivid;
    this.imgBottom = imgBottom;
    this.imgLockBlue = imgLockBlue;
    this.imgLockGreen = imgLockGreen;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_select_mode, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup; a break leaves it at the first id that was not found.
    missingId: {
      id = R.id.cardBlue;
      CardView cardBlue = ViewBindings.findChildViewById(rootView, id);
      if (cardBlue == null) {
        break missingId;
      }

      id = R.id.cardGreen;
      CardView cardGreen = ViewBindings.findChildViewById(rootView, id);
      if (cardGreen == null) {
        break missingId;
      }

      id = R.id.cardPurple;
      CardView cardPurple = ViewBindings.findChildViewById(rootView, id);
      if (cardPurple == null) {
        break missingId;
      }

      id = R.id.cardVivid;
      CardView cardVivid = ViewBindings.findChildViewById(rootView, id);
      if (cardVivid == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.imgLockBlue;
      ImageView imgLockBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgLockBlue == null) {
        break missingId;
      }

      id = R.id.imgLockGreen;
      ImageView imgLockGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgLockGreen == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout for this cast.
      return new ActivitySelectModeBinding((CoordinatorLayout) rootView, cardBlue, cardGreen,
          cardPurple, cardVivid, imgBottom, imgLockBlue, imgLockGreen, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imgLockGreen is absent, six lookups pass, the seventh breaks, and the exception
    // names the imgLockGreen resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
