package com.weldatra.advodroid.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's fragments: work added to mCompositeDisposable ends with the fragment, and a
 * host that implements FragmentBackHandlerInterface is told which fragment is showing so it can
 * offer it the back press first.
 */
public abstract class BaseFragment extends Fragment {

    public interface FragmentBackHandlerInterface {
        void setSelectedFragment(BaseFragment baseFragment);
    }

    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is told about this fragment; other hosts
        // attach as usual.
        if (context instanceof FragmentBackHandlerInterface) {
            ((FragmentBackHandlerInterface) context).setSelectedFragment(this);
        }
    }

    /**
     * True when the fragment handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * True when the fragment asked the member about unsaved changes, so the host holds back its
     * close.
     */
    public boolean confirmDiscardChanges() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy. clear() disposes all held work, and unlike dispose() it
        // leaves the container usable for later additions.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
