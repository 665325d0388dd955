package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Plays the picked video; done hands it back under "videoUri", the key it came in with. The
 * video is returned whole: choosing a shorter part is not part of this build.
 */
public class TrimVideoFragment extends BaseFragment {
    private static final String VIDEO_URI = "videoUri";

    /**
     * The URI goes in the arguments, which are kept when the fragment is recreated.
     */
    public static Fragment newInstance(Uri videoUri) {
        Bundle parameters = new Bundle();
        parameters.putParcelable(VIDEO_URI, videoUri);
        Fragment fragment = new TrimVideoFragment();
        fragment.setArguments(parameters);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the done item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.crop_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView videoView = new VideoView(inflater.getContext());
        videoView.setVideoURI(requireArguments().getParcelable(VIDEO_URI));
        // start() may come before the video is prepared; VideoView begins playing once it is.
        videoView.start();
        return videoView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_done_menu_item) {
            Intent intent = new Intent();
            // The URI is read back from the arguments, so exactly the URI given to newInstance is
            // returned.
            intent.putExtra(VIDEO_URI, (Uri) requireArguments().getParcelable(VIDEO_URI));
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
