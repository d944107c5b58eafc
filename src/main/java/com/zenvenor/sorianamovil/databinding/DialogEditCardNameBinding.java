/*
 * Abstract binding for dialog_edit_card_name that exposes the card name TextInputEditText and its
 * TextInputLayout as public fields. It also holds one bindable variable, the
 * EditCardNameDialogFragment presenter. The concrete subclass resolves the two fields and
 * implements setPresenter. Static inflate and bind overloads create or wrap the layout, and the
 * ones without a component argument use DataBindingUtil's default component.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.EditCardNameDialogFragment;

/**
 * Binding for dialog_edit_card_name: the new name field with its input layout, and the
 * presenter whose accept and cancel methods the two buttons call.
 */
public abstract class DialogEditCardNameBinding extends ViewDataBinding {
  /**
   * The text entry inside txtInputCardName; both fields are final and set once by the subclass
   * constructor.
   */
  @NonNull
  public final TextInputEditText edtCardName;

  @NonNull
  public final TextInputLayout txtInputCardName;

  /**
   * Looked up at click time, so it may be set after the click listeners are attached.
   */
  @Bindable
  protected EditCardNameDialogFragment mPresenter;

  /**
   * Parameter order is edtCardName then txtInputCardName; the subclass passes array slots 4 and 3
   * to match.
   */
  protected DialogEditCardNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtCardName, TextInputLayout txtInputCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCardName = edtCardName;
    this.txtInputCardName = txtInputCardName;
  }

  public abstract void setPresenter(@Nullable EditCardNameDialogFragment presenter);

  @Nullable
  public EditCardNameDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogEditCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditCardNameBinding>inflateInternal(inflater, R.layout.dialog_edit_card_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditCardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditCardNameBinding>inflateInternal(inflater, R.layout.dialog_edit_card_name, null, false, component);
  }

  public static DialogEditCardNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditCardNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated dialog_edit_card_name.
    return (DialogEditCardNameBinding)bind(component, view, R.layout.dialog_edit_card_name);
  }
}
