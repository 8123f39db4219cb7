/*
 * Wraps an inflated item_quiz_answer tree as a typed holder of a card, a check image, a container
 * layout and two text views. The inflate overloads build the tree and pass it to bind, which looks
 * up the five views in a fixed order and gives up at the first one missing, so a returned holder
 * has all five.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of item_quiz_answer; bind throws if any of them is missing. */
public final class ItemQuizAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardHolder;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtOrder;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private ItemQuizAnswerBinding(@NonNull FrameLayout rootView, @NonNull CardView cardHolder,
      @NonNull ImageView imgCheck, @NonNull LinearLayout layoutHolder, @NonNull TextView txtAnswer,
      @NonNull TextView txtOrder) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.imgCheck = imgCheck;
    this.layoutHolder = layoutHolder;
    this.txtAnswer = txtAnswer;
    this.txtOrder = txtOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so callers must set layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches afterwards only if
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quiz_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizAnswerBinding bind(@NonNull View rootView) {
    // After a break, id names the failed lookup: with cardHolder and imgCheck found but
    // layoutHolder absent, the message names layoutHolder.
    int id;
    missingId: {
      id = R.id.cardHolder;
      CardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtOrder;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemQuizAnswerBinding((FrameLayout) rootView, cardHolder, imgCheck, layoutHolder,
          txtAnswer, txtOrder);
    }
    // getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
