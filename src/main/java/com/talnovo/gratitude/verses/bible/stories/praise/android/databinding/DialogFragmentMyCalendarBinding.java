/*
 * Binds the dialog_fragment_my_calendar layout, a LinearLayout root wrapping a single
 * MaterialCalendarView. inflate creates the tree and calls bind. bind checks for calendarView and
 * either wraps it with the root or throws a NullPointerException naming that id.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of dialog_fragment_my_calendar; bind throws if any of them is missing. */
public final class DialogFragmentMyCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  private DialogFragmentMyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls inflate with no parent and without attaching; the returned root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater, so attaching happens here instead. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_my_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMyCalendarBinding bind(@NonNull View rootView) {
    int id;
    // With only one view to look up, id can only be calendarView when the throw below runs.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new DialogFragmentMyCalendarBinding((LinearLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
