/*
 * Base for list screens on fragment_list. initView connects the RecyclerView to the subclass's
 * adapter and layout manager, wraps the refresh layout in a StateView, and hooks refresh and
 * load-more to loadData. Subclasses implement loadData(refresh), read getCurrentPage for the page
 * to request, and call loadFinished when a request ends. initData runs once from onViewCreated and
 * again on every pull to refresh.
 */
package com.valdevik.app.core.base;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdevik.app.core.widget.GridSpacingItemDecoration;
import com.valdevik.qiangjingxt.R;

/**
 * A refreshable, paged list: a refresh loads page 1, loading more the next page.
 */
public abstract class BaseListFragment extends BaseFragment {
    private SmartRefreshLayout smartRefreshView;
    private RecyclerView recyclerView;
    /**
     * Pages start at 1: initData sets it back to 1, and each load-more adds one before loadData
     * runs.
     */
    private int currentPage = 1;
    /**
     * Both flags are read only in initView, so change them before the view is created.
     */
    private boolean openRefresh = true;
    private boolean openLoading = true;

    public abstract BaseQuickAdapter<?, ?> getMAdapter();

    public abstract RecyclerView.LayoutManager layoutManager();

    public abstract void loadData(boolean refresh);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        smartRefreshView = requireView().findViewById(R.id.mSmartRefreshLayout);
        recyclerView = requireView().findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(layoutManager());
        recyclerView.setAdapter(getMAdapter());
        // Registered before the first load, so the loading text stays over the list until
        // loadFinished calls showSuccess.
        registerLoadingLoadsir(smartRefreshView);
        smartRefreshView.setEnableRefresh(getOpenRefresh());
        smartRefreshView.setEnableLoadMore(getOpenLoading());
        smartRefreshView.setOnRefreshListener(layout -> initData());
        smartRefreshView.setOnLoadMoreListener(layout -> {
            // Raised before the call, so after page 1 the first load-more asks for page 2.
            currentPage++;
            loadData(false);
        });
        initViewAfterView();
    }

    protected void initViewAfterView() {
    }

    @Override
    protected void initData() {
        currentPage = 1;
        // Clears a no-more-data state left by an earlier loadFinished(false), so load-more works
        // again after a refresh.
        smartRefreshView.resetNoMoreData();
        loadData(true);
    }

    /**
     * Ends refreshing and loading; more false leaves the list in the no-more-data state.
     */
    protected void loadFinished(boolean more) {
        showSuccess();
        smartRefreshView.finishRefresh();
        if (more) smartRefreshView.finishLoadMore();
        else smartRefreshView.finishLoadMoreWithNoMoreData();
    }

    protected void set12ItemDecoration() {
        // One span with edges set: each row gets 12dp on the left and right, 12dp below, and the
        // first row 12dp above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(mContext, 12), true));
    }

    protected void setGrayBackground() {
        smartRefreshView.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshView() {
        return smartRefreshView;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean getOpenRefresh() {
        return openRefresh;
    }

    public void setOpenRefresh(boolean value) {
        openRefresh = value;
    }

    public boolean getOpenLoading() {
        return openLoading;
    }

    public void setOpenLoading(boolean value) {
        openLoading = value;
    }
}
