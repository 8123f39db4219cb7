/*
 * Binds the media-player screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_media_player and hands the root to bind. bind looks up the back button and the
 * player view by id, then wraps them together with the root. The root must be a CoordinatorLayout,
 * and it also fills layoutRoot, so callers use getRoot() as the screen's content view.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child by id.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final PlayerView playerView;

  private ActivityMediaPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CoordinatorLayout layoutRoot,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutRoot = layoutRoot;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params without
    // adding the view. The view is added below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      // Checks run in field order. If btnBack is found but playerView is not, id still holds
      // R.id.playerView when the block is left, and the message names that view.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityMediaPlayerBinding((CoordinatorLayout) rootView, btnBack, layoutRoot,
          playerView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
