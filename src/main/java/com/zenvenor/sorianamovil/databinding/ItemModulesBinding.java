/*
 * Abstract binding for the item_modules row, exposing the RecyclerView of module counters as a
 * public final field. Every static inflate and bind factory resolves to ViewDataBinding with the
 * item_modules layout id. The short overloads supply DataBindingUtil.getDefaultComponent. The
 * layout has no variables, so filling the list is up to the code that holds this binding.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.R;

/**
 * Binding for the dashboard's modules row: the grid of module counters.
 */
public abstract class ItemModulesBinding extends ViewDataBinding {
  /**
   * Set once from slot 1. It is marked non-null, so item_modules must contain this view.
   */
  @NonNull
  public final RecyclerView recyclerModuleCounters;

  /**
   * The subclass passes the RecyclerView it found by id.
   */
  protected ItemModulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerModuleCounters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerModuleCounters = recyclerModuleCounters;
  }

  @NonNull
  public static ItemModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_modules. With attachToRoot false, the parent only gives layout params.
    return ViewDataBinding.<ItemModulesBinding>inflateInternal(inflater, R.layout.item_modules, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is returned detached.
    return ViewDataBinding.<ItemModulesBinding>inflateInternal(inflater, R.layout.item_modules, null, false, component);
  }

  public static ItemModulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from item_modules.
    return (ItemModulesBinding)bind(component, view, R.layout.item_modules);
  }
}
