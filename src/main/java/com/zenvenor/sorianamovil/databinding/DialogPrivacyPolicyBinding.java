/*
 * Declares the binding type for dialog_privacy_policy. It exposes the layout's Toolbar and its
 * PDFView from the barteksc pdfviewer library as public final fields, which the hosting code
 * configures directly. There are no variables, so nothing flows through setters. The inflate and
 * bind overloads all resolve to R.layout.dialog_privacy_policy, and the shorter forms use
 * DataBindingUtil's default component.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenvenor.sorianamovil.R;

/**
 * Binding for the privacy policy dialog: a toolbar and the PDF view.
 */
public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * Set from slot 1, cast to androidx Toolbar; the view with id toolbar_privacy_policy must have
   * that type or the cast fails.
   */
  @NonNull
  public final Toolbar toolbarPrivacyPolicy;

  /**
   * Set from slot 2, found by the view_pdf id. The binding never configures it, so all PDF loading
   * is left to callers.
   */
  @NonNull
  public final PDFView viewPdf;

  /**
   * The order is toolbar then PDF view, matching the subclass's slot 1 then slot 2.
   */
  protected DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarPrivacyPolicy,
      PDFView viewPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPrivacyPolicy = toolbarPrivacyPolicy;
    this.viewPdf = viewPdf;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the caller attaches the root view.
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
  }

  public static DialogPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated from dialog_privacy_policy; the library result is cast to this type.
    return (DialogPrivacyPolicyBinding)bind(component, view, R.layout.dialog_privacy_policy);
  }
}
