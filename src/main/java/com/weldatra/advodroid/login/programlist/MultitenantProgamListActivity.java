/*
 * Shows the member's programs as a column of buttons. onCreate picks the source: with a stored
 * three-part lookup the repository fetches programs for it, and otherwise it returns the
 * multi-tenant programs. The subscription is kept in disposables and cleared in onDestroy. An
 * empty result from a lookup drops the lookup and reopens the e-mail screen with a message naming
 * the address, and a failure shows a toast. Tapping a row calls open, which switches to a
 * signed-in program or starts loading one not signed in, then finishes.
 */
package com.weldatra.advodroid.login.programlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The member's programs, found with the kept lookup (else the programs signed in to); a lookup that
 * finds none goes back to the e-mail form, saying so. A program signed in to is switched to
 * (SwitchProgramEvent); another one opens its sign-in.
 */
public class MultitenantProgamListActivity extends AppCompatActivity {
    @Inject
    public AdminService mAdminService;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ErrorHandler mErrorHandler;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public ProgramsDataRepository mProgramsRepository;

    public static final String EXTRA_SWITCH_PROGRAM = "switch_program";

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * switchProgram: opened from the settings to move to another program of the member.
     */
    public static Intent createIntent(Context context, boolean switchProgram) {
        return new Intent(context, MultitenantProgamListActivity.class).putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since the repository used for the fetch below is one of the
        // injected fields.
        WeldaTraApplication.getInstance().getGraph().injectMultitenantProgamListActivity(this);
        setContentView(R.layout.activity_program_list);
        String[] lookup = AppStateManger.getProgramLookupIds();
        // Anything other than exactly three parts, including null, falls back to the multi-tenant
        // programs. lookup[1] is the address named in the message when a lookup finds nothing.
        boolean byLookup = lookup != null && lookup.length == 3;
        // switching lists the programs already joined too: they are the ones switched to
        boolean shouldFilter = !getIntent().getBooleanExtra(EXTRA_SWITCH_PROGRAM, false);
        MultitenantProgramListDataModel list = new MultitenantProgramListDataModel(getString(R.string.choose_program));
        // The filter flag reaches only the lookup fetch; getMultiTenantPrograms takes no flag.
        // Switch mode therefore passes false, and a normal start passes true.
        disposables.add((byLookup
                ? mProgramsRepository.fetchPrograms(lookup, this, shouldFilter)
                : mProgramsRepository.getMultiTenantPrograms())
                .subscribe(programs -> {
                    // An empty result counts only when a lookup was used. An empty fallback list
                    // goes on to showPrograms, which then adds no rows.
                    if (programs.isEmpty() && byLookup) {
                        // the address found nothing: it is not kept, and another can be typed
                        AppStateManger.saveProgramLookup(null);
                        startActivity(MultiTenantLoginActivity.createIntent(this, LoginViewController.CODE_DEFAULT,
                                getString(R.string.multitenant_login_none, lookup[1])));
                        finish();
                        return;
                    }
                    // The model turns the fetched programs into the row models that showPrograms
                    // reads back through getPrograms.
                    list.setPrograms(programs);
                    showPrograms(list);
                }, error -> ToastUtil.show(R.string.login_error_screen)));
    }

    /**
     * Appends one full-width button per program, in list order, to the program_list container.
     * Existing children of the container are not removed first.
     */
    public void showPrograms(MultitenantProgramListDataModel list) {
        LinearLayout rows = findViewById(R.id.program_list);
        for (MultitenantProgramDataModel model : list.getPrograms()) {
            Button row = new Button(this);
            row.setText(model.getProgramName());
            // Each row captures its own model, so a tap opens that row's program.
            row.setOnClickListener(v -> open(model.getProgram()));
            rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void open(Program program) {
        // A program already signed in to is launched directly. The sticky SwitchProgramEvent is
        // posted only when that program is not the current one, and EventBus keeps it for
        // subscribers that register later.
        if (AppStateManger.isProgramLoggedIn(program.getId())) {
            if (!AppStateManger.isCurrentProgram(program.getId())) {
                EventBus.getDefault().postSticky(new SwitchProgramEvent(program.getId(), ""));
            }
            AccountUtils.launchProgram(this, program.getId(), false, null);
        } else {
            // A program not yet signed in to is not launched; AssetsLoadingActivity is started for
            // it instead.
            startActivity(AssetsLoadingActivity.createIntent(this, program, true));
        }
        // Both paths finish the list, so it does not remain under the program that was opened.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing before super disposes the fetch, so a late result cannot reach startActivity or
        // findViewById on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
