/*
 * Binds the fragment_home layout to typed fields: the root LinearLayout, six LinearLayout tool
 * buttons, the dot indicator row and the ViewPager2. inflate builds the view tree and hands it to
 * bind. bind looks up each view by id in a fixed order and fails with the name of the first id it
 * cannot find. The fields are final, so a binding always refers to the views it was made from.
 */
package com.weldavia.tkworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weldavia.tkworld.R;

/**
 * Binds fragment_home: the poster pager, its dots and the six tool buttons under a LinearLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnCutting;

  @NonNull
  public final LinearLayout btnInvert;

  @NonNull
  public final LinearLayout btnMirror;

  @NonNull
  public final LinearLayout btnRotate;

  @NonNull
  public final LinearLayout btnShifting;

  /**
   * A LinearLayout row that holds the pager's dots.
   */
  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAdd,
      @NonNull LinearLayout btnCutting,
      @NonNull LinearLayout btnInvert,
      @NonNull LinearLayout btnMirror,
      @NonNull LinearLayout btnRotate,
      @NonNull LinearLayout btnShifting,
      @NonNull LinearLayout indicator,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCutting = btnCutting;
    this.btnInvert = btnInvert;
    this.btnMirror = btnMirror;
    this.btnRotate = btnRotate;
    this.btnShifting = btnShifting;
    this.indicator = indicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied until
    // it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added to the parent only when asked. With attachToParent
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return inside the block
    // runs only when all eight views are found.
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cutting;
      LinearLayout btnCutting = ViewBindings.findChildViewById(rootView, id);
      if (btnCutting == null) {
        break missingId;
      }

      id = R.id.btn_invert;
      LinearLayout btnInvert = ViewBindings.findChildViewById(rootView, id);
      if (btnInvert == null) {
        break missingId;
      }

      id = R.id.btn_mirror;
      LinearLayout btnMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      LinearLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btn_shifting;
      LinearLayout btnShifting = ViewBindings.findChildViewById(rootView, id);
      if (btnShifting == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, btnAdd, btnCutting, btnInvert, btnMirror, btnRotate, btnShifting, indicator, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without btn_rotate gets a message ending in that id's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
