/*
 * Wraps an inflated item_bible_detail tree as a typed holder of its two text views. The inflate
 * overloads build the tree and pass it to bind, which looks up txtText, then txtVerse, and either
 * builds the holder or throws naming the first id not found.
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

/** Holds the views of item_bible_detail; bind throws if any of them is missing. */
public final class ItemBibleDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtVerse;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private ItemBibleDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView txtText,
      @NonNull TextView txtVerse) {
    this.rootView = rootView;
    this.txtText = txtText;
    this.txtVerse = txtVerse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and must be non-null when
    // attachToParent is true since addView is then called on it.
    View root = inflater.inflate(R.layout.item_bible_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txtVerse;
      TextView txtVerse = ViewBindings.findChildViewById(rootView, id);
      if (txtVerse == null) {
        break missingId;
      }

      return new ItemBibleDetailBinding((FrameLayout) rootView, txtText, txtVerse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
