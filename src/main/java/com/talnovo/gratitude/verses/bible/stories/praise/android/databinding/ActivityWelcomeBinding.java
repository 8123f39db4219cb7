/*
 * Binds the activity_welcome layout, whose root is a CoordinatorLayout, and exposes the
 * get-started button and an inner LinearLayout. inflate creates the tree and hands it to bind,
 * which fails with a NullPointerException naming the first id it does not find.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/**
 * Instances come only from bind, after both child lookups succeed; the fields are final and set
 * once.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final LinearLayout layoutRoot;

  private ActivityWelcomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnGetStarted,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent here instead,
    // so parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, and any other root type throws ClassCastException
      // here.
      return new ActivityWelcomeBinding((CoordinatorLayout) rootView, btnGetStarted, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
