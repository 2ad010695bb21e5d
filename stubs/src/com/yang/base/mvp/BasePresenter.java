// Stand-in for the base library com.yang.base (not served by any registry): presenter holding its view
package com.yang.base.mvp;

public class BasePresenter<V> {

    private final V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }
}
