/*
 * Binds the dialog_fragment_select_month layout: a LinearLayout root with previous and next image
 * buttons, a year TextView and a RecyclerView. inflate builds the tree and hands it to bind. bind
 * resolves all four children before the private constructor runs, so every public field of a
 * returned binding refers to a view that was found.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of dialog_fragment_select_month; bind throws if any of them is missing. */
public final class DialogFragmentSelectMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the layout gives this id to a view of another class, bind throws ClassCastException when
   * the lookup result is assigned.
   */
  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPrevious;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtYear;

  private DialogFragmentSelectMonthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPrevious,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.recyclerView = recyclerView;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the LayoutParams come from parent, while the caller
    // decides through attachToParent whether the root is added.
    View root = inflater.inflate(R.layout.dialog_fragment_select_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectMonthBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnNext, btnPrevious, recyclerView, then txtYear, and id holds whichever one
    // failed. A layout missing only txtYear passes three lookups and reports txtYear.
    missingId: {
      id = R.id.btnNext;
      AppCompatImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new DialogFragmentSelectMonthBinding((LinearLayout) rootView, btnNext, btnPrevious,
          recyclerView, txtYear);
    }
    // Gives the name used in the message, for example <package>:id/txtYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
