/*
 * Runs lazyLoad at most once per view. isInit turns true once the activity is created, the visible
 * hint must also be true, and whichever of onActivityCreated and setUserVisibleHint comes last
 * fires the load through loadIfVisible. onDestroyView clears both flags, so a tab whose view is
 * rebuilt loads again.
 */
package com.dordatec.health.other.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment for pager tabs that loads its data only once its view exists and the tab is visible.
 */
public abstract class LazyloadFragment extends Fragment {
    private boolean isInit;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isInit = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (isInit && !isLoaded && getUserVisibleHint()) {
            // Set before lazyLoad so that a hint change made during lazyLoad cannot start a second
            // load.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset isLoaded would stay true, and a rebuilt view would never load.
        isInit = false;
        isLoaded = false;
    }

    protected abstract int getContentView();

    protected abstract void init();

    protected abstract void lazyLoad();
}
