/*
 * Resolves the activity_quiz_category views, a button, a background image, a layout, a
 * RecyclerView and a Material TabLayout, and keeps them with the FrameLayout root. Both inflate
 * overloads end in bind, the only caller of the private constructor, so any holder returned has
 * all five views.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of activity_quiz_category; bind throws if any of them is missing. */
public final class ActivityQuizCategoryBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRandom;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityQuizCategoryBinding(@NonNull FrameLayout rootView, @NonNull Button btnRandom,
      @NonNull ImageView imgBackground, @NonNull LinearLayout layoutRoot,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnRandom = btnRandom;
    this.imgBackground = imgBackground;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching waits for the check
    // below so the returned root is the layout's own.
    View root = inflater.inflate(R.layout.activity_quiz_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before its lookup, so a break leaves the failing id for the message.
    missingId: {
      id = R.id.btnRandom;
      Button btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout is checked last; a layout lacking only this view still runs the four earlier
      // lookups before failing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must actually be a FrameLayout for this cast to succeed.
      return new ActivityQuizCategoryBinding((FrameLayout) rootView, btnRandom, imgBackground,
          layoutRoot, recyclerView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the stored id into a readable name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
