/*
 * Binds the prepare screen's layout. inflate builds R.layout.activity_prepare, and bind looks up a
 * start button, two LinearLayouts and a title TextView by id below a CoordinatorLayout root.
 * Lookups run in field order, and the first absent view ends the search with a
 * NullPointerException naming it. A returned binding therefore always has every field set.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityPrepareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLetsStart;

  /**
   * layoutReady and layoutRoot are both LinearLayouts with different ids. Swapping those ids in
   * the layout would not fail binding; it would silently swap the two references.
   */
  @NonNull
  public final LinearLayout layoutReady;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView txtTitle;

  private ActivityPrepareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLetsStart, @NonNull LinearLayout layoutReady,
      @NonNull LinearLayout layoutRoot, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLetsStart = btnLetsStart;
    this.layoutReady = layoutReady;
    this.layoutRoot = layoutRoot;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is not attached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLetsStart;
      Button btnLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsStart == null) {
        break missingId;
      }

      id = R.id.layoutReady;
      LinearLayout layoutReady = ViewBindings.findChildViewById(rootView, id);
      if (layoutReady == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // txtTitle is checked last, so the error names it only when the other three views were
      // found.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root class is reported
      // only when no child view is missing.
      return new ActivityPrepareBinding((CoordinatorLayout) rootView, btnLetsStart, layoutReady,
          layoutRoot, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
