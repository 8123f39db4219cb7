/*
 * Wraps an inflated item_favorite tree as a typed holder of its single verse text view. Both
 * inflate overloads end in bind, which looks up txtVerseText under the root and either returns the
 * holder or throws naming that id.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of item_favorite; bind throws if any of them is missing. */
public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtVerseText;

  private ItemFavoriteBinding(@NonNull FrameLayout rootView, @NonNull TextView txtVerseText) {
    this.rootView = rootView;
    this.txtVerseText = txtVerseText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, so the caller must give
    // it layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtVerseText;
      TextView txtVerseText = ViewBindings.findChildViewById(rootView, id);
      if (txtVerseText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemFavoriteBinding((FrameLayout) rootView, txtVerseText);
    }
    // Reached only through the break, so id is R.id.txtVerseText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
