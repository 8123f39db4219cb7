/*
 * Binds the home screen's layout, a CoordinatorLayout root, to eight typed fields: three image
 * buttons, a background image, two LinearLayouts, a title TextView and a ViewPager2. inflate
 * builds the tree from R.layout.activity_home, attaches it to a parent only when asked, and
 * delegates to bind. bind resolves the children in a fixed order and throws on the first missing
 * one. Only a complete set reaches the private constructor.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnMode, btnSpecialOffer and btnThanks share the AppCompatImageButton type. The value
   * findChildViewById returns is cast to each field's type on assignment, so the layout elements
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageButton btnMode;

  @NonNull
  public final AppCompatImageButton btnSpecialOffer;

  @NonNull
  public final AppCompatImageButton btnThanks;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTopBanner;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as the AndroidX ViewPager2; like every field here it is non-null once a binding
   * exists, since bind refuses to construct one with any lookup unresolved.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnMode, @NonNull AppCompatImageButton btnSpecialOffer,
      @NonNull AppCompatImageButton btnThanks, @NonNull ImageView imgBackground,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutTopBanner,
      @NonNull TextView txtTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnMode = btnMode;
    this.btnSpecialOffer = btnSpecialOffer;
    this.btnThanks = btnThanks;
    this.imgBackground = imgBackground;
    this.layoutRoot = layoutRoot;
    this.layoutTopBanner = layoutTopBanner;
    this.txtTitle = txtTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes layout parameters. Attaching
    // happens through addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. For example, if
    // txtTitle and viewPager2 are both absent, txtTitle is named because it is checked first.
    missingId: {
      // findChildViewById looks among the views under rootView, so the ids must be on descendants
      // of the root.
      id = R.id.btnMode;
      AppCompatImageButton btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btnSpecialOffer;
      AppCompatImageButton btnSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialOffer == null) {
        break missingId;
      }

      id = R.id.btnThanks;
      AppCompatImageButton btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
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

      id = R.id.layoutTopBanner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast of rootView needs the layout root to be a CoordinatorLayout, otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, btnMode, btnSpecialOffer,
          btnThanks, imgBackground, layoutRoot, layoutTopBanner, txtTitle, viewPager2);
    }
    // The name comes in package:type/entry form, giving a message such as "Missing required view
    // with ID: <package>:id/viewPager2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
