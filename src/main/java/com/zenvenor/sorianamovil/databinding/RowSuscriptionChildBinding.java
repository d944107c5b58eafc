/*
 * Base type for the subscription child row binding, exposing six row views as public final fields
 * and holding a bindable SuscriptionInfo that getSuscripcion reads. Subclasses implement
 * setSuscripcion and perform the view updates. The static factories inflate or bind
 * row_suscription_child through ViewDataBinding and return the typed instance.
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
import com.zenvenor.sorianamovil.model.SuscriptionInfo;

public abstract class RowSuscriptionChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseView;

  @NonNull
  public final ImageButton btnGoToDetail;

  @NonNull
  public final LinearLayout lowerSelectorView;

  @NonNull
  public final TextView txtNotificationDate;

  @NonNull
  public final TextView txtNotificationSubtitle;

  @NonNull
  public final TextView txtNotificationTitle;

  /**
   * The subclass writes this field in setSuscripcion before it requests a rebind.
   */
  @Bindable
  protected SuscriptionInfo mSuscripcion;

  /**
   * The parameter order decides which view lands in which field, so a subclass must pass the base
   * view, detail button, lower selector, date, subtitle and title in this order.
   */
  protected RowSuscriptionChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseView, ImageButton btnGoToDetail,
      LinearLayout lowerSelectorView, TextView txtNotificationDate,
      TextView txtNotificationSubtitle, TextView txtNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.btnGoToDetail = btnGoToDetail;
    this.lowerSelectorView = lowerSelectorView;
    this.txtNotificationDate = txtNotificationDate;
    this.txtNotificationSubtitle = txtNotificationSubtitle;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  public abstract void setSuscripcion(@Nullable SuscriptionInfo suscripcion);

  @Nullable
  public SuscriptionInfo getSuscripcion() {
    return mSuscripcion;
  }

  @NonNull
  public static RowSuscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSuscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSuscriptionChildBinding>inflateInternal(inflater, R.layout.row_suscription_child, root, attachToRoot, component);
  }

  @NonNull
  public static RowSuscriptionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSuscriptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSuscriptionChildBinding>inflateInternal(inflater, R.layout.row_suscription_child, null, false, component);
  }

  public static RowSuscriptionChildBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSuscriptionChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for row_suscription_child is cast to this type.
    return (RowSuscriptionChildBinding)bind(component, view, R.layout.row_suscription_child);
  }
}
