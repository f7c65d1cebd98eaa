/*
 * Sends the user to MainActivity if a login flag is stored, else to LoginActivity, then closes.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // getBoolean defaults to false, so a fresh install or cleared preferences (prefDelete)
        // lead to LoginActivity.
        if (SharePrefrence.getInstance(this).getBoolean(Keys.KEY_IS_LOGIN)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
