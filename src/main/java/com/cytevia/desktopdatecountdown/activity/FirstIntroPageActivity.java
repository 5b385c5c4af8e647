/*
 * Shows three intro pages in a pager, each a FirstPageFragment built from one image resource, in
 * the order one, two, three.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.adapter.MyPagerAdapter;
import com.cytevia.desktopdatecountdown.databinding.ActivityFirstIntroPageBinding;
import com.cytevia.desktopdatecountdown.fragment.FirstPageFragment;

import java.util.ArrayList;
import java.util.List;

public class FirstIntroPageActivity extends BaseActivity {

    private ActivityFirstIntroPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFirstIntroPageBinding.inflate(getLayoutInflater());
        // Status bar styling is applied before setContentView: dark mode, then translucent with
        // alpha 0 so the intro images can draw under the status bar.
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucent(this, 0);
        setContentView(binding.getRoot());
        // The order in which fragments are added here is the page order in the pager.
        List<Fragment> list = new ArrayList<>();
        FirstPageFragment first = new FirstPageFragment(R.mipmap.one);
        FirstPageFragment second = new FirstPageFragment(R.mipmap.two);
        FirstPageFragment three = new FirstPageFragment(R.mipmap.three);
        list.add(first);
        list.add(second);
        list.add(three);
        // The fragments go to MyPagerAdapter with the support fragment manager, and an empty list
        // is passed as its third argument.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list, new ArrayList<>());
        binding.viewPager.setAdapter(adapter);
    }
}
