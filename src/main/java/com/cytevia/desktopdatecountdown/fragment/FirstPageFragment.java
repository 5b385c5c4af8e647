/*
 * Shows one full-screen image whose drawable id arrives through the fragment arguments; tapping
 * the R.mipmap.three image stores the first-run flag in shared preferences, opens MainActivity and
 * finishes the host activity, while taps on other images do nothing.
 */
package com.cytevia.desktopdatecountdown.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.databinding.FragmentFirstPageBinding;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

public class FirstPageFragment extends BaseFragment {

    private int imgBg;
    private FragmentFirstPageBinding binding;

    public FirstPageFragment() {
    }

    /**
     * The id goes into the arguments bundle rather than the field, so it is restored when the
     * system recreates the fragment through the empty constructor.
     */
    public FirstPageFragment(int imgBg) {
        Bundle args = new Bundle();
        args.putInt("imgBg", imgBg);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFirstPageBinding.inflate(inflater, container, false);
        // requireArguments throws if no arguments were set, as when the empty constructor is used
        // directly.
        imgBg = requireArguments().getInt("imgBg");
        binding.ivBg.setBackgroundResource(imgBg);
        binding.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgBg == R.mipmap.three) {
                    SharePreferencesUtils.getInstance().putSP("SHARE_PREFERENCE_FIRST_COME_IN", "SHARE_PREFERENCE_FIRST_COME_IN");
                    goAct(MainActivity.class);
                    requireActivity().finish();
                }
            }
        });
        return binding.getRoot();
    }
}
