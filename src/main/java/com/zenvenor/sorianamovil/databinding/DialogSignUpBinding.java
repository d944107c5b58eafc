/*
 * Gives typed access to the sign-up legal dialog layout: a toolbar and a PDFView exposed as public
 * fields, plus a presenter reference that the concrete binding never reads. Each inflate or bind
 * overload reaches inflateInternal or bind with the dialog_sign_up layout id. When the caller
 * passes no component, the default one from DataBindingUtil is used.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.SignUpLegalDialogFragment;

/**
 * Base type for the sign-up legal document dialog: a toolbar and the PDF view.
 */
public abstract class DialogSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarTerms;

  @NonNull
  public final PDFView viewPdf;

  /**
   * Null until setPresenter runs; only getPresenter reads it here.
   */
  @Bindable
  protected SignUpLegalDialogFragment mPresenter;

  /**
   * The subclass supplies the toolbar and the PDF view already cast from their binding slots.
   */
  protected DialogSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarTerms,
      PDFView viewPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTerms = toolbarTerms;
    this.viewPdf = viewPdf;
  }

  /**
   * The concrete class stores the fragment without scheduling any rebind.
   */
  public abstract void setPresenter(@Nullable SignUpLegalDialogFragment presenter);

  @Nullable
  public SignUpLegalDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogSignUpBinding>inflateInternal(inflater, R.layout.dialog_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<DialogSignUpBinding>inflateInternal(inflater, R.layout.dialog_sign_up, null, false, component);
  }

  public static DialogSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignUpBinding)bind(component, view, R.layout.dialog_sign_up);
  }
}
