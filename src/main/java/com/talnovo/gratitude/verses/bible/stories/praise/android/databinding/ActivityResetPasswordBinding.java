/*
 * Binds the activity_reset_password layout to three child views, btnSend, editEmail and
 * layoutRoot, under a CoordinatorLayout root; inflate creates the tree and bind validates it. The
 * binding is built only after all three lookups succeed; otherwise bind throws with the name of
 * the first id not found.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout layoutRoot;

  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSend,
      @NonNull EditText editEmail, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editEmail = editEmail;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this layout's root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; breaking out of the labeled block carries it to the error
    // path.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView, btnSend, editEmail,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree with btnSend but without editEmail fails at the second check, and the
    // message names editEmail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
