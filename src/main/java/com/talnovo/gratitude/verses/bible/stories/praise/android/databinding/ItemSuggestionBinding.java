/*
 * Wraps an inflated item_suggestion tree as a typed holder of two suggestion layouts. The inflate
 * overloads build the tree, then bind finds layoutSuggestion1 and layoutSuggestion2 under the root
 * and throws with the first id not found.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of item_suggestion; bind throws if any of them is missing. */
public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutSuggestion1;

  @NonNull
  public final LinearLayout layoutSuggestion2;

  /**
   * Private, so only bind creates instances, passing both layouts already found.
   */
  private ItemSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutSuggestion1, @NonNull LinearLayout layoutSuggestion2) {
    this.rootView = rootView;
    this.layoutSuggestion1 = layoutSuggestion1;
    this.layoutSuggestion2 = layoutSuggestion2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so callers set layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // If layoutSuggestion1 is found but layoutSuggestion2 is not, id is R.id.layoutSuggestion2 at
    // the break and the message names it.
    missingId: {
      id = R.id.layoutSuggestion1;
      LinearLayout layoutSuggestion1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion1 == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion2;
      LinearLayout layoutSuggestion2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemSuggestionBinding((FrameLayout) rootView, layoutSuggestion1,
          layoutSuggestion2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
