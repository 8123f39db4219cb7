/*
 * Inflates activity_subscription, whose root is a FrameLayout, and exposes fourteen of its views
 * as final fields: two Buttons, an ImageView, four LinearLayouts, a NumberPicker, two RadioButtons
 * and four TextViews. Both inflate overloads end in bind. bind looks up every id in the order the
 * fields are declared and calls the private constructor only when all fourteen are found. There is
 * no other state; fields are set once, and a returned binding never has a null field.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of activity_subscription; bind throws if any of them is missing. */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, typed as FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSpecialOffer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSpecial;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final RadioButton radioCreditCard;

  @NonNull
  public final RadioButton radioCreditCardSpecial;

  @NonNull
  public final TextView txtCancelSubscription;

  @NonNull
  public final TextView txtCurrentSubscription;

  @NonNull
  public final TextView txtRemainTime;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private; bind is its only caller and passes the fourteen views in declaration order, matching
   * this parameter list one for one.
   */
  private ActivitySubscriptionBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnSpecialOffer, @NonNull ImageView imgBackground,
      @NonNull LinearLayout layoutNormal, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSpecial,
      @NonNull NumberPicker numberPicker, @NonNull RadioButton radioCreditCard,
      @NonNull RadioButton radioCreditCardSpecial, @NonNull TextView txtCancelSubscription,
      @NonNull TextView txtCurrentSubscription, @NonNull TextView txtRemainTime,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSpecialOffer = btnSpecialOffer;
    this.imgBackground = imgBackground;
    this.layoutNormal = layoutNormal;
    this.layoutPay = layoutPay;
    this.layoutRoot = layoutRoot;
    this.layoutSpecial = layoutSpecial;
    this.numberPicker = numberPicker;
    this.radioCreditCard = radioCreditCard;
    this.radioCreditCardSpecial = radioCreditCardSpecial;
    this.txtCancelSubscription = txtCancelSubscription;
    this.txtCurrentSubscription = txtCurrentSubscription;
    this.txtRemainTime = txtRemainTime;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params suited to it while still
    // returning the root itself, which bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Fourteen lookups run in declaration order, and the first null leaves the block; if both
    // numberPicker and txtUserName were missing, only numberPicker would be reported, since it is
    // searched first.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches rootView's descendants but not rootView itself, returning null
      // when the id is not among them.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSpecialOffer;
      Button btnSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialOffer == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layoutPay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSpecial;
      LinearLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.radioCreditCard;
      RadioButton radioCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (radioCreditCard == null) {
        break missingId;
      }

      id = R.id.radioCreditCardSpecial;
      RadioButton radioCreditCardSpecial = ViewBindings.findChildViewById(rootView, id);
      if (radioCreditCardSpecial == null) {
        break missingId;
      }

      id = R.id.txtCancelSubscription;
      TextView txtCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelSubscription == null) {
        break missingId;
      }

      id = R.id.txtCurrentSubscription;
      TextView txtCurrentSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSubscription == null) {
        break missingId;
      }

      id = R.id.txtRemainTime;
      TextView txtRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainTime == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return views; the cast then requires rootView to
      // be a FrameLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivitySubscriptionBinding((FrameLayout) rootView, btnContinue, btnSpecialOffer,
          imgBackground, layoutNormal, layoutPay, layoutRoot, layoutSpecial, numberPicker,
          radioCreditCard, radioCreditCardSpecial, txtCancelSubscription, txtCurrentSubscription,
          txtRemainTime, txtUserName);
    }
    // getResourceName gives package:type/entry, so a missing txtRemainTime produces a message
    // ending in :id/txtRemainTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
