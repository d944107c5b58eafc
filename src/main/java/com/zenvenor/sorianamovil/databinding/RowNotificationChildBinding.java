/*
 * Base type for the notification child row binding, holding the bindable Notification and offering
 * static factories that inflate or bind the row_notification_child layout. Subclasses implement
 * setNotification and perform the view updates, and the factories return the typed instance
 * through ViewDataBinding's inflate and bind routines.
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
import com.zenvenor.sorianamovil.model.Notification;

public abstract class RowNotificationChildBinding extends ViewDataBinding {
  /**
   * getNotification reads this field, and the subclass writes it in setNotification before it
   * requests a rebind.
   */
  @Bindable
  protected Notification mNotification;

  protected RowNotificationChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  @NonNull
  public static RowNotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, whereas the deprecated overloads take the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNotificationChildBinding>inflateInternal(inflater, R.layout.row_notification_child, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNotificationChildBinding>inflateInternal(inflater, R.layout.row_notification_child, null, false, component);
  }

  public static RowNotificationChildBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNotificationChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (RowNotificationChildBinding)bind(component, view, R.layout.row_notification_child);
  }
}
