package com.weldatra.advodroid.login.programlist.cards;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.model.Program;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Util class to map {@link Program} to UI specific {@link MultitenantProgramDataModel}
 */
public class MultiTenantProgramDataModelInitializer {

    /**
     * returns the UI specifics of {@link MultitenantProgramDataModel}
     * @param programs List of {@link Program} to be converted
     * @param prioritizeAppName flag which decides whether the current program has to be moved to the top of the list
     * @return a populated UI model
     */
    public static List<MultitenantProgramDataModel> createDataModels(List<Program> programs, boolean prioritizeAppName) {
        List<MultitenantProgramDataModel> singleProgramCardDataModels = new ArrayList<>();
        String programId = StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        // A null or empty input yields an empty list, never null.
        if (programs != null && !programs.isEmpty()) {
            for (Program program : programs) {
                // indexOf returns the first equal element, so duplicate programs all get the index
                // of their first occurrence, and each call rescans the list.
                MultitenantProgramDataModel dataModel = createDataModel(program, programs.indexOf(program));
                if (dataModel != null) {
                    // StringUtils.equals is used as given; when it matches with prioritizeAppName set,
                    // that card is inserted at the front, ahead of cards already added.
                    if (prioritizeAppName && StringUtils.equals(programId, program.getId())) {
                        // If more than one program matches, the last one processed ends up first.
                        singleProgramCardDataModels.add(0, dataModel);
                    } else {
                        singleProgramCardDataModels.add(dataModel);
                    }
                }
            }
        }
        return singleProgramCardDataModels;
    }

    /**
     * Returns null for a null program, which createDataModels skips, so a null entry leaves no
     * card.
     */
    public static MultitenantProgramDataModel createDataModel(Program program, int index) {
        if (program == null) return null;
        MultitenantProgramDataModel programDataModel = new MultitenantProgramDataModel(
                program.getName(),
                program.getBrandName(),
                program.getIconImageUrl(),
                index,
                program);
        return programDataModel;
    }
}
