/*
 * Shows a notification's message in the row's single text view. setNotification stores the model,
 * sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then copies and clears the
 * flags and, when bit 0x1 or the full-refresh bit 0x2 is set, writes getMessage() into
 * mboundView1. No field is observed, so changes inside a Notification appear only after
 * setNotification or invalidateAll is called again.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowNotificationChildBindingImpl extends RowNotificationChildBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.TextView mboundView1;

  public RowNotificationChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots, 0 for the root LinearLayout and 1 for the text view, with no includes
    // and no views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RowNotificationChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed local fields, so onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 so the first pass writes the text, and a still-null notification
    // yields null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 26 is accepted, and any other id returns false.
    if (26 == variableId) {
      setNotification((com.zenvenor.sorianamovil.model.Notification) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotification(@Nullable com.zenvenor.sorianamovil.model.Notification Notification) {
    this.mNotification = Notification;
    synchronized(this) {
      // Bit 0x1 records that the notification changed, and executeBindings tests it through its
      // 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a setter called during the pass set bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvenor.sorianamovil.model.Notification notification = mNotification;
    java.lang.String notificationMessage = null;

    // The 0x3 mask covers the notification bit and the refresh bit. After construction the flags
    // are 0x2, and since 0x2 & 0x3 is 2 the message is read and written.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null notification leaves notificationMessage null, and that null is passed on to
        // setText.
        if (notification != null) {
          // read notification.message
          notificationMessage = notification.getMessage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, notificationMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notification
      flag 1 (0x2L): null
  flag mapping end*/
}
