/*
 * Wraps the activity_suggestion layout in typed references to its continue button, dots indicator,
 * inner LinearLayout and ViewPager2, all under a FrameLayout root. inflate builds the view tree
 * and passes it to bind, and bind can also be called on a tree that already exists. bind finds
 * every view before the private constructor runs, so a built binding never holds a missing view.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** Holds the views of activity_suggestion; bind throws if any of them is missing. */
public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivitySuggestionBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinue,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout layoutRoot,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dotsIndicator = dotsIndicator;
    this.layoutRoot = layoutRoot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it. Attaching stays false here and
    // is done by addView below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the absent view. Lookups go in
    // alphabetical order, so if dotsIndicator and viewPager2 are both absent, dotsIndicator is the
    // one reported.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivitySuggestionBinding((FrameLayout) rootView, btnContinue, dotsIndicator,
          layoutRoot, viewPager2);
    }
    // Gives the full resource name, such as <package>:id/btnContinue, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
