/*
 * Wraps an inflated item_quiz_category tree as a typed holder of a background image and a category
 * text view. The inflate overloads build the tree, then bind finds imgBackground and txtCategory
 * under the root and throws with the first id it cannot find.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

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

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of item_quiz_category; bind throws if any of them is missing. */
public final class ItemQuizCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView txtCategory;

  /**
   * Private, so instances come only from bind with both views found.
   */
  private ItemQuizCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBackground,
      @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped, so callers set layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_quiz_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizCategoryBinding bind(@NonNull View rootView) {
    // If imgBackground is missing, id is R.id.imgBackground at the break and txtCategory is not
    // searched.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemQuizCategoryBinding((FrameLayout) rootView, imgBackground, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
