/*
 * ButterKnife binder for TestMvpActivity: bind looks up the title and ll_titile_vive views by id
 * and casts them into the activity's fields, and unbind sets both fields back to null.
 */
package com.basic.elririx.zgbasiccomponentproject.test;

import android.view.View;

import butterknife.ButterKnife;

import com.basic.elririx.zgbasiccomponentproject.R;

public class TestMvpActivity$$ViewBinder<T extends TestMvpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names here must stay in step with the @Bind annotations in TestMvpActivity;
    // the fields are assigned directly, so they cannot be private.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
  }
}
