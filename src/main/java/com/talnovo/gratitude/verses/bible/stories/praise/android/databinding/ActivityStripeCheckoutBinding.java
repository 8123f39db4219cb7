/*
 * Inflates activity_stripe_checkout, whose root is a FrameLayout, and exposes a LinearLayout, a
 * ProgressBar and a WebView from it as final fields. The inflate overloads build the tree and hand
 * its root to bind, which fetches the three ids in order before calling the private constructor.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of activity_stripe_checkout; bind throws if any of them is missing. */
public final class ActivityStripeCheckoutBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityStripeCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, which bind casts;
    // attaching, when asked, happens through addView with a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_stripe_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripeCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here and skips the constructor; id then names that view, for
    // example webView if only it is absent.
    missingId: {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and fails with ClassCastException for
      // a root that is not a FrameLayout.
      return new ActivityStripeCheckoutBinding((FrameLayout) rootView, layoutRoot, progressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
