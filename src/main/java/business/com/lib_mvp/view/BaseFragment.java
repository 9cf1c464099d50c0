/*
 * Base Fragment that keeps its host Activity from onAttach and creates the annotated presenter on
 * the first onCreateView. It then runs initTitle, initView and setData and returns rootView, which
 * a subclass must have set. The presenter survives view recreation and is detached only in
 * onDestroy.
 */
package business.com.lib_mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.lib_mvp.factory.PresenterFactory;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

/**
 * Fragment 基类：子类把布局放进 rootView 再调用 super.onCreateView；这里按 @CreatePresenter 生成并绑定 Presenter，
 * 然后依次调用 initTitle、initView、setData
 */
public abstract class BaseFragment<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends Fragment {

    protected View rootView;

    protected Activity mActivity;

    private P mMvpPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard keeps a single presenter across repeated onCreateView calls, for example when
        // the fragment's view is rebuilt.
        if (mMvpPresenter == null) {
            mMvpPresenter = PresenterFactory.create(this);
        }
        initTitle();
        initView();
        setData();
        // If no subclass assigned rootView, this is null and the fragment has no view.
        return rootView;
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void setData();

    public P getMvpPresenter() {
        return mMvpPresenter;
    }

    @Override
    public void onDestroy() {
        if (mMvpPresenter != null) {
            mMvpPresenter.onDetachMvpView();
        }
        super.onDestroy();
    }
}
