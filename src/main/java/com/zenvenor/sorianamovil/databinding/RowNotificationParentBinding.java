/*
 * Base type for the notification parent row binding, exposing the row's views as public final
 * fields and holding two bindable values, a Notification and a NotificationsAdapter presenter.
 * Subclasses implement both setters. The static factories inflate or bind row_notification_parent
 * through ViewDataBinding and return the typed instance. The views are fixed at construction, so
 * callers reach them directly without any lookups.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.NotificationsAdapter;
import com.zenvenor.sorianamovil.model.Notification;

public abstract class RowNotificationParentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseView;

  @NonNull
  public final ImageButton btnOpenDetail;

  @NonNull
  public final LinearLayout lowerSelectorView;

  @NonNull
  public final TextView txtNotificationDate;

  @NonNull
  public final TextView txtNotificationTitle;

  /**
   * getNotification reads this field, and the subclass writes it in setNotification.
   */
  @Bindable
  protected Notification mNotification;

  /**
   * getPresenter reads this field, and whether setting it triggers a rebind is left to the
   * subclass.
   */
  @Bindable
  protected NotificationsAdapter mPresenter;

  /**
   * The arguments are stored in the order received, so a subclass must pass the base view,
   * open-detail button, lower selector, date text and title text in exactly this order.
   */
  protected RowNotificationParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseView, ImageButton btnOpenDetail,
      LinearLayout lowerSelectorView, TextView txtNotificationDate, TextView txtNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.btnOpenDetail = btnOpenDetail;
    this.lowerSelectorView = lowerSelectorView;
    this.txtNotificationDate = txtNotificationDate;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  public abstract void setPresenter(@Nullable NotificationsAdapter presenter);

  @Nullable
  public NotificationsAdapter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static RowNotificationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNotificationParentBinding>inflateInternal(inflater, R.layout.row_notification_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNotificationParentBinding>inflateInternal(inflater, R.layout.row_notification_parent, null, false, component);
  }

  public static RowNotificationParentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNotificationParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for row_notification_parent is cast to this type.
    return (RowNotificationParentBinding)bind(component, view, R.layout.row_notification_parent);
  }
}
