/*
 * Lets the user crop one image and hands the result back to the hosting activity. The image Uri
 * and crop type arrive in the argument bundle. When the options menu is prepared, Glide loads the
 * bitmap into the crop view, and only then is the done item enabled. Tapping done crops on the
 * RxJava io scheduler, writes a JPEG into the cache directory and finishes the activity with the
 * file's Uri as a RESULT_OK extra; on any error it finishes without setting a result. A failed
 * image load finishes the activity with RESULT_CANCELED.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edmodo.cropper.CropImageView;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.imageloading.GlideApp;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import timber.log.Timber;

public class CropFragment extends BaseFragment  {

    public CropImageView mCropView;


    /**
     * Set in onAttach and used as the Glide context, so the image load needs the fragment to be
     * attached.
     */
    public Context mContext;
    public static final String IMAGE_URI = "imageuri";
    public static final String CROP_TYPE_KEY = "key_crop_type";
    public MenuItem mDoneItem;
    public Uri mImageUri;
    /**
     * onCreate overwrites this with the argument value, so the default only applies until then.
     */
    public ApplicationConstants.CropType mCropType = ApplicationConstants.CropType.CROP_ANY;

    /**
     * onCreate reads both values back under the same keys and expects this argument bundle to be
     * present.
     */
    public static Fragment newInstance(Uri imageUri, ApplicationConstants.CropType cropType) {
        Bundle parameters = new Bundle();
        parameters.putParcelable(IMAGE_URI, imageUri);
        parameters.putSerializable(CROP_TYPE_KEY, cropType);
        Fragment cropFragment = new CropFragment();
        cropFragment.setArguments(parameters);
        return cropFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUri = getArguments().getParcelable(IMAGE_URI);
        mCropType = (ApplicationConstants.CropType) getArguments().getSerializable(CROP_TYPE_KEY);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.crop_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View result = inflater.inflate(R.layout.image_cropper, container, false);
        mCropView = (CropImageView) result.findViewById(R.id.crop_image_view);
        mCropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // CROP_SQUARE locks the crop window to 1:1; any other type leaves the ratio free.
        if(mCropType == ApplicationConstants.CropType.CROP_SQUARE){
            mCropView.setFixedAspectRatio(true);
            mCropView.setAspectRatio(1,1);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== R.id.crop_done_menu_item){
            BehaviorAnalytics.trackEvent("ADV:Submit:Crop:Done:tap");

            // Cropping and file writing run on the io scheduler through subscribeOn. A successful
            // Uri reaches finishWithResult in doOnSuccess, so the success consumer has nothing
            // left to do. Any error finishes the screen with null instead.
            mCompositeDisposable.add(
            Single.<Uri>create(emitter-> {
                emitCroppedImage(emitter);
            }).doOnSuccess(
                        imageUri -> {
                            finishWithResult(imageUri);
                        }
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(imageUri -> { }, throwable -> finishWithResult(null)));
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Emits the saved file's Uri. RxJava 2 turns a null success value from saveCroppedImage into
     * an error, which sends it to the error consumer.
     */
    private void emitCroppedImage(SingleEmitter emitter) throws Exception{
        emitter.onSuccess(saveCroppedImage());
    }

    /**
     * A null Uri sets no result, so the activity keeps whatever result it already had. The
     * activity is finished in both cases.
     */
    private void finishWithResult(Uri imageUri) throws Exception{
        if(imageUri != null){
            Intent intent = new Intent();
            intent.putExtra("croppedimageuri", imageUri);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        else {
            Timber.e("Error creating image file");
        }
        getActivity().finish();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The done item starts disabled each time the menu is prepared and is enabled in
        // onResourceReady. A crop therefore can't be requested before a bitmap is in the view.
        mDoneItem = menu.findItem(R.id.crop_done_menu_item);
        UIUtil.tintDrawable(mDoneItem.getIcon(), getResources().getColor(R.color.black));
        mDoneItem.setEnabled(false);
        // Loads into a SimpleTarget rather than an ImageView, which with its default constructor
        // gets the bitmap at its original size and hands it straight to the crop view.
        GlideApp.with(mContext).asBitmap()
                .load(mImageUri)
                .into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mCropView.setImageBitmap(resource);
                        if (mCropType == ApplicationConstants.CropType.CROP_SQUARE) {
                            // Once the view is laid out on the image: the cropper sized its fixed-ratio
                            // window on the empty view before, which left it a strip.
                            mCropView.post(() -> mCropView.setAspectRatio(1, 1));
                        }
                        mCropView.setVisibility(View.VISIBLE);
                        if (mDoneItem != null){
                            mDoneItem.setEnabled(true);
                        }
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The load can finish after the fragment is detached; this check avoids
                        // calling into an activity that is gone.
                        if(isAdded() && getActivity() != null){
                            getActivity().setResult(Activity.RESULT_CANCELED);
                            getActivity().finish();
                        }
                    }
                });
    }

    @Nullable
    public final Uri saveCroppedImage() {
        // Returns null when the view hasn't been created yet, for example before onCreateView.
        if (mCropView == null) {
            return null;
        }
        FileOutputStream cropImageFos = null;
        try
        {
            Bitmap croppedImage = mCropView.getCroppedImage();
            // A random UUID gives each crop its own file, such as crop_<uuid>.jpg, so earlier
            // crops in the cache directory are not overwritten.
            String randomUuid = UUID.randomUUID().toString();
            String cropImageFileName = "crop_" + randomUuid + ".jpg";
            File croppedFile = new File(CacheUtil.getCacheDir(getContext()), cropImageFileName);
            cropImageFos = new FileOutputStream(croppedFile);
            // 100 is the highest JPEG quality setting, which keeps compression loss as low as JPEG
            // allows.
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, cropImageFos);
            return Uri.fromFile(croppedFile);
        }
        catch (IOException ioe)
        {
            Timber.e( ioe,"Error creating image file");
            return null;
        }
        finally
        {
            // Runs on both the success path and the IOException path, including when the stream
            // was never opened and is still null.
            FileUtil.closeQuietly(cropImageFos);
        }
    }

    /**
     * Returning false reports that the fragment did not handle the back press itself.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
