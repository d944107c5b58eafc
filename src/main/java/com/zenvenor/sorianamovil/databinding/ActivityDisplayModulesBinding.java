/*
 * Declares the typed binding for the modules display screen. It exposes a header layout with a
 * section image and title, a RecyclerView for the list and the included toolbar. A presenter and a
 * title message are bindable variables whose abstract setters a subclass implements. Instances
 * come from the inflate overloads for R.layout.activity_display_modules, or from bind on a view
 * already inflated from that layout.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.DisplayModulesActivity;

public abstract class ActivityDisplayModulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSection;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so that layout's
   * variables are set through it.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final LinearLayout mheader;

  /**
   * This class sets no adapter or layout manager on the list, so the caller must configure the
   * RecyclerView through this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtSection;

  /**
   * Each getter returns the value last stored by the subclass setter, or null if none has been
   * set.
   */
  @Bindable
  protected DisplayModulesActivity mPresenter;

  @Bindable
  protected String mTitlemessage;

  /**
   * The subclass supplies the located views in this parameter order. _localFieldCount is how many
   * observed child objects the base class tracks.
   */
  protected ActivityDisplayModulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSection, DefaultToolbarBinding included, LinearLayout mheader,
      RecyclerView recyclerView, TextView txtSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSection = imgSection;
    this.included = included;
    this.mheader = mheader;
    this.recyclerView = recyclerView;
    this.txtSection = txtSection;
  }

  public abstract void setPresenter(@Nullable DisplayModulesActivity presenter);

  @Nullable
  public DisplayModulesActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setTitlemessage(@Nullable String titlemessage);

  @Nullable
  public String getTitlemessage() {
    return mTitlemessage;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityDisplayModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayModulesBinding>inflateInternal(inflater, R.layout.activity_display_modules, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until a caller adds it.
   */
  @NonNull
  public static ActivityDisplayModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayModulesBinding>inflateInternal(inflater, R.layout.activity_display_modules, null, false, component);
  }

  /**
   * The cast holds only if the view was inflated from activity_display_modules.
   */
  public static ActivityDisplayModulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayModulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDisplayModulesBinding)bind(component, view, R.layout.activity_display_modules);
  }
}
