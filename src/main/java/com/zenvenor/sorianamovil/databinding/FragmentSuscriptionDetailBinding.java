/*
 * Base binding for the subscription detail layout. It holds two bindable variables: the
 * SuscriptionDetailFragment presenter that click handlers call, and the SuscriptionInfo whose
 * fields the subclass copies into text views. No views are exposed as fields. Static factories
 * inflate the layout or bind an existing view.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.SuscriptionDetailFragment;
import com.zenvenor.sorianamovil.model.SuscriptionInfo;

/**
 * Binding for R.layout.fragment_suscription_detail: one subscription with its terms link and
 * cancel button.
 */
public abstract class FragmentSuscriptionDetailBinding extends ViewDataBinding {
  /**
   * Bindable as BR.presenter, which the subclass reports through notifyPropertyChanged when it is
   * set.
   */
  @Bindable
  protected SuscriptionDetailFragment mPresenter;

  /**
   * Bindable as BR.suscription. A null value makes the subclass clear the four text views.
   */
  @Bindable
  protected SuscriptionInfo mSuscription;

  /**
   * No views are passed up, so callers reach the displayed data only through the two variables.
   */
  protected FragmentSuscriptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable SuscriptionDetailFragment presenter);

  @Nullable
  public SuscriptionDetailFragment getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass stores the value and schedules a rebind that refreshes the texts.
   */
  public abstract void setSuscription(@Nullable SuscriptionInfo suscription);

  @Nullable
  public SuscriptionInfo getSuscription() {
    return mSuscription;
  }

  @NonNull
  public static FragmentSuscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_suscription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<FragmentSuscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_suscription_detail, null, false, component);
  }

  public static FragmentSuscriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuscriptionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_suscription_detail layout.
    return (FragmentSuscriptionDetailBinding)bind(component, view, R.layout.fragment_suscription_detail);
  }
}
