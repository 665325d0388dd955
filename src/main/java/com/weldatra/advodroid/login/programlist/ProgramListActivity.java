/*
 * Builds one full-width button per program from the multi-tenant list stored in AppStateManger, in
 * list order. Tapping a button starts LoginActivity for that program and closes the list.
 */
package com.weldatra.advodroid.login.programlist;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the programs loaded at the start; choosing one opens its sign-in.
 */
public class ProgramListActivity extends AppCompatActivity {
    @Inject
    public AdminService nAdminService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectProgramListActivity(this);
        setContentView(R.layout.activity_program_list);
        LinearLayout list = findViewById(R.id.program_list);
        List<Program> programs = AppStateManger.getMtPrograms();
        for (int i = 0; i < programs.size(); i++) {
            Program program = programs.get(i);
            // The model pairs the program's name with its index i; only the name is read here, as
            // the button text.
            ProgramDataModel model = new ProgramDataModel(program.getName(), i);
            Button row = new Button(this);
            row.setText(model.getProgramName());
            // The lambda captures the loop's program, so each button opens its own row's program;
            // for example, the third button opens the program at index 2.
            row.setOnClickListener(v -> {
                startActivity(LoginActivity.createIntent(this, program));
                finish();
            });
            list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
