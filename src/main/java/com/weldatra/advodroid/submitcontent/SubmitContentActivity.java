package com.weldatra.advodroid.submitcontent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * The composer screen: shows activity_submit_content and leaves the work to a SubmissionHandler,
 * which reads the launching (or a newly shared) intent and receives the screen's results.
 */
public class SubmitContentActivity extends AppCompatActivity {
    @Inject
    public CacheManager mCacheManager;

    public SubmissionHandler submissionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectSubmitContentActivity(this);
        View root = getLayoutInflater().inflate(R.layout.activity_submit_content, null);
        setContentView(root);
        submissionHandler = new SubmissionHandler(this, new SubmitContentNewViewModel(null, root));
        submissionHandler.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        submissionHandler.handleIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        submissionHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        submissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        submissionHandler.onCancelClicked();
    }
}
