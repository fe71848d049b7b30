/*
 * Wraps the activity_logoff layout and gives typed access to its CheckBox, cancel ImageView and
 * start Button. Both inflate overloads defer to bind, which looks up the three views below the
 * LinearLayout root and throws before construction if any is absent, so no partly filled binding
 * is ever returned.
 */
package com.weldavia.tkworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavia.tkworld.R;

public final class ActivityLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogLogOffAgree;

  @NonNull
  public final ImageView dialogLogOffCancel;

  @NonNull
  public final Button dialogLogOffStart;

  private ActivityLogoffBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dialogLogOffAgree, @NonNull ImageView dialogLogOffCancel,
      @NonNull Button dialogLogOffStart) {
    this.rootView = rootView;
    this.dialogLogOffAgree = dialogLogOffAgree;
    this.dialogLogOffCancel = dialogLogOffCancel;
    this.dialogLogOffStart = dialogLogOffStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: the first id not found is the one reported, checked in
      // the order agree, cancel, start.
      id = R.id.dialog_log_off_agree;
      CheckBox dialogLogOffAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogOffAgree == null) {
        break missingId;
      }

      id = R.id.dialog_log_off_cancel;
      ImageView dialogLogOffCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogOffCancel == null) {
        break missingId;
      }

      id = R.id.dialog_log_off_start;
      Button dialogLogOffStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogOffStart == null) {
        break missingId;
      }

      // The downcast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLogoffBinding((LinearLayout) rootView, dialogLogOffAgree,
          dialogLogOffCancel, dialogLogOffStart);
    }
    // Reached only through a break, when id holds the id of the missing view; getResourceName
    // turns it into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
