/*
 * Runtime-retained class annotation naming the presenter type that PresenterFactory instantiates
 * for the annotated view.
 */
package business.com.lib_mvp.factory;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在界面上，指明界面创建时要生成的 Presenter
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    /**
     * The class needs an accessible no-argument constructor, since it is created with newInstance.
     */
    Class<? extends BaseMvpPresenter> value();
}
