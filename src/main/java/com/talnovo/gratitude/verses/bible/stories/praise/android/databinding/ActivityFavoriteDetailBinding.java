/*
 * Wraps the favorite-detail screen's view tree, whose root is a CoordinatorLayout, and exposes its
 * ten named children as typed final fields. Instances come only from inflate or bind. inflate
 * builds the tree from R.layout.activity_favorite_detail, optionally adds it to a parent, and
 * hands it to bind. bind finds each child by id and throws if one is absent, so the private
 * constructor only ever stores views that were found.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityFavoriteDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared type must match its element in the layout, because bind assigns the
   * found view straight to that type; a mismatch throws ClassCastException there.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnFavorite;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout layoutActions;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTopBanner;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtVerseRef;

  @NonNull
  public final TextView txtVerseText;

  private ActivityFavoriteDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnFavorite,
      @NonNull AppCompatImageButton btnShare, @NonNull ImageView imgBackground,
      @NonNull RelativeLayout layoutActions, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTopBanner, @NonNull TextView txtAppName,
      @NonNull TextView txtVerseRef, @NonNull TextView txtVerseText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.imgBackground = imgBackground;
    this.layoutActions = layoutActions;
    this.layoutRoot = layoutRoot;
    this.layoutTopBanner = layoutTopBanner;
    this.txtAppName = txtAppName;
    this.txtVerseRef = txtVerseRef;
    this.txtVerseText = txtVerseText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters and the
    // next step does the attaching. That step means parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_favorite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the lookup that
    // failed. The return is reached only when all ten lookups succeed.
    missingId: {
      // findChildViewById searches the views below rootView, so these ids must belong to
      // descendants of the root.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      RelativeLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutTopBanner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtVerseRef;
      TextView txtVerseRef = ViewBindings.findChildViewById(rootView, id);
      if (txtVerseRef == null) {
        break missingId;
      }

      id = R.id.txtVerseText;
      TextView txtVerseText = ViewBindings.findChildViewById(rootView, id);
      if (txtVerseText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityFavoriteDetailBinding((CoordinatorLayout) rootView, btnBack, btnFavorite,
          btnShare, imgBackground, layoutActions, layoutRoot, layoutTopBanner, txtAppName,
          txtVerseRef, txtVerseText);
    }
    // getResourceName gives the package:type/entry form, so a missing btnShare reads as "Missing
    // required view with ID: <package>:id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
