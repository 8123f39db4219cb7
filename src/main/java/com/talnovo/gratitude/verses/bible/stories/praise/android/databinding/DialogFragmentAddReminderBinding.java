/*
 * Binds the dialog_fragment_add_reminder layout: a LinearLayout root with three NumberPickers,
 * named for hour, minute and AM/PM, and a check button. inflate produces the tree and passes it to
 * bind. bind finds each view by id and constructs the binding only when all four are present;
 * otherwise it throws, naming the first absent id.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of dialog_fragment_add_reminder; bind throws if any of them is missing. */
public final class DialogFragmentAddReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker amPmPicker;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  private DialogFragmentAddReminderBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker amPmPicker, @NonNull Button btnCheck, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker) {
    this.rootView = rootView;
    this.amPmPicker = amPmPicker;
    this.btnCheck = btnCheck;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the LayoutParams; attaching is false here and handled below, so addView
    // happens once or not at all.
    View root = inflater.inflate(R.layout.dialog_fragment_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical id order (amPmPicker, btnCheck, hourPicker, minutePicker), not
    // the order of the views on screen. A layout lacking both hourPicker and minutePicker
    // therefore reports hourPicker.
    missingId: {
      id = R.id.amPmPicker;
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogFragmentAddReminderBinding((LinearLayout) rootView, amPmPicker, btnCheck,
          hourPicker, minutePicker);
    }
    // Resolves the id that failed into its resource name, so the message names the missing picker
    // or button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
