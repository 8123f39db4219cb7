/*
 * Inflates activity_set_user_name and collects its Button, EditText, TextView and LinearLayout
 * into final fields of a binding whose root is a CoordinatorLayout. Both inflate overloads end in
 * bind, which is the only path to the private constructor. bind fetches the four views by id in a
 * fixed order and throws if one is absent, so a returned binding holds no nulls.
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

public final class ActivitySetUserNameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView txtSkip;

  private ActivitySetUserNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText editName, @NonNull LinearLayout layoutRoot,
      @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editName = editName;
    this.layoutRoot = layoutRoot;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserNameBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup; after a break it is the id that was missing, and it feeds
    // the error message.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is absent or rootView is not a ViewGroup.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      return new ActivitySetUserNameBinding((CoordinatorLayout) rootView, btnContinue, editName,
          layoutRoot, txtSkip);
    }
    // getResourceName turns the id into package:type/entry form, so a missing editName ends the
    // message with :id/editName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
