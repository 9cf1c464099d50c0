package business.com.lib_mvp.view;

import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

/**
 * 读取界面上的 @CreatePresenter，生成 Presenter 并绑定界面；没有标注的界面不生成
 */
final class BaseMvpPresenterFactory {

    private BaseMvpPresenterFactory() {
    }

    @SuppressWarnings("unchecked")
    static <V extends IBaseMvpView, P extends BaseMvpPresenter<V>> P create(Object view) {
        CreatePresenter annotation = view.getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            P presenter = (P) annotation.value().newInstance();
            presenter.onAttachMvpView((V) view);
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Presenter 创建失败: " + annotation.value().getName(), e);
        }
    }
}
