/*
 * Feeds a ViewPager from a caller-supplied fragment list and pairs each page with a title from a
 * parallel array. The list and the array are kept by reference, not copied, so later changes to
 * them show through.
 */
package com.elririx.zgbase.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，第 i 页的标题为 titles[i]（供 TabLayout 使用）
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;
    private Context context;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a crash.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of titles, or any page when the array is null, get a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
