package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/** Stand-in for the app's core library: binds a view's fields with ButterKnife and shows data. */
public abstract class DataView<T> {

    private final Context context;
    private final View rootView;

    public DataView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(T data) {
        bindView(data);
    }

    public abstract void bindView(T data);
}
