/*
 * Binds the dialog_fragment_select_music layout: a LinearLayout root with a close button, a
 * no-internet CardView, the layoutMore LinearLayout, four RecyclerViews, a TabLayout and three
 * category TextViews. Both inflate overloads lead to bind. bind looks up all eleven children by id
 * in a fixed order and constructs the binding only when every one is found. The first absent id
 * ends the lookups and is reported in a NullPointerException.
 */
package com.talnovo.gratitude.verses.bible.stories.praise.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.talnovo.gratitude.verses.bible.stories.praise.android.R;

/** Holds the views of dialog_fragment_select_music; bind throws if any of them is missing. */
public final class DialogFragmentSelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CardView cardNoInternet;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * recyclerView and recyclerView1 to recyclerView3 are four separate lookups, so a layout with
   * only some of them still fails bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCategory1;

  @NonNull
  public final TextView txtCategory2;

  @NonNull
  public final TextView txtCategory3;

  /**
   * The parameter order matches the lookup order in bind, and each argument goes to the field of
   * the same name. Reordering either side would silently swap views of the same type, such as the
   * RecyclerViews or the category TextViews.
   */
  private DialogFragmentSelectMusicBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull CardView cardNoInternet, @NonNull LinearLayout layoutMore,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull TabLayout tabLayout, @NonNull TextView txtCategory1, @NonNull TextView txtCategory2,
      @NonNull TextView txtCategory3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardNoInternet = cardNoInternet;
    this.layoutMore = layoutMore;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.tabLayout = tabLayout;
    this.txtCategory1 = txtCategory1;
    this.txtCategory2 = txtCategory2;
    this.txtCategory3 = txtCategory3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached, and its XML layout_
    // attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater's LayoutParams come from parent. The actual add is done below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go alphabetically: btnClose, cardNoInternet, layoutMore, the four RecyclerViews,
    // tabLayout, then the three category texts. If tabLayout and txtCategory3 are both missing,
    // the break at tabLayout stops the scan and only tabLayout is reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardNoInternet;
      CardView cardNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (cardNoInternet == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtCategory1;
      TextView txtCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory1 == null) {
        break missingId;
      }

      id = R.id.txtCategory2;
      TextView txtCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory2 == null) {
        break missingId;
      }

      id = R.id.txtCategory3;
      TextView txtCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory3 == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new DialogFragmentSelectMusicBinding((LinearLayout) rootView, btnClose, cardNoInternet,
          layoutMore, recyclerView, recyclerView1, recyclerView2, recyclerView3, tabLayout,
          txtCategory1, txtCategory2, txtCategory3);
    }
    // Resolves the failing id to its <package>:id/<name> form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
