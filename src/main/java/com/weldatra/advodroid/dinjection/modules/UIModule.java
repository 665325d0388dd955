/*
 * Supplies UI-level objects for injection from the Context given at construction. The application
 * context and the EventQueue are Singleton-scoped, while a new ProgramDrawableFactory is built on
 * every request.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context and the UI-wide helpers.
 */
@Module
public class UIModule {

    public final Context context;

    public UIModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideAppContext() {
        // Hands out the application context rather than the stored one, so this singleton never
        // holds whatever narrower context was passed to the constructor.
        return context.getApplicationContext();
    }

    @Provides
    @Singleton
    public EventQueue provideEventQueue() {
        return EventQueue.getInstance();
    }

    /**
     * Unscoped: each injected screen gets its own factory.
     */
    @Provides
    public ProgramDrawableFactory provideProgramDrawableFactory() {
        return new ProgramDrawableFactory();
    }
}
