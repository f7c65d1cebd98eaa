/*
 * Three-tab attendance screen: Staff, Bus and ALL fragments in a ViewPager linked to a TabLayout.
 * Each page change calls fragmentBecameVisible on the fragment now shown, so a fragment can react
 * when it becomes visible. Selecting a tab restyles its custom view and sets the toolbar title to
 * the tab's label. setPager must run before updateAllTabs, because the tabs exist only after
 * setupWithViewPager.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.base.adapter.ViewPagerFragmentArrayAdapter;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.ActivityAdminAttendanceBinding;
import obtarel.vidhalay.rcischool.ui.fragment.AttendanceAllFragment;
import obtarel.vidhalay.rcischool.ui.fragment.BusAttendanceFragment;
import obtarel.vidhalay.rcischool.ui.fragment.StaffAttendanceFragment;
import obtarel.vidhalay.rcischool.utility.IsFragmentVisible;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class AdminAttendanceActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    private ActivityAdminAttendanceBinding mBinding;

    /**
     * Holds the three fragments; instantiateItem is used to reach the fragment for a given
     * position.
     */
    ViewPagerFragmentArrayAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_admin_attendance);
        handleBackButtonEvent(mBinding.toolbarLay);
        setPager();
        // This first title is immediately replaced by updateAllTabs with the selected tab's label,
        // which is "Staff" on first start.
        configureToolBar(getString(R.string.tab_home));
        updateAllTabs();
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires every fragment in the adapter to implement IsFragmentVisible;
                // one that does not would throw ClassCastException.
                IsFragmentVisible fragment = (IsFragmentVisible) adapter.instantiateItem(mBinding.viewPager, position);
                if (fragment != null) {
                    fragment.fragmentBecameVisible();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // the first page is shown without a page change: tell it once the pager has made it
        mBinding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                ((IsFragmentVisible) adapter.instantiateItem(mBinding.viewPager, 0)).fragmentBecameVisible();
            }
        });
    }

    public void configureToolBar(String toolBarTitle) {
        setToolBarTitle(toolBarTitle);
        configureToolBar(mBinding.toolbarLay);
    }

    public void setToolBarTitle(String toolBarTitle) {
        mBinding.toolbarLay.setTitle(toolBarTitle);
    }

    private void setPager() {
        // The list order sets tab positions 0, 1 and 2, which updateTab's switch relies on for
        // labels.
        adapter = new ViewPagerFragmentArrayAdapter(AdminAttendanceActivity.this, getSupportFragmentManager(), Arrays.asList(new BaseFragment[]{new StaffAttendanceFragment(), new BusAttendanceFragment(), new AttendanceAllFragment()}));
        mBinding.viewPager.setAdapter(adapter);
        // With only three pages, a limit of 4 keeps all fragments alive, so switching tabs does
        // not recreate them.
        mBinding.viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager builds the tabs from the adapter; updateTab then gives each one its
        // custom view.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTab(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTab(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A reselected tab is treated as selected, so its title is applied again.
        updateTab(tab, true);
    }

    public void updateAllTabs(){
        for(int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            // At startup only the first tab reports selected, so it alone sets the toolbar title.
            updateTab(tab, tab.isSelected());
        }
    }
    /**
     * Updating icon's and title in TabLayout
     *
     * @param tab        Current Tab
     * @param isSelected current Tab is selected or not
     */

    public void updateTab(TabLayout.Tab tab, boolean isSelected) {

        // The custom layout is inflated once per tab and reused on later updates.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_custom);
        }

        ImageView imageView = tab.getCustomView().findViewById(R.id.image_view);
        TextView textView = tab.getCustomView().findViewById(R.id.txt_view);

        // The typeface is loaded from assets under "fonts/" on every update of every tab.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.pop_regular)));
        // Icons are always hidden; the drawables set below never show.
        imageView.setVisibility(View.GONE);

        // Positions map to labels: 0 is "Staff", 1 is "Bus", 2 is "ALL". Any other position is
        // left unstyled.
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.tab_home));
                textView.setText("Staff");
                textView.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                // Calls configureToolBar(String), which sets the title and reapplies the toolbar
                // setup.
                if (isSelected) configureToolBar("Staff");
                break;
            case 1:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gps));
                textView.setText("Bus");
                textView.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                if (isSelected) configureToolBar("Bus");
                break;
            case 2:
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.tab_notifications));
                textView.setText("ALL");
                textView.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                if (isSelected) configureToolBar("ALL");
                break;
            default:
                break;
        }

    }
}
