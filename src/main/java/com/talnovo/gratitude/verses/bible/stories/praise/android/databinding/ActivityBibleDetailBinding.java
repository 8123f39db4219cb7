/*
 * Binds the activity_bible_detail layout to the same four view ids as
 * ActivityBibleChaptersBinding, imgBackground, layoutRoot, recyclerView and txtTitle, under a
 * CoordinatorLayout root. Callers either inflate a fresh tree or bind one they already have; both
 * paths end in bind, which returns a complete holder or throws.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityBibleDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Non-null by construction: bind never calls the constructor when recyclerView is not found.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  private ActivityBibleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgBackground, @NonNull LinearLayout layoutRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root; with true it would return
    // parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_bible_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this block early, skipping the return, with id still set to the id
    // searched last.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException.
      return new ActivityBibleDetailBinding((CoordinatorLayout) rootView, imgBackground, layoutRoot,
          recyclerView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without txtTitle passes the first three checks and throws here, naming
    // the txtTitle resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
