package com.weldatra.advodroid.submitcontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * The article body in a full-screen editor: it opens with the "extra_html" it is given, and done
 * returns the edited HTML under the same key; back leaves without a result.
 */
public class ActivityEditArticle extends AppCompatActivity {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    public RichEditorView editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = new RichEditorView(this);
        editor.setHint(getString(R.string.submission_write_your_article));
        editor.setText(getIntent().getStringExtra("extra_html"));
        setContentView(editor);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_done_menu_item) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("extra_html", editor.getHtml()));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
