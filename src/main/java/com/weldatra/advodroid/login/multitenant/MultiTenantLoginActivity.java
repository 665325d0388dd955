/*
 * Asks for an e-mail address on the shared notification layout, with the description taken from
 * the message extra. On Continue, a non-blank trimmed address is stored in AppStateManger as one
 * comma-joined lookup, together with a landing type and the programs URL. The program list then
 * opens in switch mode and this screen closes. The service fields are filled by the app graph in
 * onCreate.
 */
package com.weldatra.advodroid.login.multitenant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Finds a member's communities by e-mail: the lookup (landing type, e-mail, programs URL) is kept,
 * so the community switcher goes straight to the list from then on, and the list opens.
 */
public class MultiTenantLoginActivity extends AppCompatActivity {
    @Inject
    public AdminService adminService;

    @Inject
    public AuthenticationService authenticationService;

    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MESSAGE = "message";

    public static Intent createIntent(Context context, int code, String message) {
        return new Intent(context, MultiTenantLoginActivity.class)
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_MESSAGE, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectMultiTenantLoginActivity(this);
        setContentView(R.layout.login_notification);
        ((TextView) findViewById(R.id.notification_title)).setText(R.string.multitenant_login_title);
        ((TextView) findViewById(R.id.notification_description)).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        EditText email = findViewById(R.id.notification_input);
        // The e-mail variation of text input makes the keyboard offer an address layout.
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setHint(R.string.multitenant_login_hint);
        Button next = findViewById(R.id.notification_button);
        next.setText(R.string.welcome_continue);
        next.setOnClickListener(v -> {
            // StringUtils.trim and isBlank accept null. An entry of only spaces therefore counts
            // as empty and shows the error instead of being saved.
            String value = StringUtils.trim(email.getText().toString());
            if (StringUtils.isBlank(value)) {
                TextView error = findViewById(R.id.notification_error);
                error.setText(R.string.login_empty_input);
                error.setVisibility(View.VISIBLE);
                return;
            }
            // The URL is the v2 API path of the app's ServiceInfo with "programs" appended to it.
            String programsUrl = new ServiceInfo(WeldaTraApplication.getInstance()).mV2ApiPath + "programs";
            // Three comma-separated parts are stored: the landing type, the typed address and the
            // URL. The list screen treats the stored value as a lookup only when
            // getProgramLookupIds returns exactly three parts.
            AppStateManger.saveProgramLookup(StringUtils.join(new String[]{"multitenant_landing", value, programsUrl}, ","));
            // Passing true opens the list in switch mode, so the list screen passes false as its
            // filter flag.
            startActivity(MultitenantProgamListActivity.createIntent(this, true));
            finish();
        });
    }
}
