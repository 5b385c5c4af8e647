/*
 * Shows the user's widgets in four tabbed pages, each a MyWidgetFragment built with its own
 * integer, with the tab bar and pager kept in step. On creation it also fetches the help video URL
 * in the background. The right-hand title button opens VideoViewActivity with that URL, or fetches
 * it again if it has not arrived yet. The opening page comes from the optional "index" extra.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytevia.desktopdatecountdown.databinding.ActivityMyWidgetBinding;
import com.cytevia.desktopdatecountdown.fragment.MyWidgetFragment;
import com.cytevia.desktopdatecountdown.model.ParamVideoTeachModel;
import com.cytevia.desktopdatecountdown.model.WidgetTeachModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;
import com.cytevia.desktopdatecountdown.net.MyObserver;
import com.cytevia.desktopdatecountdown.net.RequestNet;
import com.cytevia.desktopdatecountdown.net.RxHelper;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;

import java.util.ArrayList;

//我的组件Activity
public class MyWidgetActivity extends BaseActivity {
    private ActivityMyWidgetBinding binding;

    /**
     * Stays null until the help request succeeds, because the failure callback leaves it
     * untouched.
     */
    private String videoUrl;

    /**
     * Index i here titles page i, so this order must match the order fragments are added to
     * mFragments.
     */
    private final String[] mTitles = {"迷你组件","小组件","中组件","大组件"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        initView();
        requestWidgetTeachURL();
    }


    private void requestWidgetTeachURL() {
        ParamVideoTeachModel paramVideoTeachModel = new ParamVideoTeachModel();
        paramVideoTeachModel.setUuid(SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_USER_ID"));
        paramVideoTeachModel.setAppName("DCT");
        paramVideoTeachModel.setDeviceType("PHONE");
        paramVideoTeachModel.setDeviceModel("ANDROID");
        // The help code picks which teaching video the server returns.
        paramVideoTeachModel.setHelpCode("myWidgetVideo");
        RequestNet.getApiUrl().requestWidgetTeachURL(paramVideoTeachModel)
                .compose(RxHelper.observableIO2Main(this)).subscribe(new MyObserver<WidgetTeachModel>(this,false) {
                    @Override
                    public void onSuccess(WidgetTeachModel widgetTeachModel) {
                        videoUrl = widgetTeachModel.getHelpVideoUrl();
                    }

                    @Override
                    public void onFailure(Throwable e, BaseResponse<WidgetTeachModel> baseResponse) {

                    }
                });
    }

    private void initView() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the URL is still missing, the tap only starts a new fetch, and the user must
                // tap again after it succeeds.
                if(TextUtils.isEmpty(videoUrl)){
                    requestWidgetTeachURL();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data",videoUrl);
                goAct(VideoViewActivity.class,bundle);
            }
        });

        // Tab positions 0 to 3 get the arguments 3, 0, 1, 2 in that order, so reordering these
        // lines changes which fragment sits under each title.
        mFragments.add(new MyWidgetFragment(3));
        mFragments.add(new MyWidgetFragment(0));
        mFragments.add(new MyWidgetFragment(1));
        mFragments.add(new MyWidgetFragment(2));

        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every fragment alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.tabLayout.setTabData(mTitles);


        // A tab tap moves the pager, and the page listener below moves the tab when the user
        // swipes, which keeps the two in step both ways.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 跳转到指定页
        if(getIntent()!=null &&getIntent().getExtras()!=null){
            // getInt returns 0 when "index" is absent from the extras, which opens the first page.
            binding.viewPager.setCurrentItem(getIntent().getExtras().getInt("index"));
        }else{
            binding.viewPager.setCurrentItem(0);
        }


    }

    /**
     * Serves the prebuilt fragments and titles by position, so getCount and getPageTitle depend on
     * mFragments and mTitles staying the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
