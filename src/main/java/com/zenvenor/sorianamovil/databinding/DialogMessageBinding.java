/*
 * Declares the binding type for dialog_message. It has two public TextViews, for the title and the
 * message, and three variables: presenter, title and message. The subclass setters store each
 * variable and request a rebind, and the binding pass then pushes title and message into these
 * TextViews. The presenter is read only when the accept button is clicked. All inflate and bind
 * overloads resolve to R.layout.dialog_message.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;

/**
 * Base type for the message dialog: a title, a message and an accept button.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {
  /**
   * Receives slot 2 from the subclass; it shows mMessage.
   */
  @NonNull
  public final TextView txtDialogMessage;

  /**
   * Receives slot 1; it shows mTitle and also takes the result of the empty-title check.
   */
  @NonNull
  public final TextView txtDialogTitle;

  @Bindable
  protected MessageDialogFragment mPresenter;

  /**
   * Besides being shown, this value is tested with TextUtils.isEmpty in the subclass, so null and
   * "" are handled alike.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  /**
   * The order is message then title, and the subclass passes slot 2 then slot 1. Swapping the
   * arguments would put the title text in the message view.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  public abstract void setPresenter(@Nullable MessageDialogFragment presenter);

  @Nullable
  public MessageDialogFragment getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented in the subclass, which also flags bit 0x2 so the next pass refreshes the title
   * view.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The subclass flags bit 0x4, so only the message view is refreshed for this change.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach; the caller adds the root view.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_message; the library result is cast to this type.
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
