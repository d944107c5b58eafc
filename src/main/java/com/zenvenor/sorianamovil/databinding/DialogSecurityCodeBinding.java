/*
 * Gives typed access to the security code help dialog layout and hands out its toolbar and web
 * view as public fields for the owning code to configure. All inflate and bind overloads end in
 * inflateInternal or bind with the dialog_security_code layout id. Where the caller gives no
 * component, the default one from DataBindingUtil is filled in. The presenter is a stored
 * reference that the concrete binding never reads when it updates views.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.SecurityCodeDialogFragment;

/**
 * Base type for the security code help dialog: a toolbar and a web view.
 */
public abstract class DialogSecurityCodeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarTerms;

  @NonNull
  public final WebView webViewTerms;

  /**
   * Holds whatever the last setPresenter call stored; getPresenter returns null before that.
   */
  @Bindable
  protected SecurityCodeDialogFragment mPresenter;

  /**
   * Both views arrive already found by id in the inflated layout, the toolbar first and the web
   * view second.
   */
  protected DialogSecurityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarTerms,
      WebView webViewTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTerms = toolbarTerms;
    this.webViewTerms = webViewTerms;
  }

  /**
   * In the concrete binding this only stores the value: it sets no dirty bit, sends no
   * notification and requests no rebind.
   */
  public abstract void setPresenter(@Nullable SecurityCodeDialogFragment presenter);

  @Nullable
  public SecurityCodeDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityCodeBinding>inflateInternal(inflater, R.layout.dialog_security_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, to be placed by the caller.
    return ViewDataBinding.<DialogSecurityCodeBinding>inflateInternal(inflater, R.layout.dialog_security_code, null, false, component);
  }

  public static DialogSecurityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSecurityCodeBinding)bind(component, view, R.layout.dialog_security_code);
  }
}
