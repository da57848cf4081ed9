package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

/**
 * Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview is not served by Maven
 * Central): a plain view with only the members the app calls. It keeps the query and whether
 * search is open, and tells the listeners as the library does; it draws no search bar.
 */
public class MaterialSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;
    private CharSequence query = "";
    private boolean open;

    public MaterialSearchView(Context context) {
        super(context);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app bar item that opens search when tapped. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        this.query = query == null ? "" : query;
        if (queryListener != null) {
            queryListener.onQueryTextChange(this.query.toString());
            if (submit) queryListener.onQueryTextSubmit(this.query.toString());
        }
    }

    public CharSequence getQuery() {
        return query;
    }

    public boolean isSearchOpen() {
        return open;
    }

    public void showSearch() {
        if (open) return;
        open = true;
        setVisibility(VISIBLE);
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    public void closeSearch() {
        if (!open) return;
        open = false;
        query = "";
        setVisibility(GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }
}
