/*
 * Maps the activity_quiz_answer tree onto ten typed view fields under a FrameLayout root, among
 * them a KonfettiView, a ProgressBar, a RecyclerView and four TextViews. inflate creates the tree
 * and forwards its root to bind, which checks the ten ids one by one in field order and builds the
 * holder only after the last succeeds. A failed check aborts with an exception naming that id, so
 * callers never receive a partly filled binding.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;
import nl.dionsegijn.konfetti.KonfettiView;

/** Holds the views of activity_quiz_answer; bind throws if any of them is missing. */
public final class ActivityQuizAnswerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTitle;

  private ActivityQuizAnswerBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imgBackground, @NonNull KonfettiView konfettiView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtProgress,
      @NonNull TextView txtQuestion, @NonNull TextView txtScore, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgBackground = imgBackground;
    this.konfettiView = konfettiView;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtProgress = txtProgress;
    this.txtQuestion = txtQuestion;
    this.txtScore = txtScore;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the caller asked; the conditional addView below does the
    // attaching, so bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_quiz_answer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizAnswerBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break jumps past the return to the error path; id then holds the id that
    // failed.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      // The typed assignment from the generic lookup casts the found view to KonfettiView, so a
      // view of another type under this id throws ClassCastException.
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout root to be a FrameLayout.
      return new ActivityQuizAnswerBinding((FrameLayout) rootView, btnNext, imgBackground,
          konfettiView, layoutRoot, progressBar, recyclerView, txtProgress, txtQuestion, txtScore,
          txtTitle);
    }
    // Example: a layout missing only txtScore passes eight checks, breaks at the ninth, and the
    // message ends with the txtScore resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
