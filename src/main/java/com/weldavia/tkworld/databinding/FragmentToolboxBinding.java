/*
 * Wraps the fragment_toolbox layout and gives typed access to its GridView and ImageView under a
 * LinearLayout root. Each entry point ends in bind, which finds both children before building the
 * binding and throws naming the first missing id.
 */
package com.weldavia.tkworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavia.tkworld.R;

public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvCountryList;

  @NonNull
  public final ImageView toolboxPoster;

  private FragmentToolboxBinding(@NonNull LinearLayout rootView, @NonNull GridView gvCountryList,
      @NonNull ImageView toolboxPoster) {
    this.rootView = rootView;
    this.gvCountryList = gvCountryList;
    this.toolboxPoster = toolboxPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, even with a parent, returns the layout root that bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    int id;
    // If gv_country_list is missing, id is still R.id.gv_country_list at the break and
    // toolbox_poster is never searched. If only toolbox_poster is missing, id has moved on to it.
    missingId: {
      id = R.id.gv_country_list;
      GridView gvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (gvCountryList == null) {
        break missingId;
      }

      id = R.id.toolbox_poster;
      ImageView toolboxPoster = ViewBindings.findChildViewById(rootView, id);
      if (toolboxPoster == null) {
        break missingId;
      }

      return new FragmentToolboxBinding((LinearLayout) rootView, gvCountryList, toolboxPoster);
    }
    // Runs only after a break and converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
