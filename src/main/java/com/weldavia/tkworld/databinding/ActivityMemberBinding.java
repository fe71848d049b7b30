/*
 * Wraps the activity_member layout and exposes ten of its views as typed fields: a Button, three
 * ImageViews, two LinearLayouts, a ListView, a TextView and two RecyclerViews. Callers obtain a
 * binding only through inflate or bind. bind resolves the ten ids in the fields' declaration order
 * below the RelativeLayout root and builds the binding only if all are found, so the fields need
 * no null checks afterwards.
 */
package com.weldavia.tkworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavia.tkworld.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartPay;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final ImageView llWxPayImg;

  @NonNull
  public final LinearLayout llZfbPay;

  @NonNull
  public final ImageView llZfbPayImg;

  @NonNull
  public final ListView lvComment;

  @NonNull
  public final TextView memberUserid;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Private, so an instance comes only from bind, after every argument has been checked non-null.
   */
  private ActivityMemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartPay,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llWxPay, @NonNull ImageView llWxPayImg,
      @NonNull LinearLayout llZfbPay, @NonNull ImageView llZfbPayImg,
      @NonNull ListView lvComment, @NonNull TextView memberUserid,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview1) {
    this.rootView = rootView;
    this.btnStartPay = btnStartPay;
    this.ivReturn = ivReturn;
    this.llWxPay = llWxPay;
    this.llWxPayImg = llWxPayImg;
    this.llZfbPay = llZfbPay;
    this.llZfbPayImg = llZfbPayImg;
    this.lvComment = lvComment;
    this.memberUserid = memberUserid;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout params. Passing false keeps the inflater from
    // attaching and makes it return the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the view just tried and jumps past the return. For example, if
    // only recyclerview1 is absent, the first nine resolve, id is R.id.recyclerview1, and the
    // message names it.
    missingId: {
      id = R.id.btn_start_pay;
      Button btnStartPay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPay == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      // ll_wx_pay_img and ll_wx_pay are separate ids, so both an ImageView and a LinearLayout must
      // exist; the same holds for the zfb pair below.
      id = R.id.ll_wx_pay_img;
      ImageView llWxPayImg = ViewBindings.findChildViewById(rootView, id);
      if (llWxPayImg == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay;
      LinearLayout llZfbPay = ViewBindings.findChildViewById(rootView, id);
      if (llZfbPay == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay_img;
      ImageView llZfbPayImg = ViewBindings.findChildViewById(rootView, id);
      if (llZfbPayImg == null) {
        break missingId;
      }

      id = R.id.lv_comment;
      ListView lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.member_userid;
      TextView memberUserid = ViewBindings.findChildViewById(rootView, id);
      if (memberUserid == null) {
        break missingId;
      }

      // Both RecyclerViews are required; either one missing fails the whole bind.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new ActivityMemberBinding((RelativeLayout) rootView, btnStartPay, ivReturn, llWxPay,
          llWxPayImg, llZfbPay, llZfbPayImg, lvComment, memberUserid, recyclerview, recyclerview1);
    }
    // Turns the numeric id into its resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
