/*
 * Typed handle on the item_plan layout, exposing its header text, validity text and the nested
 * recycler of plan counters as fields. Static factories inflate the layout or wrap an existing
 * view, and every overload without a component argument fills in the library's default component
 * and delegates to its deprecated twin.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPlanCounters;
  @NonNull
  public final TextView txtHeader;
  @NonNull
  public final TextView txtPlanValidity;

  protected ItemPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerPlanCounters, TextView txtHeader,
      TextView txtPlanValidity) {
    // The three views are handed in by the subclass constructor after it has mapped the layout's
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPlanCounters = recyclerPlanCounters;
    this.txtHeader = txtHeader;
    this.txtPlanValidity = txtPlanValidity;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root, and root may
    // be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.item_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false inflates a detached view, so no parent layout params are applied.
    return androidx.databinding.ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, com.zenvenor.sorianamovil.R.layout.item_plan, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an item_plan layout, since the library looks the
    // binding up by that layout id.
    return (ItemPlanBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.zenvenor.sorianamovil.R.layout.item_plan);
  }
}
