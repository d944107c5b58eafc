/*
 * Ties the plan purchase item layout to a SuscriptionPlan and an ItemBuySuscription presenter. The
 * four views that have ids are exposed as final fields, so callers can reach them without lookups.
 * The two bindable variables are kept here but set only through abstract setters, so the subclass
 * can mark them changed and schedule a rebind. The static inflate overloads load
 * R.layout.item_buy_suscription, and bind wraps a view that has already been inflated from that
 * layout.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.ItemBuySuscription;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

public abstract class ItemBuySuscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button buyButton;

  @NonNull
  public final LinearLayout containerLabels;

  @NonNull
  public final ConstraintLayout foot;

  @NonNull
  public final TextView namePlan;

  /**
   * Read through getPresenter. It is written only by the subclass setter, so every change is
   * followed by a property notification and a rebind request.
   */
  @Bindable
  protected ItemBuySuscription mPresenter;

  @Bindable
  protected SuscriptionPlan mItem;

  /**
   * The subclass passes the views in the order it pulled them out of the layout. _localFieldCount
   * is the number of observable fields the superclass must track, which the subclass gives as 0.
   */
  protected ItemBuySuscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyButton, LinearLayout containerLabels, ConstraintLayout foot, TextView namePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.containerLabels = containerLabels;
    this.foot = foot;
    this.namePlan = namePlan;
  }

  public abstract void setPresenter(@Nullable ItemBuySuscription presenter);

  @Nullable
  public ItemBuySuscription getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable SuscriptionPlan item);

  @Nullable
  public SuscriptionPlan getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component. The
    // deprecated overloads pass a component straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater. With true, the inflated layout is added to root
    // as well as returned.
    return ViewDataBinding.<ItemBuySuscriptionBinding>inflateInternal(inflater, R.layout.item_buy_suscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuySuscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuySuscriptionBinding>inflateInternal(inflater, R.layout.item_buy_suscription, null, false, component);
  }

  @NonNull
  public static ItemBuySuscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuySuscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_buy_suscription. A view from
    // another layout would not produce this binding type.
    return (ItemBuySuscriptionBinding)bind(component, view, R.layout.item_buy_suscription);
  }
}
