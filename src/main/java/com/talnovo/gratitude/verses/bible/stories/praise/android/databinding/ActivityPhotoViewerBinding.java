/*
 * Binds the photo-viewer screen's layout. inflate builds R.layout.activity_photo_viewer, and bind
 * finds the back button and the zoomable PhotoView by id under a CoordinatorLayout root.
 * layoutRoot is not looked up but is the root cast again, so getRoot() and layoutRoot return the
 * same object.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Typed as the PhotoView class from the photoview library. The layout must use that class for
   * imgPhoto, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView imgPhoto;

  @NonNull
  public final CoordinatorLayout layoutRoot;

  private ActivityPhotoViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull PhotoView imgPhoto,
      @NonNull CoordinatorLayout layoutRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgPhoto = imgPhoto;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but defers attaching, so parent must be non-null
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      PhotoView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // No lookup for layoutRoot: the root itself fills it, so the only failure possible here is a
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      return new ActivityPhotoViewerBinding((CoordinatorLayout) rootView, btnBack, imgPhoto,
          layoutRoot);
    }
    // Only btnBack or imgPhoto can be named here, whichever lookup ran last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
