// Stand-in for XRefreshView's IFooterCallBack (com.andview:refreshview): what a custom load-more footer implements.
package com.andview.refreshview.callback;

public interface IFooterCallBack {
    void onStateRefreshing();
    void onStateFinish(boolean hideFooter);
    void show(boolean show);
}
