/*
 * Wraps an inflated item_music tree as a typed holder of a card, three images and two text views.
 * The inflate overloads build the tree and pass it to bind, which looks up the six views in a
 * fixed order and stops at the first one missing. A holder exists only when all six were found, so
 * its public fields are never null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of item_music; bind throws if any of them is missing. */
public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardHolder;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; the views come from bind, already checked for null.
   */
  private ItemMusicBinding(@NonNull FrameLayout rootView, @NonNull CardView cardHolder,
      @NonNull ImageView imgBackground, @NonNull ImageView imgLock, @NonNull ImageView imgPlayPause,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.imgBackground = imgBackground;
    this.imgLock = imgLock;
    this.imgPlayPause = imgPlayPause;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root, not parent, comes back; the optional addView needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break reports that one. With cardHolder, imgBackground
    // and imgLock present and imgPlayPause absent, the message names imgPlayPause and the two text
    // views are never searched.
    int id;
    missingId: {
      id = R.id.cardHolder;
      CardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemMusicBinding((FrameLayout) rootView, cardHolder, imgBackground, imgLock,
          imgPlayPause, txtDescription, txtTitle);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
