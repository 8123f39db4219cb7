/*
 * Maps the item_view_pager2 layout onto typed fields, one for each view the code uses, so callers
 * can reach each child without doing their own id lookups. The inflate methods build the view
 * tree, add it to a parent only when asked, and hand the root to bind. bind looks up all eleven
 * child views in a fixed order and creates the binding only when every one is found; the first id
 * that comes back empty is named in a NullPointerException. Once built, a binding only holds final
 * references and never looks views up again.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.annotation.SuppressLint;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/**
 * All fields are final and set only by the private constructor, so a binding keeps pointing at the
 * views it was built from.
 */
public final class ItemViewPager2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, which is why bind casts its
   * argument to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFavorite;

  @NonNull
  public final AppCompatImageButton btnMusic;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgScrollGif;

  @NonNull
  public final ImageView imgSwipeGif;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtVerseRef;

  @NonNull
  public final TextView txtVerseText;

  /**
   * Private so the only way to get an instance is bind, which passes each view in only after its
   * lookup returned non-null.
   */
  private ItemViewPager2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnFavorite, @NonNull AppCompatImageButton btnMusic,
      @NonNull AppCompatImageButton btnShare, @NonNull ImageView imgBackground,
      @NonNull ImageView imgScrollGif, @NonNull ImageView imgSwipeGif,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutHolder,
      @NonNull TextView txtAppName, @NonNull TextView txtVerseRef, @NonNull TextView txtVerseText) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnMusic = btnMusic;
    this.btnShare = btnShare;
    this.imgBackground = imgBackground;
    this.imgScrollGif = imgScrollGif;
    this.imgSwipeGif = imgSwipeGif;
    this.layoutActions = layoutActions;
    this.layoutHolder = layoutHolder;
    this.txtAppName = txtAppName;
    this.txtVerseRef = txtVerseRef;
    this.txtVerseText = txtVerseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the inflater gets null as its root, so the layout's outer layout_
   * attributes have no parent to resolve against and the returned view stays detached.
   */
  @NonNull
  public static ItemViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root and not
    // parent; parent is still used to build layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_view_pager2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingResourceType")
  @NonNull
  public static ItemViewPager2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.btnFavorite;
      AppCompatImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      AppCompatImageButton btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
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

      id = R.id.imgScrollGif;
      ImageView imgScrollGif = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollGif == null) {
        break missingId;
      }

      id = R.id.imgSwipeGif;
      ImageView imgSwipeGif = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeGif == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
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

      // Reached only when all eleven lookups succeeded; the cast of rootView comes last, so a
      // wrong root type is reported only after every child was found.
      return new ItemViewPager2Binding((RelativeLayout) rootView, btnFavorite, btnMusic, btnShare,
          imgBackground, imgScrollGif, imgSwipeGif, layoutActions, layoutHolder, txtAppName,
          txtVerseRef, txtVerseText);
    }
    // getResourceName turns the number into package:id/name form. For example, if btnFavorite and
    // btnMusic are found but btnShare is not, id holds R.id.btnShare and the message ends with
    // id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
