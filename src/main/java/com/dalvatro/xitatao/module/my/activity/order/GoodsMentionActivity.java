/*
 * Hosts a tabbed pager of order list pages, building one tab and one page from each entry of the
 * parallel tabTitles and tabCodes arrays; here there is a single tab. onCreate reads the starting
 * page from the intent, then initContent sets the title and calls initView. initView binds the
 * layout, registers the tab styling listener, and only then builds the tabs and pages. The
 * listener gives the selected tab a bold custom view and removes it when the tab is deselected.
 * The pager adapter overrides destroyItem with an empty body.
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
import com.dalvatro.xitatao.module.my.binding.OrderBinding;
import com.dalvatro.xitatao.module.my.order.OrderListFragment;
import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.widget.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsMentionActivity extends BaseFragmentActivity {
    private OrderBinding binding;
    private MentionPagerAdapter pagerAdapter;
    /**
     * tabTitles[i] and tabCodes[i] describe the same tab, so the two arrays must stay the same
     * length.
     */
    private String[] tabTitles = new String[]{"全部"};
    private String[] tabCodes = new String[]{"0"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The page to open first; it is 0 when the intent has no "position" extra.
     */
    private int position = 0;

    private void getData() {
        position = getIntent().getIntExtra("position", 0);
    }

    private void initData() {
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
            // Each page receives its tab's code as its only argument.
            OrderListFragment fragment = OrderListFragment.newInstance(tabCodes[i]);
            fragments.add(fragment);
        }
        pagerAdapter = new MentionPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // ViewPager clamps the requested item to the page range, so with one page any position
        // ends on page 0.
        binding.viewPager.setCurrentItem(position);
    }

    private void initListener() {
        // Registered before initData adds tabs and sets the current page, so selections made while
        // the tabs are built also reach this listener.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected tab carries the custom view, so a tab that is being selected
                // usually needs it inflated here.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.my_item_tablayout);
                }
                // Copies the tab's own text into the custom title, then styles it bold in the
                // theme's body font colour.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                textView.setText(tab.getText());
                textView.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, mContext));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view returns the tab to its default, unstyled look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // Must run before bind, because the binding wraps the content view this sets.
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
        initTitleWithNormal("我的自提", false);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initContent();
    }

    public class MentionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * This is the same list instance the activity filled, not a copy.
         */
        private List<Fragment> fragments;

        public MentionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment, so each position always maps to the same instance.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer activity's titles, so page titles line up with the tabs by index.
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
