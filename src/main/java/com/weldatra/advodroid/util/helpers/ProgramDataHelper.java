/*
 * Keeps the signed-in program's membership, settings, wallpaper and assistant assets in step with
 * the server for one lifecycle owner. loadProgramData chains membership, program and profile
 * requests; the program step runs handleProgramChange, which compares the fresh program with the
 * cached copy, posts toolbar events, re-downloads wallpapers and starts the assistant asset sync.
 * That sync fetches bootstrap actions, then the server asset list, compares it with stored assets,
 * downloads changed images one after another and saves the list. Every subscription goes into one
 * CompositeDisposable that is disposed when the owner reaches ON_DESTROY.
 */
package com.weldatra.advodroid.util.helpers;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.InputStreamVolleyRequest;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ToolbarUpdateEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProgramDataHelper implements LifecycleObserver{
    public Context context;
    public LifecycleOwner lifecycleOwner;
    /**
     * Shared by all work started here; once disposed, RxJava cancels anything added later at once,
     * so subscriptions made after ON_DESTROY do not run.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ProgramsRepository mProgramsRepository;

    @Inject
    public ProfileRepository mProfileRepository;

    @Inject
    public AdminService mAdminService;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public AssistantRepository mAssistantRepository;

    public ProgramDataHelper(Context context, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        WeldaTraApplication.from(context).getGraph()
                .injectProgramDataHelper(this);
        // Registration ties onDestroy to the owner's lifecycle, so disposal needs no manual call.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if (disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
    }

    /**
     * Membership, program and profile load in sequence on the io scheduler; the result, or an
     * error from any of the three steps, reaches onProfileLoaded on the main thread.
     */
    public void loadProgramData() {
        disposables.add(mProgramsRepository.getMembership()
                .flatMap(this::onMembershipChanged)
                .flatMap(this::onProgramLoaded)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded));
    }

    /**
     * Each call starts a new chain in the same disposable set; an earlier chain still running is
     * not cancelled.
     */
    public void refreshProgramData() {
        loadProgramData();
    }

    private SingleSource<Program> onMembershipChanged(ProgramMembership membership) throws Exception {
        // The membership is saved only when no program is selected yet or it belongs to the
        // selected one: with "p1" selected, a membership for "p2" is skipped, but the program is
        // still fetched.
        if (StringUtils.isBlank(AppStateManger.getProgramId())
                || StringUtils.equals(membership.getProgramId(),AppStateManger.getProgramId())
        ) {
            AccountUtils.saveMembership(membership);
        }
        return mProgramsRepository.getProgram();
    }

    private SingleSource<ProfileData> onProgramLoaded(Program program) throws Exception {
        // Runs inside the chain before the switch to the main thread, and before the profile id is
        // read.
        handleProgramChange(program);
        final String profileId = StateManager.getProfileId();
        return mProfileRepository.getProfile(profileId);
    }

    /**
     * Any failure in the chain shows an error snackbar; on success the profile is cached and handed
     * to the application (its Pendo visitor).
     */
    private void onProfileLoaded(ProfileData profileData, Throwable e) throws Exception {
        if (e != null) {
            SnackBarUtils.showErrorSnackBar(context, false);
        } else {
            CacheManager.getInstance().saveProfileData(profileData);
            WeldaTraApplication.getInstance().updatePendoVisitor(profileData);
        }
    }

    public final void handleProgramChange(Program program) {
        // The cached copy is read before AccountUtils.updateProgram so the comparisons below see
        // the previous settings; with no cached copy, as on a first load, nothing further happens,
        // asset sync included.
        Program cachedProgram = ProgramsCacheUtil.getProgram(StateManager.getAppStateKeyFromContext(context));
        AccountUtils.updateProgram(context, program);
        if (cachedProgram != null) {
            boolean shouldPostEvent = false;
            // A new header image or theme colour posts a toolbar event at once; both programs need
            // a theme.
            if (!StringUtils.equals(cachedProgram.getTheme().getProgramHeaderImageUrl(),
                    program.getTheme().getProgramHeaderImageUrl())
                    || !StringUtils.equals(cachedProgram.getTheme().getThemeColor(), program.getTheme().getThemeColor())
            ) {
                shouldPostEvent= true;
                EventBus.getDefault().post(new ToolbarUpdateEvent());
            }


            // A change to either flag writes the fresh program to the program cache.
            if (cachedProgram.getEnableWeldatraSupport() != program.getEnableWeldatraSupport()
                    || cachedProgram.getImageEffectsEnabled() != program.getImageEffectsEnabled()){
                shouldPostEvent = true;
                ProgramsCacheUtil.saveProgram(program);
            }
            // Asset sync runs whenever a cached program exists, whether or not anything changed.
            syncAssistantActions(program);
            if (!StringUtils.equals(cachedProgram.getTheme().getWallpaperImageUrl(), program.getTheme().getWallpaperImageUrl())) {
                shouldPostEvent = true;
                updateProgramWallpaper(program);
            }
            // The logged-in program record is updated only when some check above found a change
            // and the program is the current one.
            if (shouldPostEvent && AppStateManger.isCurrentProgram(program.getId())) {
                AppStateManger.updateLoggedInProgram(program);
            }
        }

    }

    public final void updateProgramWallpaper(Program program) {
        // A blank wallpaper URL removes the stored wallpapers for the program and refreshes the
        // toolbar right away, with no download.
        boolean emptyWallpaper = StringUtils.isBlank(program.getWallpaperImageUrl());
        if (emptyWallpaper) {
            AssetManager.deleteWallpapers(context, program.getId());
            EventBus.getDefault().post(new ToolbarUpdateEvent());
        } else {
            // Both downloadFile calls run while the chain is assembled, so both requests are
            // issued at once; andThen only orders the waiting on their completion, and a finished
            // PublishSubject still signals completion to a late subscriber.
            disposables.add(Completable.fromObservable(downloadFile(program.getWallpaperImageUrl(),
                    AssetManager.getWallpaperFileName(), program.getId(), true))
                    .andThen(Completable.fromObservable(downloadFile(program.getBlurredWallPaperImageUrl(), AssetManager.getBlurredWallpaperFileName(), program.getId(), true)))
                    .andThen(Completable.fromAction(() -> {
                        // Runs even when a download failed, because downloadFile completes on
                        // errors too; program and theme are saved before the wallpaper files are
                        // switched.
                        saveProgram(program);
                        AssetManager.updateWallpapers(context, program.getId());
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // emptyWallpaper is always false in this branch, since blank URLs took the
                        // other path.
                        EventBus.getDefault().post(new ProgramDataUpdatedEvent(emptyWallpaper));
                        // The toolbar is refreshed after the wallpaper only when the program has
                        // no header image.
                        if (StringUtils.isBlank(program.getTheme().getProgramHeaderImageUrl())) {
                            EventBus.getDefault().post(new ToolbarUpdateEvent());
                        }
                    }, e -> {

                    }));
        }
    }


    public void saveProgram(Program program) {
        ProgramsCacheUtil.saveProgram(program);
        StateManager.setProgramTheme(program.getTheme(), context);
    }

    // Completes once the download has finished, whether it succeeded or failed.
    public PublishSubject<Object> downloadFile(String fileUrl, final String assetKey,String programId, boolean isCached) {
        // A new subject per call, so each download has its own completion signal.
        PublishSubject<Object> imageDownloadPublisher = PublishSubject.create();
        // isCached picks the cache file location, used here for wallpapers; false picks the asset
        // file location, used for assistant images.
        InputStreamVolleyRequest inputStreamVolleyRequest = new InputStreamVolleyRequest(Request.Method.GET, fileUrl, isCached ? AssetManager.getCachedFile(context, assetKey, programId) : AssetManager.getAssetFile(context, assetKey, programId),
                file -> imageDownloadPublisher.onComplete(), new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                // The base listener handles the error first, then callers see the same completion
                // as on success and cannot tell the two apart.
                imageDownloadPublisher.onComplete();
            }
        });
        // The request is executed before the subject is returned to the caller.
        inputStreamVolleyRequest.execute();
        return imageDownloadPublisher;
    }

    public final void syncAssistantActions(Program program) {
        // There is no switch to the main thread, so the follow-up steps run on whatever thread
        // delivers the actions.
        disposables.add(mAssistantRepository.getBootstrapActions(AssistantTypesRedux.BootstrapActionTypesEnum.ASSETS_SYNC.getValue())
                .subscribeOn(Schedulers.io())
                .subscribe((actionsObject) -> {
                            fetchAssistantAssets(program, actionsObject);
                        }, (e) -> {
                            Timber.e(e);
                        }
                ));
    }

    private void fetchAssistantAssets(Program program, AssistantActions actionsObject) throws Exception {
        // Null actions end the sync with nothing fetched.
        if (actionsObject != null) {
            // Subscribed without a scheduler, so it runs on the thread that delivered the actions.
            disposables.add(mAssistantRepository.fetchAssets(actionsObject).subscribe((assetResponse) -> {
                        onAssetResponse(program, assetResponse);
                    }, (e) -> {
                        Timber.e(e);
                    }
            ));
        }
    }

    private void onAssetResponse(Program program, PollButtonAssetResponse assetResponse) throws Exception {
        PollButtonAssetResponse pollButtonAssetResponse = assetResponse;
        ArrayList<PollButtonAsset> pollButtonAssets = pollButtonAssetResponse.getData();
        // A null data list stops the sync in fetchAssetUpdates.
        fetchAssetUpdates(pollButtonAssets,program.getId());
    }

    /**
     * Stores the asset list once its images have downloaded; success needs no further step.
     */
    public final void syncAssistantAssets(ArrayList<PollButtonAsset> pollButtonAssets) {
        disposables.add(mAssistantRepository.saveAssets(pollButtonAssets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, (e) -> Timber.e(e))
        );
    }

    public final void fetchAssetUpdates(ArrayList<PollButtonAsset> pollButtonAssets, String programId) {
        if (pollButtonAssets != null) {
            // The stored assets are read and compared in filterChangedAssets; if reading fails,
            // the list arrives as null and every incoming asset counts as changed.
            disposables.add(mAssistantRepository.getAssets()
                    .subscribeOn(Schedulers.io())
                    .subscribe((fetchedPollButtonAsset, e) -> {
                        filterChangedAssets(pollButtonAssets, programId, fetchedPollButtonAsset, e);
                    }));
        }
    }

    // Collects the assets whose update time differs from the stored one, or all of them when nothing is stored.
    private void filterChangedAssets(ArrayList<PollButtonAsset> pollButtonAssets, String programId, List<PollButtonAsset> fetchedPollButtonAsset, Throwable e) throws Exception {
        ArrayList<PollButtonAsset> changedAssets = new ArrayList<>();
        boolean compare;
        if (fetchedPollButtonAsset != null && !fetchedPollButtonAsset.isEmpty()) {
            for (PollButtonAsset asset : pollButtonAssets) {
                compare = false;
                for (PollButtonAsset stored : fetchedPollButtonAsset) {
                    if (StringUtils.equals(stored.getAssetKey(), asset.getAssetKey())) {
                        // The first stored entry with the same key decides: incoming A at t2 and B
                        // at t1 against stored A at t1 and B at t1 yields only A; a key with no
                        // stored entry is always added.
                        compare = StringUtils.equals(stored.getUpdatedAt(), asset.getUpdatedAt());
                        break;
                    }
                }
                if (!compare) {
                    changedAssets.add(asset);
                }
            }
        } else {
            changedAssets.addAll(pollButtonAssets);
        }
        if (!changedAssets.isEmpty()) {
            // Downloads start from the first changed asset and go on one at a time.
            downloadAsset(changedAssets, programId, 0);
        }
    }
    public final void downloadAsset(ArrayList<PollButtonAsset> pollButtonAssets, String programId, int index) {
        // index must lie within the list; this is only reached with a non-empty list.
        PollButtonAsset currentAsset = pollButtonAssets.get(index);
            // Saved as "<assetKey>.png" in the program's asset files; because downloadFile never
            // signals an error, the next download always follows.
            disposables.add(Completable.fromObservable(downloadFile(
                    currentAsset.getUrl(),
                    currentAsset.getAssetKey() + ".png",
                    programId,
                    false
                    )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(() -> {
                        downloadNextAsset(pollButtonAssets, index, currentAsset, programId);
                    }, (e) -> {
                    }));

    }

    private void downloadNextAsset(ArrayList<PollButtonAsset> pollButtonAssets, int index, PollButtonAsset currentAsset, String programId) throws Exception {
        // Removing and reinserting the same asset at the same index leaves the list's contents and
        // order as they were.
        pollButtonAssets.remove(index);
        pollButtonAssets.add(index, currentAsset);
        // With three changed assets the indexes run 0, 1, 2; at index 2 the chain ends and only
        // the changed assets, not the full server list, are saved.
        if (index < pollButtonAssets.size()-1) {
            downloadAsset(pollButtonAssets, programId,index+1);
        } else {
            syncAssistantAssets(pollButtonAssets);
        }
    }

}
