/*
 * Inflates activity_story_detail and exposes six of its views as final fields: an ImageView, a
 * LinearLayout, a ProgressBar, two TextViews and a ViewPager2, with a CoordinatorLayout root.
 * inflate produces the view tree, and bind resolves the six ids in a fixed order. The private
 * constructor runs only when every one is found, so no field of a returned binding is null. A
 * missing view ends bind with a NullPointerException naming its id.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityStoryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityStoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBackground, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView txtPercent, @NonNull TextView txtTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.txtPercent = txtPercent;
    this.txtTitle = txtTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to create layout params; with attach false the layout root, not the
    // parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_story_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null keeps id at that view's id; with txtPercent and
    // viewPager2 both absent, txtPercent is reported because it is looked up first.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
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

      // The cast follows all six lookups, so a root that is not a CoordinatorLayout, with every
      // child present, fails here with ClassCastException.
      return new ActivityStoryDetailBinding((CoordinatorLayout) rootView, imgBackground, layoutRoot,
          progressBar, txtPercent, txtTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is the fixed prefix plus the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
