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
 * Binding for activity_agreement. It holds the included toolbar binding and the phone list. Both
 * fields are final and assigned once in the constructor.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final DefaultToolbarBinding included;

  @NonNull
  public final WorkingRecyclerView workingRecyclerPhoneList;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. For this layout it is
   * the toolbar binding.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultToolbarBinding included, WorkingRecyclerView workingRecyclerPhoneList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.workingRecyclerPhoneList = workingRecyclerPhoneList;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root and root must not be null.
   * Otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the two-arg version of this method: {@code DataBindingUtil.inflate(layoutInflater,
   * R.layout.activity_agreement, root, attachToRoot)}
   */
  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the single-arg version of this method: {@code DataBindingUtil.inflate(layoutInflater,
   * R.layout.activity_agreement, null, false)}
   */
  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, null, false, bindingComponent);
  }

  /**
   * The view must be the root inflated from activity_agreement, because the layout id is checked
   * against it.
   */
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is purely for backwards compatibility and not recommended. Instead use
   * the single-arg version: {@code DataBindingUtil.bind(view)}
   */
  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAgreementBinding)bind(bindingComponent, view, R.layout.activity_agreement);
  }
}
