/*
 * Binds the "more" screen's layout to typed references for seventeen child views plus the root.
 * inflate builds the tree from R.layout.activity_more and passes it to bind. bind looks up each
 * child by id in a fixed order, stops at the first one missing and throws an exception naming it;
 * otherwise every reference is non-null. The root must be a CoordinatorLayout, while layoutRoot
 * here is a separate LinearLayout found among its descendants.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is typed as CoordinatorLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a plain Button, while the image buttons below are AppCompatImageButton. Each field
   * type must match the class the layout uses for that id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final AppCompatImageButton btnJournal;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final AppCompatImageButton btnQuiz;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutBibleVersion;

  @NonNull
  public final LinearLayout layoutChangeMode;

  @NonNull
  public final LinearLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutEditName;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutPolicy;

  /**
   * Unlike rootView, this is a child LinearLayout looked up by R.id.layoutRoot, so the layout
   * needs a descendant view with that id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSubscription;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must stay in step with the constructor call at the end of bind.
   */
  private ActivityMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDeleteAccount, @NonNull AppCompatImageButton btnJournal,
      @NonNull Button btnLogout, @NonNull AppCompatImageButton btnQuiz,
      @NonNull ImageView imgBackground, @NonNull LinearLayout layoutBibleVersion,
      @NonNull LinearLayout layoutChangeMode, @NonNull LinearLayout layoutContactUs,
      @NonNull LinearLayout layoutEditName, @NonNull LinearLayout layoutFavorite,
      @NonNull LinearLayout layoutInvite, @NonNull LinearLayout layoutNotification,
      @NonNull LinearLayout layoutPolicy, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutSubscription, @NonNull LinearLayout layoutTerms,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnJournal = btnJournal;
    this.btnLogout = btnLogout;
    this.btnQuiz = btnQuiz;
    this.imgBackground = imgBackground;
    this.layoutBibleVersion = layoutBibleVersion;
    this.layoutChangeMode = layoutChangeMode;
    this.layoutContactUs = layoutContactUs;
    this.layoutEditName = layoutEditName;
    this.layoutFavorite = layoutFavorite;
    this.layoutInvite = layoutInvite;
    this.layoutNotification = layoutNotification;
    this.layoutPolicy = layoutPolicy;
    this.layoutRoot = layoutRoot;
    this.layoutSubscription = layoutSubscription;
    this.layoutTerms = layoutTerms;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is left
   * unattached, for callers that attach the root themselves.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // manual addView then runs only when asked, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from R.layout.activity_more, or any tree with the same ids and
   * classes; it performs no inflation itself.
   */
  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDeleteAccount;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException rather than
      // reaching the null check.
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnJournal;
      AppCompatImageButton btnJournal = ViewBindings.findChildViewById(rootView, id);
      if (btnJournal == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnQuiz;
      AppCompatImageButton btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutBibleVersion;
      LinearLayout layoutBibleVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutBibleVersion == null) {
        break missingId;
      }

      id = R.id.layoutChangeMode;
      LinearLayout layoutChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeMode == null) {
        break missingId;
      }

      id = R.id.layoutContactUs;
      LinearLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layoutEditName;
      LinearLayout layoutEditName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditName == null) {
        break missingId;
      }

      id = R.id.layoutFavorite;
      LinearLayout layoutFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layoutNotification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layoutPolicy;
      LinearLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }

      // The layoutRoot id is searched like any other child here, unlike layouts whose layoutRoot
      // is the root itself.
      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSubscription;
      LinearLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.layoutTerms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast still fails with
      // ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ActivityMoreBinding((CoordinatorLayout) rootView, btnDeleteAccount, btnJournal,
          btnLogout, btnQuiz, imgBackground, layoutBibleVersion, layoutChangeMode, layoutContactUs,
          layoutEditName, layoutFavorite, layoutInvite, layoutNotification, layoutPolicy, layoutRoot,
          layoutSubscription, layoutTerms, txtUserName);
    }
    // Here id holds the first missing view's id. For example, if the first five lookups succeed
    // and layoutBibleVersion is absent, the message names layoutBibleVersion, and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
