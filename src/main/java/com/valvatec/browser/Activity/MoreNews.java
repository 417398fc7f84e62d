/*
 * News screen with one tab per category from the news_categories array over a swipeable pager.
 * Each page is a NewsFragment built with its category's position. Tab labels come from the same
 * array, so labels and pages always line up. The back arrow behaves like the system back.
 */
package com.valvatec.browser.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.purple.privacy.browser.R;

import app.fragments.NewsFragment;
import app.listeners.BaseActivity;
import app.listeners.TabPageChangeListener;

/**
 * More news: the news categories as tabs over a pager; each page is the NewsFragment of its category.
 */
public class MoreNews extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_news);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back arrow does the same as the system back button.
                MoreNews.this.onBackPressed();
            }
        });

        final String[] categories = getResources().getStringArray(R.array.news_categories);
        // With this behaviour only the visible page's fragment is resumed; the others stay at most
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The position doubles as the category index, so page 2 shows the fragment for
                // categories[2].
                return new NewsFragment(position);
            }

            @Override
            public int getCount() {
                // The page count is the array length, so adding a category to the array adds a
                // page.
                return categories.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories[position];
            }
        });
        // setupWithViewPager builds one tab per page, labelled from getPageTitle, and keeps the
        // tabs and the pager selection in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }
}
