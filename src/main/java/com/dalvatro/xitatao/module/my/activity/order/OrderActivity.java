/*
 * Hosts a five-tab order pager. Each tab pairs a title with a status code that the page for that
 * tab receives when it is created. onCreate reads the starting tab from the intent, then
 * initContent sets the title and calls initView. initView binds the layout, registers the tab
 * styling listener, and only afterwards adds the tabs and pages. The selected tab shows a bold
 * custom title view, which is removed on deselection. The adapter serves the fragments prebuilt in
 * initData.
 */
package com.dalvatro.xitatao.module.my.activity.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.OrderBinding;
import com.dalvatro.xitatao.module.my.order.OrderFragment2;
import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.widget.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseFragmentActivity {
    private OrderBinding binding;
    private OrderPagerAdapter pagerAdapter;
    /**
     * The five titles pair by index with the five codes below; both arrays must keep the same
     * length.
     */
    private String[] tabTitles = new String[]{"全部", "待支付", "已支付", "已完成", "已取消"};
    private String[] tabCodes = new String[]{"", "WAITEPAY", "PAY", "FINISH", "CANCEL"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The starting tab; it is 0 when the intent has no "position" extra.
     */
    private int position = 0;

    private void getData() {
        position = getIntent().getIntExtra("position", 0);
    }

    private void initData() {
        // Turns on the tab strip before tabs are added to it.
        binding.tabLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
            // The page for tab 1, for example, is created with "WAITEPAY".
            OrderFragment2 fragment = OrderFragment2.newInstance(tabCodes[i]);
            fragments.add(fragment);
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // ViewPager clamps the position into 0 to 4, so a too-large value opens the last tab.
        binding.viewPager.setCurrentItem(position);
    }

    private void initListener() {
        // Added first so that selections caused by adding tabs and setting the current page get
        // the same styling.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Inflates the custom tab view only when the tab has none, for example after it
                // was removed on deselection.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.my_item_tablayout);
                }
                // The custom title takes the tab's text and is shown bold in the theme's body font
                // colour.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                textView.setText(tab.getText());
                textView.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, mContext));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view resets the tab to its plain look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // Sets the content layout that the binding on the next line wraps.
        setContentLayout(R.layout.my_activity_order);
        binding = OrderBinding.bind(getContentView());
        initListener();
        initData();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initContent() {
        initTitleWithNormal("我的订单", false);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initContent();
    }

    public class OrderPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the activity's own list, not a copy.
         */
        private List<Fragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initData for this index.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page title is taken from tabTitles by the same index.
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
