/*
 * Declares the binding type for the working_recycler layout, which holds an empty-state
 * LinearLayout, a progress FrameLayout and a RecyclerView. Nine bindable variables feed it: the
 * titles, messages and button text as strings; the empty resource, error resource and state as
 * nullable Integers; and a WorkingRecyclerView presenter. Getters return the last value stored in
 * the protected fields, and the abstract setters leave it to a subclass to store each value and
 * update the views. The static inflate and bind methods create or attach a binding for
 * working_recycler.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

public abstract class WorkingRecyclerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views the subclass mapped.
   */
  @NonNull
  public final LinearLayout layoutWorkingEmpty;

  @NonNull
  public final FrameLayout layoutWorkingProgress;

  @NonNull
  public final RecyclerView workingRecycler;

  @Bindable
  protected String mButtonTitle;

  @Bindable
  protected String mErrorMessage;

  @Bindable
  protected String mErrorTitle;

  /**
   * The resource and state values are boxed Integers, so null is a possible value distinct from 0.
   * Unboxing one without a null check throws NullPointerException.
   */
  @Bindable
  protected Integer mEmptyResource;

  @Bindable
  protected Integer mErrorResource;

  @Bindable
  protected Integer mState;

  @Bindable
  protected String mEmptyTitle;

  @Bindable
  protected String mEmptyMessage;

  @Bindable
  protected WorkingRecyclerView mPresenter;

  protected WorkingRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutWorkingEmpty, FrameLayout layoutWorkingProgress,
      RecyclerView workingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWorkingEmpty = layoutWorkingEmpty;
    this.layoutWorkingProgress = layoutWorkingProgress;
    this.workingRecycler = workingRecycler;
  }

  /**
   * Abstract, like every setter here. Each getter below only returns its field, which is null
   * until set.
   */
  public abstract void setButtonTitle(@Nullable String buttonTitle);

  @Nullable
  public String getButtonTitle() {
    return mButtonTitle;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  public abstract void setErrorTitle(@Nullable String errorTitle);

  @Nullable
  public String getErrorTitle() {
    return mErrorTitle;
  }

  public abstract void setEmptyResource(@Nullable Integer emptyResource);

  @Nullable
  public Integer getEmptyResource() {
    return mEmptyResource;
  }

  public abstract void setErrorResource(@Nullable Integer errorResource);

  @Nullable
  public Integer getErrorResource() {
    return mErrorResource;
  }

  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  public abstract void setEmptyTitle(@Nullable String emptyTitle);

  @Nullable
  public String getEmptyTitle() {
    return mEmptyTitle;
  }

  public abstract void setEmptyMessage(@Nullable String emptyMessage);

  @Nullable
  public String getEmptyMessage() {
    return mEmptyMessage;
  }

  public abstract void setPresenter(@Nullable WorkingRecyclerView presenter);

  @Nullable
  public WorkingRecyclerView getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WorkingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overloads take the component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkingRecyclerBinding>inflateInternal(inflater, R.layout.working_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static WorkingRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkingRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned unattached for the caller
    // to place.
    return ViewDataBinding.<WorkingRecyclerBinding>inflateInternal(inflater, R.layout.working_recycler, null, false, component);
  }

  @NonNull
  public static WorkingRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkingRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from working_recycler.
    return (WorkingRecyclerBinding)bind(component, view, R.layout.working_recycler);
  }
}
