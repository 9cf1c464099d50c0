/*
 * Base Activity that creates the presenter named by CreatePresenter in onCreate, then runs the
 * setup hooks in a fixed order. In onDestroy it detaches the presenter, which cancels pending
 * requests and drops the view reference. It also mirrors setTitle into a TitleView with id title
 * when the layout has one, and can hide the soft keyboard.
 */
package business.com.lib_mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import business.com.lib_mvp.factory.PresenterFactory;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

import com.elririx.zgbase.R;
import com.elririx.zgbase.view.TitleView;
import com.elririx.zguicomponent.dialog.LoadingDialog;

/**
 * Activity 基类：子类先 setContentView 再调用 super.onCreate；这里按 @CreatePresenter 生成并绑定 Presenter，
 * 然后依次调用 setStatusBar、initTitle、initView、initData、setData
 */
public abstract class BaseActivity<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends AppCompatActivity {

    protected LoadingDialog loadingDialog = new LoadingDialog();

    protected Context context;

    private P mMvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run so that they can use context.
        context = this;
        // Null when the class has no CreatePresenter annotation, in which case getMvpPresenter
        // returns null.
        mMvpPresenter = PresenterFactory.create(this);
        setStatusBar();
        initTitle();
        initView();
        initData();
        setData();
    }

    protected void setStatusBar() {
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setData();

    public P getMvpPresenter() {
        return mMvpPresenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Needs the content view to be set already. Before that, or when the view is not a
        // TitleView, only the window title changes.
        View titleView = findViewById(R.id.title);
        if (titleView instanceof TitleView) {
            ((TitleView) titleView).setTitle(title == null ? "" : title.toString());
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mMvpPresenter != null) {
            // Runs only when a presenter was created; it cancels the presenter's requests and
            // clears its view.
            mMvpPresenter.onDetachMvpView();
        }
        super.onDestroy();
    }
}
