/*
 * Fills the subscription child row, where only txtNotificationDate is bound and it shows the
 * subscription's next-renewal string. setSuscripcion stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags and writes the text when bit 0x1 or the
 * refresh bit 0x2 is set. Fields inside SuscriptionInfo are not observed, so edits to it appear
 * only after setSuscripcion or invalidateAll.
 */
package com.zenvenor.sorianamovil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvenor.sorianamovil.R;

public class RowSuscriptionChildBindingImpl extends RowSuscriptionChildBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 6 come from ids, while slot 0 is the root and slot 1 is the date view, which is
    // found without an id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lower_selector_view, 2);
    sViewsWithIds.put(R.id.base_view, 3);
    sViewsWithIds.put(R.id.txt_notification_title, 4);
    sViewsWithIds.put(R.id.txt_notification_subtitle, 5);
    sViewsWithIds.put(R.id.btn_go_to_detail, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public RowSuscriptionChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots, matching the highest index (6) cast in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RowSuscriptionChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to the superclass parameter order: 3 is the base view, 6 the detail
    // button, 2 the lower selector, 1 the date, 5 the subtitle and 4 the title.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and the date view are cleared, because the views found by id are mapped
    // without a tag.
    this.txtNotificationDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 makes the next pass write the date text even when no subscription is set.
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
    // Only id 35 is accepted, and any other id returns false.
    if (35 == variableId) {
      setSuscripcion((com.zenvenor.sorianamovil.model.SuscriptionInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSuscripcion(@Nullable com.zenvenor.sorianamovil.model.SuscriptionInfo Suscripcion) {
    this.mSuscripcion = Suscripcion;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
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
      // Copying and clearing under the lock keeps bits that are set during the pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvenor.sorianamovil.model.SuscriptionInfo suscripcion = mSuscripcion;
    java.lang.String suscripcionNextRenovation = null;

    // The 0x3 mask covers the subscription bit and the refresh bit. After setSuscripcion the flags
    // are 0x1, and since 0x1 & 0x3 is 1 getNextRenovation is read and written.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null subscription leaves the text null, and that null is passed to setText.
        if (suscripcion != null) {
          // read suscripcion.nextRenovation
          suscripcionNextRenovation = suscripcion.getNextRenovation();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotificationDate, suscripcionNextRenovation);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): suscripcion
      flag 1 (0x2L): null
  flag mapping end*/
}
