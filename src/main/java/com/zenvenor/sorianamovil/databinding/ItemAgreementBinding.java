/*
 * Declares the typed binding for an agreement row: it exposes the image view with id
 * id_agreement_image, holds an Agreement variable, and offers static methods that inflate or bind
 * the item_agreement layout. Overloads without a component pass DataBindingUtil's default
 * component and end in inflateInternal or bind, casting to this type. setAgreement is left
 * abstract; the implementing subclass stores the value in mAgreement, which getAgreement returns.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.Agreement;

public abstract class ItemAgreementBinding extends ViewDataBinding {
  /**
   * Public so code holding the binding can reach the image directly; no binding expression in
   * ItemAgreementBindingImpl writes to it.
   */
  @NonNull
  public final ImageView idAgreementImage;

  @Bindable
  protected Agreement mAgreement;

  /**
   * The image view arrives already cast from the subclass's bindings array.
   */
  protected ItemAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idAgreementImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAgreementImage = idAgreementImage;
  }

  public abstract void setAgreement(@Nullable Agreement agreement);

  @Nullable
  public Agreement getAgreement() {
    return mAgreement;
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgreementBinding>inflateInternal(inflater, R.layout.item_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemAgreementBinding>inflateInternal(inflater, R.layout.item_agreement, null, false, component);
  }

  public static ItemAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by the item_agreement layout id, so view must be that layout's
    // root for the cast to hold.
    return (ItemAgreementBinding)bind(component, view, R.layout.item_agreement);
  }
}
