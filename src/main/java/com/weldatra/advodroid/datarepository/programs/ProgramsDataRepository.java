/*
 * Exposes program and membership lookups backed by RemoteProgramsDataSource and turns program
 * lists into MultitenantProgramDataModel items. fetchPrograms can drop programs the user already
 * belongs to, by comparing ids with the logged-in programs held in AppStateManger.
 * getMultiTenantPrograms builds models from that stored list alone, with no network call.
 */
package com.weldatra.advodroid.datarepository.programs;

import androidx.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.login.programlist.cards.MultiTenantProgramDataModelInitializer;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class ProgramsDataRepository implements ProgramsRepository {

    public final RemoteProgramsDataSource remoteProgramsDataSource;

    @Inject
    public ProgramsDataRepository(RemoteProgramsDataSource remoteProgramsDataSource) {
        this.remoteProgramsDataSource = remoteProgramsDataSource;
    }

    @Override
    public Single<ProgramMembership> getMembership() {
        // This call and getProgram pass straight through, so they keep the data source's
        // threading; no schedulers are applied here.
        return remoteProgramsDataSource.getCurrentMembership();
    }

    @Override
    public Single<Program> getProgram() {
        return remoteProgramsDataSource.getFirstProgram();
    }

    public Single<List<MultitenantProgramDataModel>> fetchPrograms(String[] params, LifecycleOwner lifecycleOwner, boolean shouldFilter) {
        // The list is flattened, filtered item by item and collected again, so a fully filtered
        // list yields an empty model list. For example, fetched ids a, b, c with a already joined
        // and shouldFilter true give models for b and c.
        return remoteProgramsDataSource.fetchPrograms(params, lifecycleOwner)
                .flatMapObservable(Observable::fromIterable)
                .filter(program -> passesFilter(shouldFilter, program))
                .toList()
                .map(programList -> MultiTenantProgramDataModelInitializer.createDataModels(programList, shouldFilter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private boolean passesFilter(boolean shouldFilter, Program program) throws Exception {
        return isNotJoinedProgram(program, shouldFilter);
    }

    public Single<List<MultitenantProgramDataModel>> getMultiTenantPrograms() {
        // Single.just reads the logged-in programs when this method is called, not when the Single
        // is subscribed.
        return Single.just(AppStateManger.getLoggedInPrograms())
                .map(programs -> MultiTenantProgramDataModelInitializer.createDataModels(programs, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // When filtering, a program already stored in the app state is left out
    public final boolean isNotJoinedProgram(Program fetchedProgram, boolean shouldFilter) {
        // Every fetched program passes when there are no stored programs or when shouldFilter is
        // false. Ids are compared with StringUtils.equals, so two null ids count as a match.
        if (AppStateManger.getLoggedInPrograms() != null && !AppStateManger.getLoggedInPrograms().isEmpty() && shouldFilter) {
            for (Program program : AppStateManger.getLoggedInPrograms()) {
                if (StringUtils.equals(program.getId(), fetchedProgram.getId())) {
                    return false;
                }
            }
        }

        return true;
    }
}
