/*
 * Both calls take no arguments, and each returns a one-shot Single that emits a value or an error.
 */
package com.weldatra.advodroid.datarepository.programs;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;

import io.reactivex.Single;

public interface ProgramsRepository {
    Single<ProgramMembership> getMembership();

    Single<Program> getProgram();
}
