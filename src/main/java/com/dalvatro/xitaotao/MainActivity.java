package com.dalvatro.xitaotao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.widget.bottomnavigation.BottomNavigationBar;
import com.dalvatro.xitaotao.databinding.MainBinding;
import com.dalvatro.xitaotao.module.home.fragment.HomeFragment;
import com.dalvatro.xitaotao.module.news.fragment.CategoryFragment;
import com.dalvatro.xitatao.module.my.order.MyFragment;

/**
 * The main screen and launcher (action com.dalvatro.xitaotao.main): a bottom bar of three tabs,
 * home, category and my, whose fragments it shows in fl_main_tab_content. Each fragment is made on
 * its tab's first selection and then kept, hidden while another tab shows. EventMessage 15 goes to
 * the home tab; 32 (posted after a login, and by the pay result's "我的") goes to the my tab, made
 * anew so that it shows the signed-in user. 21 (a logout) clears the user, drops the my tab, to be
 * made anew signed out, and selects the home tab.
 */
public class MainActivity extends BaseFragmentActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_MY = 2;

    private static final String[] TAB_TAGS = {"main_tab_home", "main_tab_category", "main_tab_my"};
    private static final String STATE_TAB = "main_tab";

    private MainBinding binding;
    private final Fragment[] tabs = new Fragment[TAB_TAGS.length];
    private int currentTab = TAB_HOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void initContent() {
        setStatusBar(false);
        setContentLayout(R.layout.activity_main_layout);
        // The base screen adds the content without layout params; it must fill the screen for the
        // bar to sit at the bottom.
        getContentView().setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = MainBinding.bind(getContentView());

        // After a re-creation the fragment manager holds the tabs already made.
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            tabs[i] = manager.findFragmentByTag(TAB_TAGS[i]);
        }

        binding.bottomNavigationBar
                .addItem(R.drawable.main_tab_home, "首页")
                .addItem(R.drawable.main_tab_category, "分类")
                .addItem(R.drawable.main_tab_my, "我的");
        binding.bottomNavigationBar.setOnTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        binding.bottomNavigationBar.selectTab(currentTab);
    }

    private Fragment newTab(int position) {
        switch (position) {
            case TAB_CATEGORY:
                return CategoryFragment.newInstance();
            case TAB_MY:
                return MyFragment.newInstance();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Shows the tab's fragment (made on first use) and hides the others. State loss is allowed, as
     * an event may switch tabs while this screen is stopped under another.
     */
    private void showTab(int position) {
        currentTab = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == position) {
                if (tabs[i] == null) {
                    tabs[i] = newTab(i);
                    transaction.add(R.id.fl_main_tab_content, tabs[i], TAB_TAGS[i]);
                } else {
                    transaction.show(tabs[i]);
                }
            } else if (tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        if (event.getCode() == 15) {
            binding.bottomNavigationBar.selectTab(TAB_HOME);
        } else if (event.getCode() == 32) {
            dropMyTab();
            if (binding.bottomNavigationBar.getCurrentSelectedPosition() == TAB_MY) {
                showTab(TAB_MY);
            } else {
                binding.bottomNavigationBar.selectTab(TAB_MY);
            }
        } else if (event.getCode() == 21) {
            app.logout();
            dropMyTab();
            binding.bottomNavigationBar.selectTab(TAB_HOME);
        }
    }

    /** Removes the my tab's fragment, so that it is made anew on its next selection. */
    private void dropMyTab() {
        if (tabs[TAB_MY] != null) {
            getSupportFragmentManager().beginTransaction().remove(tabs[TAB_MY]).commitAllowingStateLoss();
            tabs[TAB_MY] = null;
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        outState.putInt(STATE_TAB, currentTab);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        currentTab = savedInstanceState.getInt(STATE_TAB, TAB_HOME);
    }
}
