/*
 * Declares the detail screen's presenter operations for IBacklogDetailMvpView: loading the detail
 * and its child data, approving, and uploading a file, with one overload taking a map of paths and
 * one taking a single path.
 */
package elririx.com.zgbacklogbusiness.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import elririx.com.zgbacklogbusiness.view.IBacklogDetailMvpView;

public abstract class BacklogDetailAbstractPresenter extends BaseMvpPresenter<IBacklogDetailMvpView> {

    public abstract void loadData(String url, Object paramJson);

    public abstract void loadDetailChildData(String url, Object paramJson);

    public abstract void uploadFile(String url, String requestType, String fKeyTableName, Map<String, String> filePath);
    public abstract void uploadFile(String url, String requestType, String fKeyTableName, String filePath);

    public abstract void approve(String url, Object paramJson);
}
