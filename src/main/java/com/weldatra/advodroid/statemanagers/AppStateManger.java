/*
 * Static read and write helpers over two SharedPreferences files. "APPSTATEMANGER" holds app-wide
 * values, and "SCBOOTLOADER" holds only the bootstrap JSON. Some string values go through
 * StateManagerUtils's encrypted put and get: the bootstrap JSON, program id, logged-in programs,
 * MT programs, program response and program lookup. The version, first-load flag, unique id, email
 * lookup and notification ids are stored as plain values. The logged-in programs live as one JSON
 * array under "program_logged_into". Every method that changes it reads the whole list, edits it
 * in memory and writes the whole list back. Values derived from the bootstrap, such as
 * multi-tenancy and the validation token, are parsed from the stored JSON on each call.
 */
package com.weldatra.advodroid.statemanagers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * State manager for values related to the application as a whole.
 * Preferences instances take care of persisting the state of
 * various members of application data.
 * <p/>
 * There are separate SharedPreference buckets that correspond to the
 * program that is being viewed i.e. feeds, bookmarks etc.
 */
public class AppStateManger {
    
    /**
     * Kept in the bootloader file, which clearAppState does not wipe, so the bootstrap JSON
     * survives a reset.
     */
    public static void saveBootstrapJson(final String bootstrapJson){
        StateManagerUtils.putEncryptedPreference("bootstrap_json", bootstrapJson, getBootloaderPreferences());
    }


    public static void saveProgramId(final String akeneoId){
        StateManagerUtils.putEncryptedPreference("program_id", akeneoId, getAppPreferences());
    }



    public static void saveVersion(final int version){
        // apply writes to disk asynchronously, but getVersion sees the new value right away from
        // the in-memory preferences.
        getAppPreferencesEditor().putInt("version", version).apply();

    }


    public static void setFirstLoad(final boolean firstLoad) {
        getAppPreferencesEditor().putBoolean("first_load", firstLoad).apply();
    }



    /**
     * A blank id is ignored, so an existing id is never replaced by an empty one.
     */
    public static void saveUniqueId(final String uniqueId) {
        if(StringUtils.isNotBlank(uniqueId)) {
            getAppPreferencesEditor().putString("unique_id", uniqueId).apply();
        }
    }


    /**
     * A new program is inserted at index 0, so the newest login comes first. Matching is by id
     * only, and a program already in the list leaves the stored list untouched. A null program is
     * ignored.
     */
    public static void addLoggedInProgram(final Program program) {
        if(program != null){
            List<Program> loggedInPrograms = getLoggedInPrograms();

            if(!containsProgram(program, loggedInPrograms)) {
                loggedInPrograms.add(0, program);
                StateManagerUtils.putEncryptedPreference("program_logged_into", JsonUtil.toJson(loggedInPrograms), getAppPreferences());
            }
        }
    }

    public static void saveProgramEmailLookup(final String lookup) {
        getAppPreferencesEditor().putString("program_email_lookup", lookup).apply();
    }

    /**
     * Only name and id are copied into new Program objects, so every other field is dropped before
     * the list is stored.
     */
    public static void saveMtPrograms(final List<Program> programs){
        List<Program> mtPrograms = new ArrayList<>();

        for(Program program : programs){
            Program p = new Program();
            p.setName(program.getName());
            p.setId(program.getId());
            mtPrograms.add(p);
        }

        StateManagerUtils.putEncryptedPreference("mt_programs", JsonUtil.toJson(mtPrograms), getAppPreferences());
    }


    public static void saveProgramResponse(final String response) {
        StateManagerUtils.putEncryptedPreference("program_response", response, getAppPreferences());
    }

    public static void saveProgramLookup(final String programLookup) {
        StateManagerUtils.putEncryptedPreference("program_lookup", programLookup, getAppPreferences());
    }

    public static void saveScNotifications(final Set<String> scIds) {
        // The set is stored as given. getScNotifications returns null if this has never been
        // called.
        getAppPreferencesEditor().putStringSet("sc_notifications", scIds).apply();
    }

    /**
     * Removes only the first program whose id matches, using the iterator so removal is allowed
     * while looping. The list is written back even when nothing matched.
     */
    public static void removeLoggedInProgram(final String id) {
        List<Program> loggedInPrograms = getLoggedInPrograms();

        for (Iterator<Program> iterator = loggedInPrograms.iterator(); iterator.hasNext(); ) {
            Program loggedInProgram = iterator.next();
            if (StringUtils.equals(loggedInProgram.getId(), id)) {
                iterator.remove();
                break;
            }
        }

        StateManagerUtils.putEncryptedPreference("program_logged_into", JsonUtil.toJson(loggedInPrograms), getAppPreferences());

    }

