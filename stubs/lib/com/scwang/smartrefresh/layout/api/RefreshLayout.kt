// Stand-in for SmartRefreshLayout 1.x: RefreshLayout marker interface.
package com.scwang.smartrefresh.layout.api

/**
 * Empty here, while the library's RefreshLayout declares finishRefresh, finishLoadMore and the
 * other control methods.
 */
interface RefreshLayout
