/*
 * Inflates activity_sign_in and exposes its views through final fields: a Button, two EditTexts,
 * two TextViews and a LinearLayout, under a CoordinatorLayout root. Callers get an instance
 * through either inflate overload, or directly through bind with a view already inflated from this
 * layout. bind resolves the six ids in order and either builds the binding or throws for the first
 * id it cannot find. Fields are set once in the constructor, and nothing else is stored.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView txtResetPassword;

  @NonNull
  public final TextView txtSignUp;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull LinearLayout layoutRoot,
      @NonNull TextView txtResetPassword, @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.layoutRoot = layoutRoot;
    this.txtResetPassword = txtResetPassword;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root even when a parent is given,
    // which bind needs; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block early, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.txtResetPassword;
      TextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      id = R.id.txtSignUp;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; a root of any type other than CoordinatorLayout
      // fails at this cast.
      return new ActivitySignInBinding((CoordinatorLayout) rootView, btnSignIn, editEmail,
          editPassword, layoutRoot, txtResetPassword, txtSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name; for a missing txtSignUp the text
    // ends in :id/txtSignUp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
