/*
 * FragmentStatePagerAdapter over a list of fragments that the caller builds. The page count is the
 * list size, and page index n returns the fragment at list position n.
 */
package obtarel.vidhalay.rcischool.base.adapter;

import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerFragmentArrayAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;

    public ViewPagerFragmentArrayAdapter(Context context, FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
