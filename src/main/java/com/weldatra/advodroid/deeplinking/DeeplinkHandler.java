package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Opens a deep link (the intent's data): the registry names the screen, and the link's
 * placeholder values travel as extras with is_deep_link_flag and deep_link_uri. A link for another
 * program (its {program_id} value) first asks to switch program; the link is kept and
 * opened by the main screen after the switch.
 */
public class DeeplinkHandler extends AppCompatActivity {
    @Inject
    public ApiJobManagerHandler mJobManagerHandler;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public AssistantRepository assistantRepository;

    public static Intent createIntent(Context context) {
        return new Intent(context, DeeplinkHandler.class);
    }

    public static Intent createIntent(Context context, Uri uri) {
        return createIntent(context).setData(uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectDeeplinkHandler(this);
        Uri uri = getIntent().getData();
        // Null when the intent has no data or no registry pattern matches. In that case nothing is
        // started and the activity only finishes.
        DeepLinkEntry entry = uri == null ? null : new AppDeepLinkModuleRegistry().parseUri(uri.toString());
        if (entry != null) {
            // The placeholder values of the matched pattern, keyed by name; a {program_id}
            // placeholder yields the "program_id" entry.
            Map<String, String> parameters = entry.getParameters(uri.toString());
            String programId = parameters.get("program_id");
            // A blank id, or an id for the current program, falls through and the link is opened
            // here directly.
            if (StringUtils.isNotBlank(programId) && !AppStateManger.isCurrentProgram(programId)) {
                // The event is posted sticky, so a subscriber that registers after the main screen
                // starts still receives it, with the link to open once the switch is done.
                EventBus.getDefault().postSticky(new SwitchProgramEvent(programId, uri.toString()));
                startActivity(MainActivity.createClearTopIntent(this));
            } else {
                Intent intent = new Intent(this, entry.getActivityClass());
                // The incoming extras go in first and the link parameters after them, so a
                // parameter overrides an extra with the same name.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    intent.putExtra(parameter.getKey(), parameter.getValue());
                }
                // The target can read the link both from its data and from the deep_link_uri
                // extra.
                intent.setData(uri);
                intent.putExtra(DeepLink.IS_DEEP_LINK, true);
                intent.putExtra(DeepLink.URI, uri.toString());
                if (entry.getActivityClass() == MainActivity.class) {
                    // a running main screen takes the link (onNewIntent) rather than one more on top
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                startActivity(intent);
            }
        }
        // This runs whether or not a route matched; the activity shows nothing of its own.
        finish();
    }
}
