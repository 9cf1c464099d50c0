/*
 * Builds a view's presenter by reflection from its CreatePresenter annotation and attaches the
 * view before returning it. BaseActivity and BaseFragment call it while creating themselves.
 */
package business.com.lib_mvp.factory;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

/**
 * 读取界面上的 @CreatePresenter，生成 Presenter 并绑定界面；没有标注的界面不生成
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <V extends IBaseMvpView, P extends BaseMvpPresenter<V>> P create(Object view) {
        CreatePresenter annotation = view.getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor. If it fails, the error is
            // rethrown below as a RuntimeException carrying the presenter class name.
            P presenter = (P) annotation.value().newInstance();
            presenter.onAttachMvpView((V) view);
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Presenter 创建失败: " + annotation.value().getName(), e);
        }
    }
}
