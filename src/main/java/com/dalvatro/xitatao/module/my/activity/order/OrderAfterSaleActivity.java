/*
 * Hosts a three-tab pager of after-sale order pages, building each tab from a title and a code at
 * the same index. onCreate goes straight to initContent, which sets the title and calls initView.
 * initView binds the layout, adds the tab styling listener, and then creates the tabs and pages.
 * Because nothing is read from the intent and no current item is set, the pager opens on its first
 * page. A bold custom view marks the selected tab and is removed when the tab is deselected.
 */
package com.dalvatro.xitatao.module.my.activity.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.OrderAfterBinding;
import com.dalvatro.xitatao.module.my.order.OrderFragment;
import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.widget.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderAfterSaleActivity extends BaseFragmentActivity {
    private OrderAfterBinding binding;
    private AfterSalePagerAdapter pagerAdapter;
    /**
     * Each title pairs with the code at the same index, so the arrays must grow together.
     */
    private String[] tabTitles = new String[]{"全部", "售后处理中", "售后完成"};
    private String[] tabCodes = new String[]{"0", "1", "2"};
    private List<Fragment> fragments = new ArrayList<>();

    private void initData() {
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
            // Each page is created with its tab's code; for example, the second tab's page gets
            // "1".
            OrderFragment fragment = OrderFragment.newInstance(tabCodes[i]);
            fragments.add(fragment);
        }
        pagerAdapter = new AfterSalePagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // No current item is set after linking, so the first tab stays selected.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
    }

    private void initListener() {
        // Added before initData, so the selection of the first tab while tabs are being added also
        // gets the custom style.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a tab without a custom view gets one inflated, so reselecting after
                // deselection works.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.my_item_tablayout);
                }
                // Copies the tab text into the custom title, bolds it and applies the theme's body
                // font colour.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                textView.setText(tab.getText());
                textView.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, mContext));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view leaves the styled look only on the selected tab.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // Must come before bind, which wraps the content view set here.
        setContentLayout(R.layout.my_activity_order_after);
        binding = OrderAfterBinding.bind(getContentView());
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
        initTitleWithNormal("我的售后", false);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other order screens there is no getData step, so this screen has no way to
        // choose its starting tab.
        initContent();
    }

    public class AfterSalePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Refers to the activity's list of fragments rather than a copy.
         */
        private List<Fragment> fragments;

        public AfterSalePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Gives back the fragment built for this index in initData.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page title comes from tabTitles at the same index.
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
