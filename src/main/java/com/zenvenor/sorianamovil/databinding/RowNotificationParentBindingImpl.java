/*
 * Fills the notification parent row by showing the notification's title in the title text view,
 * while the other views are only passed to the superclass for callers to use. setNotification sets
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags and writes the title
 * when bit 0x1 or the full-refresh bit 0x4 is set. setPresenter only stores the adapter.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class RowNotificationParentBindingImpl extends RowNotificationParentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The views found by id fill slots 2 to 5, while slot 0 is the root and slot 1 is the title,
    // which is found without an id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lower_selector_view, 2);
    sViewsWithIds.put(R.id.base_view, 3);
    sViewsWithIds.put(R.id.txt_notification_date, 4);
    sViewsWithIds.put(R.id.btn_open_detail, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public RowNotificationParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots, matching the highest index (5) cast in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RowNotificationParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to match the superclass parameter order: 3 is the base view, 5 the
    // open-detail button, 2 the lower selector, 4 the date and 1 the title.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and the title are cleared here, because the views found by id are mapped
    // without a tag.
    this.txtNotificationTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full refresh sets 0x4, which is included in the 0x5 mask that executeBindings tests.
      mDirtyFlags = 0x4L;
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
    // Id 26 routes to setNotification and id 31 to setPresenter, and any other id returns false.
    if (26 == variableId) {
      setNotification((com.zenvenor.sorianamovil.model.Notification) variable);
    }
    else if (31 == variableId) {
      setPresenter((com.zenvenor.sorianamovil.adapter.NotificationsAdapter) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.zenvenor.sorianamovil.adapter.NotificationsAdapter Presenter) {
    // Stores the adapter without touching mDirtyFlags or requesting a rebind, and executeBindings
    // does not read it.
    this.mPresenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits set by concurrent setters for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvenor.sorianamovil.model.Notification notification = mNotification;
    java.lang.String notificationTitle = null;

    // The 0x5 mask is the notification bit 0x1 plus the refresh bit 0x4. A setNotification on an
    // idle binding leaves 0x1, and since 0x1 & 0x5 is 1 the title is read and written.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null notification leaves the title null, and that null is what setText receives.
        if (notification != null) {
          // read notification.title
          notificationTitle = notification.getTitle();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotificationTitle, notificationTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notification
      flag 2 (0x4L): null
  flag mapping end*/
}
