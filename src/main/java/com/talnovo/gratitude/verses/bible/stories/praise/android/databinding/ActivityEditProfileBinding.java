/*
 * Wires the edit-profile views to fields under a FrameLayout root. inflate builds the tree, and
 * bind resolves btnSave, editName, imgBackground and layoutRoot in that order before calling the
 * private constructor.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of activity_edit_profile; bind throws if any of them is missing. */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutRoot;

  private ActivityEditProfileBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editName, @NonNull ImageView imgBackground,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editName = editName;
    this.imgBackground = imgBackground;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params and is told not to attach, so it returns the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Attaching here keeps the returned binding pointing at the layout root; a null parent with
      // attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the shared failure path; id holds the id being checked whenever a break
    // happens.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      // Casting rootView to FrameLayout requires the layout's root to be one, else
      // ClassCastException.
      return new ActivityEditProfileBinding((FrameLayout) rootView, btnSave, editName,
          imgBackground, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if editName is absent, the btnSave check passes, the editName check breaks, and
    // this message names the editName resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
