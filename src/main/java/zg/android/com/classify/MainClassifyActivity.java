/*
 * Hosts a ShopFragment in R.id.personal_fragment and hands it the launch intent's extras as its
 * arguments.
 */
package zg.android.com.classify;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;

import zg.android.com.classify.frgaments.ShopFragment;

public class MainClassifyActivity extends AppCompatActivity {
    public static final String TAG = "MainClassifyActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_classify);
        // Only on a fresh start. After recreation, the fragment manager restores the existing
        // fragment, and adding another one would stack a duplicate.
        if (savedInstanceState == null && getIntent() != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ShopFragment shopFragment = new ShopFragment();
            shopFragment.setArguments(getIntent().getExtras());
            // ft.add runs as an argument to the VdsAgent call, so the fragment is added once and
            // the same transaction is reported to VdsAgent.
            VdsAgent.onFragmentTransactionAdd(ft, R.id.personal_fragment, shopFragment, ft.add(R.id.personal_fragment, shopFragment));
            // Commits even if the activity state is already saved; in that case the transaction
            // can be lost on restore.
            ft.commitAllowingStateLoss();

        }

    }
}
