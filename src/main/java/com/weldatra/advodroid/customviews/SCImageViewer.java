/*
 * A full-screen, swipe-dismissable activity that shows one image taken from the image_url intent
 * extra. onCreate checks the URL and either shows an error toast and finishes, or loads the image
 * into the binding's background view. Once loading ends, it starts the postponed enter transition.
 * Leaving with back slides the screen down.
 */
package com.weldatra.advodroid.customviews;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.databinding.ScImageViewModel;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class SCImageViewer extends SwipeDismissActivity {

    public ScImageViewModel binding;

    /**
     * overridePendingTransition(0, slide_down) gives the returning screen no animation and slides
     * this one out. It has to follow finishing, which is why onBackPressed calls it after super.
     */
    public final void exitWithAnimation() {
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.onActivityClose(SCImageViewer.this);
    }

    /**
     * Starts from the stored profile id and replaces it with the profile_id extra whenever an
     * intent exists, even if that extra is absent.
     */
    public final String getProfileId(Intent intent) {
        String profileId = StateManager.getProfileIdFromContext(WeldaTraApplication.getInstance());
        if (intent != null) {
            profileId = intent.getStringExtra("profile_id");
        }
        return profileId;
    }

    /**
     * Returns an empty string only for a null intent; otherwise it returns whatever the image_url
     * extra holds, which may be null.
     */
    public final String getImageUrl(Intent intent) {
        String imageUrl = "";
        if (intent != null) {
            imageUrl = intent.getStringExtra("image_url");
        }
        return imageUrl;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitWithAnimation();
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String url = getImageUrl(getIntent());
        getProfileId(intent);
        binding = DataBindingUtil.setContentView(this, R.layout.sc_image_view);

        // A blank, null or malformed URL ends the screen at once with a toast, so nothing is
        // loaded.
        if (!StringUtils.isNotBlank(url) || !Util.isValidUrl(url)) {
            ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_SHORT);
            finish();
        }
        else {
            GlideLoader.loadStringWithListener(this, url, new BaseRequestListener<Drawable>() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFinished() {
                            // Called from onFinished so the enter transition starts once loading
                            // ends. dontAnimate stops Glide from fading the image in during that
                            // transition.
                            SCImageViewer.this.supportStartPostponedEnterTransition();
                        }
                    })
                    .dontAnimate().into(binding.background);
        }

    }
}
