/*
 * Hosts four tabs in a ViewPager whose fragments depend on the user type saved at login. Types "0"
 * and "2" get TrackFragmentSingleUser at position 1, and types "1" and "3" get TrackFragment.
 * onCreate builds the pager, styles every tab through updateAllTabs, then titles the toolbar for
 * the home tab. Later tab callbacks go through updateTab, which gives each tab an icon, label and
 * font by position and retitles the toolbar.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.base.adapter.ViewPagerFragmentArrayAdapter;
import obtarel.vidhalay.rcischool.base.fragment.BaseFragment;
import obtarel.vidhalay.rcischool.databinding.ActivityMainBinding;
import obtarel.vidhalay.rcischool.ui.fragment.HomeFragment;
import obtarel.vidhalay.rcischool.ui.fragment.MoreFragment;
import obtarel.vidhalay.rcischool.ui.fragment.NotifiationsFragment;
import obtarel.vidhalay.rcischool.ui.fragment.TrackFragment;
import obtarel.vidhalay.rcischool.ui.fragment.TrackFragmentSingleUser;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private ActivityMainBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        handleBackButtonEvent(mBinding.toolbarLay);

        // Must run before updateAllTabs. setupWithViewPager creates the tabs from the adapter, so
        // before it the tab count is zero and no tab would be styled.
        setPager();

        updateAllTabs();

        // updateAllTabs retitles the toolbar for every tab it touches, so after it the title is
        // the last tab's ("more"). This call resets it to home.
        configureToolBar(getString(R.string.tab_home));

    }

    private void setPager() {
        String userType = SharePrefrence.getInstance(MainActivity.this).getString(Keys.KEY_USER_TYPE);

        // A user type other than "0" to "3" sets no adapter, and the tab layout then gets no tabs.
        switch (userType) {
            case "0":
                mBinding.viewPager.setAdapter(new ViewPagerFragmentArrayAdapter(this, getSupportFragmentManager(), Arrays.asList(
                        new BaseFragment[]{new HomeFragment(), new TrackFragmentSingleUser(), new NotifiationsFragment(), new MoreFragment()})));
                break;
            case "1":
                mBinding.viewPager.setAdapter(new ViewPagerFragmentArrayAdapter(this, getSupportFragmentManager(), Arrays.asList(
                        new BaseFragment[]{new HomeFragment(), new TrackFragment(), new NotifiationsFragment(), new MoreFragment()})));
                break;
            case "2":
                mBinding.viewPager.setAdapter(new ViewPagerFragmentArrayAdapter(this, getSupportFragmentManager(), Arrays.asList(
                        new BaseFragment[]{new HomeFragment(), new TrackFragmentSingleUser(), new NotifiationsFragment(), new MoreFragment()})));
                break;
            case "3":
                mBinding.viewPager.setAdapter(new ViewPagerFragmentArrayAdapter(this, getSupportFragmentManager(), Arrays.asList(
                        new BaseFragment[]{new HomeFragment(), new TrackFragment(), new NotifiationsFragment(), new MoreFragment()})));
                break;
        }

        // With four pages, a limit of 4 covers the other three, so no page is destroyed and
        // rebuilt when the user switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(4);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Added after setupWithViewPager, which attaches its own listener that keeps the pager and
        // the tabs in step.
        mBinding.tabLayout.addOnTabSelectedListener(this);

    }

    /**
     * Sets the title first, then hands the toolbar to the BaseActivity overload of the same name.
     */
    public void configureToolBar(String tabName) {
        setToolBarTitle(tabName);
        configureToolBar(mBinding.toolbarLay);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbarLay.setTitle(title);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTab(tab, true);
        // Each selection resets the navigation icon to the default user image.
        mBinding.toolbarLay.setNavigationIcon(R.drawable.ic_user_default);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTab(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting is treated like selecting, so the title and icon are applied again.
        updateTab(tab, true);
    }

    public void updateAllTabs() {
        // Each tab's own selected state is passed, so only the current page is styled as selected.
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            updateTab(tab, tab.isSelected());
        }
    }

    /**
     * The custom view is inflated once per tab and then reused. The font is loaded from assets on
     * every call. Any tab passed here retitles the toolbar, selected or not. On a switch,
     * TabLayout sends the unselect callback before the select callback, so the title ends on the
     * newly selected tab.
     */
    public void updateTab(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_custom);
        }
        ImageView tabImage = tab.getCustomView().findViewById(R.id.image_view);
        TextView tabLabel = tab.getCustomView().findViewById(R.id.txt_view);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.pop_regular));
        tabLabel.setTypeface(font);

        switch (tab.getPosition()) {
            case 0:
                tabImage.setImageDrawable(getResources().getDrawable(R.drawable.tab_home));
                tabLabel.setText(getText(R.string.tab_home));
                // The label colour comes from a colour state list, so it follows the tab's own
                // selected state.
                tabLabel.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                configureToolBar(getString(R.string.tab_home));
                break;
            case 1:
                tabImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_gps));
                tabLabel.setText(getText(R.string.tab_track));
                tabLabel.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                configureToolBar(getString(R.string.tab_track));
                break;
            case 2:
                tabImage.setImageDrawable(getResources().getDrawable(R.drawable.tab_notifications));
                tabLabel.setText(getText(R.string.tab_notification));
                tabLabel.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                configureToolBar(getString(R.string.tab_notification));
                break;
            case 3:
                tabImage.setImageDrawable(getResources().getDrawable(R.drawable.tab_more));
                tabLabel.setText(getText(R.string.tab_more));
                tabLabel.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
                configureToolBar(getString(R.string.tab_more));
                break;
        }
    }
}
