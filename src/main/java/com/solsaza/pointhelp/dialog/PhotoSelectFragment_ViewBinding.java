/*
 * Connects PhotoSelectFragment's three buttons to its OnClick(View) and removes those listeners in
 * unbind. Each required view is looked up by id and kept in a field only so unbind can reach it.
 * unbind works once and then throws.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Album, camera and cancel all go to OnClick(View), which tells them apart by id.
 */
public class PhotoSelectFragment_ViewBinding<T extends PhotoSelectFragment> implements Unbinder {
  protected T target;

  private View viewPhotoSelectBtnAlbum;

  private View viewPhotoSelectBtnCamera;

  private View viewPhotoSelectBtnCancel;

  public PhotoSelectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if photo_select_btn_album is absent, naming OnClick in the message.
    view = finder.findRequiredView(source, R.id.photo_select_btn_album, "method 'OnClick'");
    viewPhotoSelectBtnAlbum = view;
    // The debouncing listener passes on one click and drops others that arrive before it is
    // handled, so a double tap cannot start two picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_select_btn_camera, "method 'OnClick'");
    viewPhotoSelectBtnCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_select_btn_cancel, "method 'OnClick'");
    viewPhotoSelectBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the views are dropped, so clicks stop reaching the fragment.
    viewPhotoSelectBtnAlbum.setOnClickListener(null);
    viewPhotoSelectBtnAlbum = null;
    viewPhotoSelectBtnCamera.setOnClickListener(null);
    viewPhotoSelectBtnCamera = null;
    viewPhotoSelectBtnCancel.setOnClickListener(null);
    viewPhotoSelectBtnCancel = null;

    this.target = null;
  }
}
