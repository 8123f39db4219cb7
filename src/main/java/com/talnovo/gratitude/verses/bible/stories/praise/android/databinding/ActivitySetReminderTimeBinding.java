/*
 * Inflates the activity_set_reminder_time layout and returns an object whose final fields point at
 * its views: three NumberPicker widgets, a Button, two TextViews and a LinearLayout, under a
 * CoordinatorLayout root. The one-argument inflate delegates to the three-argument one. That one
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each required view by id and calls the private constructor only when all are found, so an
 * instance never holds a null field; otherwise it throws, naming the first missing id.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivitySetReminderTimeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NumberPicker amPmPicker;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtTitle;

  private ActivitySetReminderTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NumberPicker amPmPicker, @NonNull Button btnContinue,
      @NonNull NumberPicker hourPicker, @NonNull LinearLayout layoutRoot,
      @NonNull NumberPicker minutePicker, @NonNull TextView txtSkip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.btnContinue = btnContinue;
    this.hourPicker = hourPicker;
    this.layoutRoot = layoutRoot;
    this.minutePicker = minutePicker;
    this.txtSkip = txtSkip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is kept
    // false here and done by addView instead, because an attaching inflate would return the parent
    // rather than the layout's own root that bind expects.
    View root = inflater.inflate(R.layout.activity_set_reminder_time, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetReminderTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, and the first null breaks out of the block; with
    // hourPicker and txtSkip both absent, only hourPicker is named.
    missingId: {
      id = R.id.amPmPicker;
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a CoordinatorLayout gives
      // ClassCastException rather than the missing-view error.
      return new ActivitySetReminderTimeBinding((CoordinatorLayout) rootView, amPmPicker,
          btnContinue, hourPicker, layoutRoot, minutePicker, txtSkip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
