/*
 * Hosts one submission editing screen, chosen by the submit_content_type extra: TrimVideoFragment
 * for VIDEO and CropFragment otherwise, each with a matching toolbar title. Leaving through back
 * or the Up button sets a result code and action string that depend on the content type.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.hfic.android.googleplay.R;

public class CropFragmentActivity extends BaseFragmentActivity implements BaseFragment.FragmentBackHandlerInterface {

    public SubmitContentType submitContentType = SubmitContentType.UNKNOWN;

    /**
     * Adds no submit_content_type extra, so readSubmitContentType falls back to IMAGE and onCreate
     * builds a CropFragment from these two extras.
     */
    public static Intent createIntent(Context ctx, Uri imageUri, ApplicationConstants.CropType cropType){
        Intent intent = new Intent(ctx, CropFragmentActivity.class);
        intent.putExtra(CropFragment.IMAGE_URI, imageUri);
        intent.putExtra(CropFragment.CROP_TYPE_KEY, cropType);
        return intent;
    }

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {}

    /**
     * IMAGE returns code 8761 and VIDEO returns 8765, each with its own action string. UNKNOWN or
     * any other type sets no result before finishing.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        switch (submitContentType) {
            case IMAGE:
                intent.setAction("Launch image selection");
                setResult(8761, intent);
                break;
            case VIDEO:
                intent.setAction("Launch video selection");
                setResult(8765, intent);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * A missing key yields IMAGE, not UNKNOWN, so only an explicit value can select VIDEO.
     */
    public final void readSubmitContentType(Bundle options) {
        if (options.containsKey("submit_content_type")) {
            submitContentType = (SubmitContentType) options.getSerializable("submit_content_type");
        } else {
            submitContentType = SubmitContentType.IMAGE;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        // The flag is set after the result and finish call but before super handles the back
        // press.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras neither fragment can be built, so the screen shows an error and closes.
        if(getIntent() == null || getIntent().getExtras() == null){
            Toast.makeText(this, R.string.error_bad_screen_configuration_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        readSubmitContentType(getIntent().getExtras());
        Fragment fragment;
        if (submitContentType == SubmitContentType.VIDEO) {
            Uri uri = getIntent().getExtras().getParcelable("videoUri");
            fragment = TrimVideoFragment.newInstance(uri);

            setToolbarTitle(R.string.trim);
        }
        else {

            Uri imageUri = getIntent().getExtras().getParcelable(CropFragment.IMAGE_URI);
            ApplicationConstants.CropType cropType = (ApplicationConstants.CropType) getIntent().getExtras().getSerializable(CropFragment.CROP_TYPE_KEY);
            fragment = CropFragment.newInstance(imageUri, cropType);
            setToolbarTitle(R.string.crop);
        }

        // After recreation the fragment manager restores the earlier fragment, so the new one is
        // added only on first creation to avoid two stacked fragments. On recreation the instance
        // built above goes unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.root_container,fragment).commit();
        }
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home) {
            // Up sets the same result as back, then still falls through to super so the base class
            // can also handle home.
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }
}
