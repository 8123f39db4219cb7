/*
 * Wraps an inflated item_journal tree as a typed holder of five buttons, a mood image and three
 * text views. The inflate overloads build the tree and pass it to bind, which looks up each view
 * in a fixed order and stops at the first one not found. Only when all nine are found is the
 * holder built, so a live instance never has a null view field.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of item_journal; bind throws if any of them is missing. */
public final class ItemJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final ImageView imgMood;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGratitude;

  @NonNull
  public final TextView txtPresent;

  /**
   * Private; only bind calls it, after all nine lookups have succeeded.
   */
  private ItemJournalBinding(@NonNull LinearLayout rootView, @NonNull Button btnAudio,
      @NonNull Button btnDelete, @NonNull Button btnEdit, @NonNull Button btnPhoto,
      @NonNull Button btnVideo, @NonNull ImageView imgMood, @NonNull TextView txtDate,
      @NonNull TextView txtGratitude, @NonNull TextView txtPresent) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPhoto = btnPhoto;
    this.btnVideo = btnVideo;
    this.imgMood = imgMood;
    this.txtDate = txtDate;
    this.txtGratitude = txtGratitude;
    this.txtPresent = txtPresent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved, so the caller supplies
    // layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if btnAudio and btnDelete exist but btnEdit does not, the lookups stop there and the message
    // names btnEdit; later views are not checked.
    int id;
    missingId: {
      id = R.id.btnAudio;
      Button btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.imgMood;
      ImageView imgMood = ViewBindings.findChildViewById(rootView, id);
      if (imgMood == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtGratitude;
      TextView txtGratitude = ViewBindings.findChildViewById(rootView, id);
      if (txtGratitude == null) {
        break missingId;
      }

      id = R.id.txtPresent;
      TextView txtPresent = ViewBindings.findChildViewById(rootView, id);
      if (txtPresent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemJournalBinding((LinearLayout) rootView, btnAudio, btnDelete, btnEdit, btnPhoto,
          btnVideo, imgMood, txtDate, txtGratitude, txtPresent);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
