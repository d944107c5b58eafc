/*
 * Declares the terms dialog's toolbar and web view fields and a bindable presenter. It also
 * provides static factories that inflate R.layout.dialog_terms or bind a view already inflated
 * from it. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * setPresenter is left to the subclass.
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
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;

public abstract class DialogTermsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarTerms;

  @NonNull
  public final WebView webViewTerms;

  /**
   * This stays null until setPresenter stores a fragment, and getPresenter returns it unchanged.
   */
  @Bindable
  protected TermsDialogFragment mPresenter;

  protected DialogTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarTerms, WebView webViewTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTerms = toolbarTerms;
    this.webViewTerms = webViewTerms;
  }

  public abstract void setPresenter(@Nullable TermsDialogFragment presenter);

  @Nullable
  public TermsDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTermsBinding>inflateInternal(inflater, R.layout.dialog_terms, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // container if it needs one.
    return ViewDataBinding.<DialogTermsBinding>inflateInternal(inflater, R.layout.dialog_terms, null, false, component);
  }

  public static DialogTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The looked-up binding is cast to this type, so view should be the root of a dialog_terms
    // layout.
    return (DialogTermsBinding)bind(component, view, R.layout.dialog_terms);
  }
}
