/*
 * Gives typed access to the card name dialog layout: the editable name field and a presenter
 * reference that the concrete binding routes button clicks to. All inflate and bind overloads
 * resolve to inflateInternal or bind with the dialog_register_card_name layout id. Those without a
 * component argument first fill in the default component from DataBindingUtil. Callers read the
 * typed name from editCardName directly, because nothing here binds its text.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.RegisterCardNameDialogFragment;

/**
 * Binding for the new card name dialog: the name field.
 */
public abstract class DialogRegisterCardNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCardName;

  /**
   * Null until setPresenter runs; the click handler reads it at click time, so a click before then
   * does nothing.
   */
  @Bindable
  protected RegisterCardNameDialogFragment mPresenter;

  protected DialogRegisterCardNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCardName = editCardName;
  }

  /**
   * The concrete setter records the fragment and marks its dirty bit; the listeners look up the
   * presenter on each click.
   */
  public abstract void setPresenter(@Nullable RegisterCardNameDialogFragment presenter);

  @Nullable
  public RegisterCardNameDialogFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogRegisterCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegisterCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRegisterCardNameBinding>inflateInternal(inflater, R.layout.dialog_register_card_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRegisterCardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegisterCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached root: no parent is given and attachToRoot is false.
    return ViewDataBinding.<DialogRegisterCardNameBinding>inflateInternal(inflater, R.layout.dialog_register_card_name, null, false, component);
  }

  public static DialogRegisterCardNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRegisterCardNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRegisterCardNameBinding)bind(component, view, R.layout.dialog_register_card_name);
  }
}
