/*
 * Binds the journal screen, whose CoordinatorLayout root holds twenty-six required children. These
 * include media and save buttons, two text inputs, five mood rows, a line chart, a tab bar, a list
 * and panels for having data or none. inflate creates the tree from R.layout.activity_journal,
 * attaches it to a parent only on request, and calls bind. bind looks up each child in declaration
 * order and stops at the first absent one, naming it in a NullPointerException. Only when all are
 * found does the private constructor store them, so every public field is non-null on a returned
 * binding.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityJournalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The audio, photo and video buttons are AppCompatImageButtons. Each layout element must match
   * the declared field type, because bind casts the found view to it on assignment.
   */
  @NonNull
  public final AppCompatImageButton btnAudio;

  @NonNull
  public final AppCompatImageButton btnPhoto;

  /**
   * btnSave is a plain Button, unlike the image buttons around it, so its layout element must be a
   * Button or a subclass.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatImageButton btnVideo;

  /**
   * Declared as the AndroidX CardView; bind requires the layout to use that class or a subclass
   * for this id.
   */
  @NonNull
  public final CardView cardAdd;

  /**
   * editGratitude and editPresent are separate EditText fields, each resolved and null-checked on
   * its own in bind.
   */
  @NonNull
  public final EditText editGratitude;

  @NonNull
  public final EditText editPresent;

  @NonNull
  public final ImageView imgAddBackground;

  @NonNull
  public final ImageView imgPastBackground;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutCalendarType;

  @NonNull
  public final LinearLayout layoutHaveData;

  /**
   * The five mood rows are individual fields, not an array, so each has its own lookup and a
   * missing one is reported by its exact id.
   */
  @NonNull
  public final LinearLayout layoutMood1;

  @NonNull
  public final LinearLayout layoutMood2;

  @NonNull
  public final LinearLayout layoutMood3;

  @NonNull
  public final LinearLayout layoutMood4;

  @NonNull
  public final LinearLayout layoutMood5;

  /**
   * layoutNoData and layoutHaveData are distinct views; both must exist in the layout for bind to
   * succeed, whatever their visibility.
   */
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutPast;

  /**
   * Here layoutRoot is a RelativeLayout, whereas ActivityHomeBinding and ActivityFavoritesBinding
   * declare a LinearLayout under the same id name. Each binding's type follows its own layout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * The chart type comes from the MPAndroidChart library and the tab bar from Material Components,
   * so both libraries must be on the runtime classpath for inflation and binding to work.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCalendarType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtVerseText;

  /**
   * Private so that bind is the only creator, which keeps every field non-null by construction.
   */
  private ActivityJournalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnAudio, @NonNull AppCompatImageButton btnPhoto,
      @NonNull Button btnSave, @NonNull AppCompatImageButton btnVideo, @NonNull CardView cardAdd,
      @NonNull EditText editGratitude, @NonNull EditText editPresent,
      @NonNull ImageView imgAddBackground, @NonNull ImageView imgPastBackground,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutCalendarType,
      @NonNull LinearLayout layoutHaveData, @NonNull LinearLayout layoutMood1,
      @NonNull LinearLayout layoutMood2, @NonNull LinearLayout layoutMood3,
      @NonNull LinearLayout layoutMood4, @NonNull LinearLayout layoutMood5,
      @NonNull LinearLayout layoutNoData, @NonNull LinearLayout layoutPast,
      @NonNull RelativeLayout layoutRoot, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView txtCalendarType, @NonNull TextView txtDate, @NonNull TextView txtVerseText) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.btnVideo = btnVideo;
    this.cardAdd = cardAdd;
    this.editGratitude = editGratitude;
    this.editPresent = editPresent;
    this.imgAddBackground = imgAddBackground;
    this.imgPastBackground = imgPastBackground;
    this.layoutAdd = layoutAdd;
    this.layoutCalendarType = layoutCalendarType;
    this.layoutHaveData = layoutHaveData;
    this.layoutMood1 = layoutMood1;
    this.layoutMood2 = layoutMood2;
    this.layoutMood3 = layoutMood3;
    this.layoutMood4 = layoutMood4;
    this.layoutMood5 = layoutMood5;
    this.layoutNoData = layoutNoData;
    this.layoutPast = layoutPast;
    this.layoutRoot = layoutRoot;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtCalendarType = txtCalendarType;
    this.txtDate = txtDate;
    this.txtVerseText = txtVerseText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only informs layout parameters. The explicit
    // addView below does the attaching and throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.activity_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks here with id holding the failing id, skipping the constructor call.
    // With twenty-six checks in order, the earliest missing one wins: if both layoutMood3 and
    // txtDate are absent, only layoutMood3 is reported.
    missingId: {
      // findChildViewById searches the views beneath rootView, so these ids must sit on
      // descendants of the root.
      id = R.id.btnAudio;
      AppCompatImageButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      AppCompatImageButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      AppCompatImageButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.cardAdd;
      CardView cardAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.editGratitude;
      EditText editGratitude = ViewBindings.findChildViewById(rootView, id);
      if (editGratitude == null) {
        break missingId;
      }

      id = R.id.editPresent;
      EditText editPresent = ViewBindings.findChildViewById(rootView, id);
      if (editPresent == null) {
        break missingId;
      }

      id = R.id.imgAddBackground;
      ImageView imgAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBackground == null) {
        break missingId;
      }

      id = R.id.imgPastBackground;
      ImageView imgPastBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPastBackground == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutCalendarType;
      LinearLayout layoutCalendarType = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarType == null) {
        break missingId;
      }

      id = R.id.layoutHaveData;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
        break missingId;
      }

      // The mood rows are checked 1 through 5, so a gap in this sequence is reported at the lowest
      // missing number.
      id = R.id.layoutMood1;
      LinearLayout layoutMood1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood1 == null) {
        break missingId;
      }

      id = R.id.layoutMood2;
      LinearLayout layoutMood2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood2 == null) {
        break missingId;
      }

      id = R.id.layoutMood3;
      LinearLayout layoutMood3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood3 == null) {
        break missingId;
      }

      id = R.id.layoutMood4;
      LinearLayout layoutMood4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood4 == null) {
        break missingId;
      }

      id = R.id.layoutMood5;
      LinearLayout layoutMood5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood5 == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutPast;
      LinearLayout layoutPast = ViewBindings.findChildViewById(rootView, id);
      if (layoutPast == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // A layout element of another class under this id makes the assignment throw
      // ClassCastException rather than the missing-view exception.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtCalendarType;
      TextView txtCalendarType = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarType == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtVerseText;
      TextView txtVerseText = ViewBindings.findChildViewById(rootView, id);
      if (txtVerseText == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups pass; the cast then requires the root to be a
      // CoordinatorLayout, otherwise ClassCastException is thrown.
      return new ActivityJournalBinding((CoordinatorLayout) rootView, btnAudio, btnPhoto, btnSave,
          btnVideo, cardAdd, editGratitude, editPresent, imgAddBackground, imgPastBackground,
          layoutAdd, layoutCalendarType, layoutHaveData, layoutMood1, layoutMood2, layoutMood3,
          layoutMood4, layoutMood5, layoutNoData, layoutPast, layoutRoot, lineChart, recyclerView,
          tabLayout, txtCalendarType, txtDate, txtVerseText);
    }
    // The resource name takes the package:type/entry form, so a missing txtVerseText yields
    // "Missing required view with ID: <package>:id/txtVerseText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
