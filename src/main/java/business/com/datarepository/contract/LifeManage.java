/*
 * Holds the view bound to a data repository, and subclasses supply subscribe and unsubscribe.
 * detachView calls unsubscribe before clearing the view.
 */
package business.com.datarepository.contract;

/**
 * 数据仓库的生命周期：绑定界面后把结果交给它，解绑后不再回调
 */
public abstract class LifeManage implements ILifeContract<IBaseView> {

    private IBaseView mvpView;

    @Override
    public abstract void subscribe();

    @Override
    public abstract void unsubscribe();

    @Override
    public void attachView(IBaseView view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        unsubscribe();
        this.mvpView = null;
    }

    protected IBaseView getMvpView() {
        // Null before attachView and after detachView, so check it before delivering results.
        return mvpView;
    }
}
