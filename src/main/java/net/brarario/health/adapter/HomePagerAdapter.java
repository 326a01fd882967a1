/*
 * Supplies the home screen's three pager pages and records the tag of each fragment the pager
 * instantiates.
 */
package net.brarario.health.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import net.brarario.health.activitys.home.CirclePushFragment;
import net.brarario.health.activitys.home.HealthFragment;
import net.brarario.health.activitys.home.UserCenterFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private final Set<String> fragmentTags = new HashSet<>();
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Page 0 is CirclePushFragment, 1 is UserCenterFragment and 2 is HealthFragment. getCount
        // keeps the pager to these positions, so paging never reaches the null default.
        switch(position){
            default:
                fragment = null;
                break;
            case 0:
                fragment = CirclePushFragment.newInstance();
                break;
            case 1:
                fragment = UserCenterFragment.newInstance();
                break;
            case 2:
                fragment = new HealthFragment();
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment the FragmentManager already holds, or adds a new one.
        // The set keeps each tag once, however often pages are re-created.
        final Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            fragmentTags.add(((Fragment) fragment).getTag());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
