/*
 * Shows the change-password screen with a titled toolbar whose back arrow closes the activity;
 * this code sets up nothing else.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityChangePasswordBinding;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

public class ChangePasswordActivity extends BaseActivity {


    ActivityChangePasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        mBinding.toolbarLay.toolbar.setTitle("Change Password");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this screen directly rather than going through onBackPressed.
                finish();
            }
        });
    }
}
