/*
 * Abstract binding type for the fragment_suscriptions layout, exposing its WorkingRecyclerView as
 * a public final field. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * without a component fill one in from DataBindingUtil.getDefaultComponent.
 * FragmentSuscriptionsBindingImpl finds the views and passes them to the constructor.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

/**
 * Binding for R.layout.fragment_suscriptions: the list of the user's subscriptions.
 */
public abstract class FragmentSuscriptionsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass resolved. It is marked non-null, so the
   * layout must contain this view.
   */
  @NonNull
  public final WorkingRecyclerView suscriptionsWorkingRecycler;

  /**
   * Called only by subclasses. They pass the root, the number of observed local fields and the
   * list view they looked up.
   */
  protected FragmentSuscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorkingRecyclerView suscriptionsWorkingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suscriptionsWorkingRecycler = suscriptionsWorkingRecycler;
  }

  @NonNull
  public static FragmentSuscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. When attachToRoot
    // is false, the parent only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentSuscriptionsBinding>inflateInternal(inflater, R.layout.fragment_suscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<FragmentSuscriptionsBinding>inflateInternal(inflater, R.layout.fragment_suscriptions, null, false, component);
  }

  public static FragmentSuscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_suscriptions, because bind picks the
    // binding class by that layout id.
    return (FragmentSuscriptionsBinding)bind(component, view, R.layout.fragment_suscriptions);
  }
}
