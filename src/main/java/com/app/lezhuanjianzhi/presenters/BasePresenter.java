/*
 * Base for presenters that hold a view of type V and the API service from ApiManager. subscribe
 * runs an Observable on the io scheduler, delivers its results on the Android main thread, and
 * keeps each resulting subscription in one shared CompositeSubscription. detachView clears the
 * view and unsubscribes everything collected so far.
 */
package com.app.lezhuanjianzhi.presenters;

import com.app.lezhuanjianzhi.base.Constant;
import com.app.lezhuanjianzhi.net.ApiManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有视图和接口，请求在io线程执行，结果回到主线程
 */
public class BasePresenter<V> {
    public V view;
    protected Constant apiService = ApiManager.getApiService();
    /**
     * Created lazily on the first subscribe, so it stays null for a presenter that never issues a
     * request.
     */
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        // An unsubscribed CompositeSubscription unsubscribes anything added later straight away,
        // so subscribe calls made after detachView are cancelled at once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
