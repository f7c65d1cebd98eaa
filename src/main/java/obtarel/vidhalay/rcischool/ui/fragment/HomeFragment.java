/*
 * Inflates the home layout through data binding and fills its view pager with a CustomPagerAdapter
 * built from the hosting activity.
 */
package obtarel.vidhalay.rcischool.ui.fragment;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.FragmentHomeBinding;
import obtarel.vidhalay.rcischool.ui.adapter.CustomPagerAdapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragment extends BaseFragment {

    FragmentHomeBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself; passing true would attach it twice.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mBinding.viewPager.setAdapter(new CustomPagerAdapter(getActivity()));
        return mBinding.getRoot();
    }
}