    /**
     * The replacement is appended at the end, so an updated program moves to last place. For
     * example, updating A in [A, B, C] gives [B, C, A']. If no id matches, nothing is added.
     */
    public static void updateLoggedInProgram(Program newProgram) {
        List<Program> loggedInPrograms = getLoggedInPrograms();

        for (Iterator<Program> iterator = loggedInPrograms.iterator(); iterator.hasNext(); ) {
            Program loggedInProgram = iterator.next();
            if (StringUtils.equals(newProgram.getId(), loggedInProgram.getId())) {
                iterator.remove();
                // The break right after add is required. Calling the iterator again after adding
                // directly to the list would throw ConcurrentModificationException.
                loggedInPrograms.add(newProgram);
                break;
            }
        }

        StateManagerUtils.putEncryptedPreference("program_logged_into", JsonUtil.toJson(loggedInPrograms), getAppPreferences());
    }

    /**
     * Android returns the same cached SharedPreferences instance for the same file name, so
     * calling this repeatedly is cheap.
     */
    public static SharedPreferences getAppPreferences() {
        return WeldaTraApplication.getInstance().getSharedPreferences("APPSTATEMANGER", Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so every put chained on it needs its own apply.
     */
    public static SharedPreferences.Editor getAppPreferencesEditor() {
        return getAppPreferences().edit();
    }


    public static SharedPreferences getBootloaderPreferences(){
        return WeldaTraApplication.getInstance().getSharedPreferences("SCBOOTLOADER", Context.MODE_PRIVATE);
    }



    /**
     * The program list and unique id are read before the clear, because both live in the file
     * being wiped. The unique id is then restored, and each logged-in program's own preferences
     * file, named by its id, is cleared through StateManager. The bootloader file is left
     * untouched.
     */
    public static void clearAppState() {
        List<Program> programs = AppStateManger.getLoggedInPrograms();
        String uniqueId = AppStateManger.getUniqueId();
        Application application = WeldaTraApplication.getInstance();
        SharedPreferences.Editor preferenceEditor = application.getSharedPreferences("APPSTATEMANGER", Context.MODE_PRIVATE).edit();
        preferenceEditor.clear();
        preferenceEditor.apply();
        AppStateManger.saveUniqueId(uniqueId);

        for(int i = 0; i < programs.size(); i++){
            StateManager.clearPreferencesNamed(programs.get(i).getId());
        }
    }


    public static BootStrapResponse getBootStrapResponse(){
        // Parses the stored JSON on every call, so there is no cached copy to invalidate after
        // saveBootstrapJson.
        return  JsonUtil.fromJson(getBootstrapJson(), BootStrapResponse.class);
    }

    public static String getBootstrapJson(){
        // The default is null. When nothing is stored, decryptPreference returns null without
        // trying to decrypt.
        return StateManagerUtils.getEncryptedPreference("bootstrap_json", getBootloaderPreferences(), null);
    }


    public static String getProgramId(){
        return StateManagerUtils.getEncryptedPreference("program_id", getAppPreferences(), "");
    }


    public static int getVersion(){
        return getAppPreferences().getInt("version", 0);
    }


    public static boolean isFirstLoad() {
        return getAppPreferences().getBoolean("first_load", true);
    }

    /**
     * Returns false when no bootstrap is stored or when it has no mobile-app section.
     */
    public static boolean isMultiTenant(){
        BootStrapResponse bootStrapResponse = getBootStrapResponse();
        boolean isMultiTenant = false;
        if(bootStrapResponse != null && bootStrapResponse.getMobileApp() != null){
            isMultiTenant = bootStrapResponse.getMobileApp().getIsMultitenant();
        }
        return isMultiTenant;
    }

    /**
     * The user can switch to another community on a multi-tenant app or with more than one
     * program signed in.
     */
    public static boolean canSwitchCommunity() {
        return isMultiTenant() || getLoggedInPrograms().size() > 1;
    }

    public static boolean isGuestLoginFlow() {
        return StringUtils.equals(StateManager.getSessionType(WeldaTraApplication.getInstance()), "guest");
    }

    /**
     * Comparison is null-safe. Because getProgramId defaults to "", an unset program id matches
     * only an empty argument.
     */
    public static boolean isCurrentProgram(String programId) {
        return StringUtils.equals(getProgramId(), programId);
    }

    /**
     * Sign-in is complete once the main screen exists, so the email lookup it used is cleared.
     */
    public static void onMainActivityCreated() {
        clearProgramEmailLookup();
    }

    /**
     * Linear search by id over a freshly parsed list. Returns the first match, or null when no
     * program has that id.
     */
    public static Program getProgram(final String programId) {

        List<Program> loggedInPrograms = getLoggedInPrograms();

        for(Program program: loggedInPrograms){
            if(StringUtils.equals(program.getId(), programId)){
                return program;
            }
        }

        return null;
    }


    /**
     * Parses the same stored list as getLoggedInPrograms and returns the ids in stored order. It
     * returns an empty list when nothing is stored.
     */
    public static List<String> getProgramIds() {
        String loggedInPrograms = StateManagerUtils.getEncryptedPreference("program_logged_into", getAppPreferences(),"");

        List<String> programIds = new ArrayList<>();

        if(StringUtils.isNotEmpty(loggedInPrograms)) {

            Type listType = new TypeToken<List<Program>>() {
            }.getType();

            List<Program> loggedInList = JsonUtil.getGson().fromJson(loggedInPrograms, listType);

            for(Program program: loggedInList){
                programIds.add(program.getId());
            }
        }


        return programIds;
    }


    /**
     * Returns the list of logged in programs.
     */

    public static List<Program> getLoggedInPrograms(){

        // An empty stored string skips parsing. fromJsonOrDefault supplies an empty ArrayList as
        // its fallback value, which lets callers add or remove entries and write the list back.
        String loggedInPrograms = StateManagerUtils.getEncryptedPreference("program_logged_into", getAppPreferences(),"");

        return StringUtils.isNotEmpty(loggedInPrograms) ? JsonUtil.fromJsonOrDefault(loggedInPrograms, new TypeToken<List<Program>>() {
        }.getType(), new ArrayList<Program>()) : new ArrayList<Program>();
    }

    public static String getProgramEmailLookup(){
        return getAppPreferences().getString("program_email_lookup", "");
    }

    public static void clearProgramEmailLookup() {
        // The lookup is overwritten with "" rather than removed, so getProgramEmailLookup returns
        // "" in both cases.
        saveProgramEmailLookup("");
    }


    public static List<Program> getMtPrograms(){

        // Entries come back with only name and id, as saveMtPrograms wrote them. An empty or
        // missing value gives an empty list.
        String mtPrograms = StateManagerUtils.getEncryptedPreference("mt_programs", getAppPreferences(), "");

        if(StringUtils.isNotEmpty(mtPrograms)) {

            Type listType = new TypeToken<List<Program>>() {
            }.getType();

            return JsonUtil.getGson().fromJson(mtPrograms, listType);
        }


        return new ArrayList<>();
    }

    public static String getProgramResponseJson(){
        return StateManagerUtils.getEncryptedPreference("program_response", getAppPreferences(), null);
    }

    public static String[] getProgramLookupIds() {
        // StringUtils.split treats adjacent commas as one separator, so "a,,b" gives ["a", "b"]. A
        // null lookup returns null rather than an empty array.
        return StringUtils.split(getProgramLookup(), ",");
    }

    public static String getProgramLookup(){
        return StateManagerUtils.getEncryptedPreference("program_lookup", getAppPreferences(), null);
    }

    public static ProgramResponse getProgramResponse() {
        return JsonUtil.fromJson(getProgramResponseJson(), ProgramResponse.class);
    }

    public static Set<String> getScNotifications() {
        return getAppPreferences().getStringSet("sc_notifications", null);
    }



    /**
     * On the first read, a random UUID is created and saved, so later reads return the same id.
     * clearAppState re-saves it, so it survives a reset.
     */
    public static String getUniqueId() {
        String uniqueId = getAppPreferences().getString("unique_id", "");
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            getAppPreferencesEditor().putString("unique_id", uniqueId).apply();
        }
        return uniqueId;
    }



    public static String getValidationToken(){
        BootStrapResponse bootStrapResponse = getBootStrapResponse();
        // Stays "" when no bootstrap is stored or when it has no mobile-app section.
        String validationToken = "";
        if(bootStrapResponse != null && bootStrapResponse.getMobileApp() != null){
            validationToken = bootStrapResponse.getMobileApp().validationToken;
        }

        return validationToken;
    }



    /**
     * Checks whether a program with the given id is among the logged in programs.
     */
    public static boolean isProgramLoggedIn(String id) {
        List<Program> loggedInPrograms = getLoggedInPrograms();

        for (Program program : loggedInPrograms) {
            if (StringUtils.equals(program.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLoggedInPrograms(){
        return !getLoggedInPrograms().isEmpty();
    }


    /**
     * Matches by id only. A null or empty list returns false without touching program.
     */
    public static boolean containsProgram(Program program, List<Program> programList){
        if(programList == null || programList.isEmpty()){
            return false;
        }


        for(Program program1 : programList){
            if(StringUtils.equals(program1.getId(), program.getId())){
                return true;
            }
        }

        return false;
    }

}
