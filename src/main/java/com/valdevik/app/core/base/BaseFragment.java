/*
 * Base for fragments. It keeps the host context from onAttach, owns a main-thread coroutine scope
 * for network calls, and can lay a StateView over a chosen view. The scope lives until onDestroy,
 * so calls started on it are cancelled only with the fragment itself, not with its view.
 */
package com.valdevik.app.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Inflates getLayoutId(), then runs initView, setListener and initData once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private StateView stateView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view already exists here, so subclasses may call requireView(); BaseListFragment
        // needs initView to run before initData.
        initView();
        setListener();
        initData();
    }

    @Override
    public void onDestroy() {
        // Cancelling drops launchNet callbacks that are still pending once the fragment is gone.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    public CoroutineScope getScope() {
        return scope;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void setListener() {
    }

    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Swaps view in its parent for a StateView wrapper; until this runs, showSuccess and showEmpty
     * do nothing.
     */
    protected void registerLoadingLoadsir(View view) {
        stateView = new StateView(view);
    }

    protected void showSuccess() {
        if (stateView != null) stateView.showSuccess();
    }

    protected void showEmpty() {
        if (stateView != null) stateView.showEmpty();
    }
}
