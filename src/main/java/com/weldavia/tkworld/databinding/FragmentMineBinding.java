/*
 * Wraps the fragment_mine layout and exposes fourteen child views as typed fields: two
 * RelativeLayouts, a Button, eight LinearLayouts and three TextViews. inflate builds the view
 * tree, and bind finds each child by id below the LinearLayout root in a fixed order. The first id
 * not found aborts with a NullPointerException naming it, so a returned binding always has all
 * fourteen views set.
 */
package com.weldavia.tkworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldavia.tkworld.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxMemeberBg;

  @NonNull
  public final Button btnMemGo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogOff;

  @NonNull
  public final LinearLayout llMineTool;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final TextView memberState;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final TextView txtQq;

  @NonNull
  public final TextView userId;

  /**
   * Private; the only caller is bind, after all fourteen lookups have succeeded, so the fields are
   * assigned once and are never null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxMemeberBg, @NonNull Button btnMemGo,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLogOff, @NonNull LinearLayout llMineTool,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llQq, @NonNull TextView memberState,
      @NonNull RelativeLayout rlMember, @NonNull TextView txtQq, @NonNull TextView userId) {
    this.rootView = rootView;
    this.boxMemeberBg = boxMemeberBg;
    this.btnMemGo = btnMemGo;
    this.llAgreement = llAgreement;
    this.llContact = llContact;
    this.llExit = llExit;
    this.llFeedback = llFeedback;
    this.llLogOff = llLogOff;
    this.llMineTool = llMineTool;
    this.llPrivacy = llPrivacy;
    this.llQq = llQq;
    this.memberState = memberState;
    this.rlMember = rlMember;
    this.txtQq = txtQq;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that inflate created or bind was given, which is the view to hand
    // to the host.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater detached, so it returns the fragment_mine root rather than
    // parent; the optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup under way, which lets the code after this block report
    // exactly which view was missing.
    missingId: {
      id = R.id.box_memeber_bg;
      RelativeLayout boxMemeberBg = ViewBindings.findChildViewById(rootView, id);
      if (boxMemeberBg == null) {
        break missingId;
      }

      id = R.id.btn_mem_go;
      Button btnMemGo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemGo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_log_off;
      LinearLayout llLogOff = ViewBindings.findChildViewById(rootView, id);
      if (llLogOff == null) {
        break missingId;
      }

      id = R.id.ll_mine_tool;
      LinearLayout llMineTool = ViewBindings.findChildViewById(rootView, id);
      if (llMineTool == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      // Views are required in this order. For example, if both member_state and txt_qq are absent,
      // the break at member_state fires first, so only member_state is reported and the later
      // lookups never run.
      id = R.id.member_state;
      TextView memberState = ViewBindings.findChildViewById(rootView, id);
      if (memberState == null) {
        break missingId;
      }

      id = R.id.rl_member;
      RelativeLayout rlMember = ViewBindings.findChildViewById(rootView, id);
      if (rlMember == null) {
        break missingId;
      }

      id = R.id.txt_qq;
      TextView txtQq = ViewBindings.findChildViewById(rootView, id);
      if (txtQq == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // even though every child was found.
      return new FragmentMineBinding((LinearLayout) rootView, boxMemeberBg, btnMemGo, llAgreement,
          llContact, llExit, llFeedback, llLogOff, llMineTool, llPrivacy, llQq, memberState,
          rlMember, txtQq, userId);
    }
    // getResourceName gives the readable name for the message, e.g. com.weldavia.tkworld:id/user_id
    // when user_id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block or throws clause, and a
    // missing view fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
