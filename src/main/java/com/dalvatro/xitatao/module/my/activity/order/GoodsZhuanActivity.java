/*
 * Hosts a four-tab pager of order list pages, where tab i shows the title tabTitles[i] and its
 * page is built with tabCodes[i]. onCreate reads the starting tab from the intent, then
 * initContent sets the title and calls initView. initView binds the layout, adds the tab listener,
 * and then makes the tabs and pages. The listener styles only the selected tab, using a bold
 * custom view that is dropped when the tab is deselected. The pager adapter returns the prebuilt
 * fragments from the shared list.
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
import com.dalvatro.xitatao.module.my.binding.GoodsTabBinding;
import com.dalvatro.xitatao.module.my.order.OrderListFragment2;
import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.widget.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsZhuanActivity extends BaseFragmentActivity {
    private GoodsTabBinding binding;
    private ZhuanPagerAdapter pagerAdapter;
    /**
     * Titles and codes are paired by index, so adding a tab means adding an entry to both arrays.
     */
    private String[] tabTitles = new String[]{"全部", "转手准备", "转手中", "转手完成"};
    private String[] tabCodes = new String[]{"", "READYCHANGING", "CHANGING", "CHANGEFINISH"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The starting tab index; it is 0 when the intent has no "position" extra.
     */
    private int position = 0;

    private void getData() {
        position = getIntent().getIntExtra("position", 0);
    }

    private void initData() {
        // Makes the tab strip visible explicitly before it is filled.
        binding.tabLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
            // Each page is built with its tab's code; for example, the page at index 2 gets
            // "CHANGING".
            OrderListFragment2 fragment = OrderListFragment2.newInstance(tabCodes[i]);
            fragments.add(fragment);
        }
        pagerAdapter = new ZhuanPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // ViewPager clamps the position into 0 to 3, so a request for 7 opens the last tab.
        binding.viewPager.setCurrentItem(position);
    }

    private void initListener() {
        // Added before initData runs, so the selection events fired while the tabs are created and
        // the start page is set are styled too.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab that was deselected earlier lost its custom view, so it is inflated again
                // on the next selection.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.my_item_tablayout);
                }
                // The title text is copied from the tab and shown bold in the theme's body font
                // colour.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                textView.setText(tab.getText());
                textView.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, mContext));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the custom view so only one tab at a time shows the bold style.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // The binding on the next line depends on this content layout being set first.
        setContentLayout(R.layout.my_activity_goods_zhaun);
        binding = GoodsTabBinding.bind(getContentView());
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
        initTitleWithNormal("我的转手", false);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initContent();
    }

    public class ZhuanPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Shares the activity's fragment list, so the adapter and activity always see the same
         * pages.
         */
        private List<Fragment> fragments;

        public ZhuanPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // No fragment is created here; the pages already exist in the list.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title for a page comes from tabTitles at the same index.
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
