/*
 * Declares the home screen's binding: public handles to the drawer, the included toolbar binding
 * and the navigation view, with no bindable variables. The inflate overloads inflate
 * R.layout.activity_home, and the bind overloads wrap a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * three objects through the protected constructor.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenvenor.sorianamovil.R;

/**
 * Binding for activity_home: the drawer, the included toolbar and the navigation view.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * The layout's root; the subclass takes it from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of the included default_toolbar, taken from slot 2; its views are reached through its
   * own fields.
   */
  @NonNull
  public final DefaultToolbarBinding included;

  /**
   * Navigation view, found by its id and placed in slot 3.
   */
  @NonNull
  public final NavigationView navView;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      DefaultToolbarBinding included,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.included = included;
    this.navView = navView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is detached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
