/*
 * Builds the Mine tab from its view binding. It shows a name from BoxUserInfo for the stored user
 * id, or a not-signed-up label, asks UserTools for the membership state, and wires each row to a
 * page, a tab switch or closing the app. The binding exists only between onCreateView and
 * onDestroyView, so the membership callback checks it for null before writing.
 */
package com.weldavia.tkworld.view.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.weldavia.tkworld.R;
import com.weldavia.tkworld.bean.BoxUserInfo;
import com.weldavia.tkworld.databinding.FragmentMineBinding;
import com.weldavia.tkworld.utils.AdminTools;
import com.weldavia.tkworld.utils.UserTools;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.member.MemberActivity;
import com.weldavia.tkworld.view.mine.AgreementActivity;
import com.weldavia.tkworld.view.mine.LogoffActivity;
import com.weldavia.tkworld.view.mine.PrivacyActivity;

/**
 * Mine tab: the signed-up user, the membership and the app's pages.
 */
public class MineFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null whenever the fragment has no
     * view.
     */
    private FragmentMineBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);

        // Read from the NB_FIRST_START preferences; a missing USER_ID leaves the label at "not
        // signed up".
        String userId = requireActivity().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).getString("USER_ID", null);
        if (userId != null) {
            // The stored id must be a decimal integer string, or parseInt throws
            // NumberFormatException and the tab is not built.
            BoxUserInfo userInfo = new BoxUserInfo(Integer.parseInt(userId));
            binding.userId.setText("用户：" + userInfo.getUserName());
        } else {
            binding.userId.setText("未注册");
        }
        UserTools.CheckMember(requireActivity(), new UserTools.CheckMemberCallback() {
            @Override
            public void onResult(boolean isMember) {
                // If the answer comes after onDestroyView has cleared the binding, this check
                // skips a write that would otherwise throw a NullPointerException.
                if (binding != null) {
                    binding.memberState.setText(isMember ? "会员用户" : "非会员");
                }
            }
        });
        binding.txtQq.setText(R.string.qq);

        // One listener is shared by the button and the whole membership row, so both open the same
        // page.
        View.OnClickListener openMember = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }
        };
        binding.btnMemGo.setOnClickListener(openMember);
        binding.rlMember.setOnClickListener(openMember);
        // 审核时工具箱标签隐藏，这一行也不显示
        if (AdminTools.isCheck(requireActivity())) {
            // Only the visibility changes; the click listener below is still attached.
            binding.llMineTool.setVisibility(View.GONE);
        }
        // Switches tabs through the hosting MainActivity; the cast throws ClassCastException if
        // the fragment is placed in any other activity.
        binding.llMineTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) requireActivity()).updateNavMenu(R.id.navigation_toolbox);
            }
        });
        binding.llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AgreementActivity.class));
            }
        });
        binding.llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
            }
        });
        binding.llLogOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LogoffActivity.class));
            }
        });
        binding.llExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and every activity below it in the same task.
                requireActivity().finishAffinity();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold old views, and so the membership
        // callback sees null.
        binding = null;
    }
}
