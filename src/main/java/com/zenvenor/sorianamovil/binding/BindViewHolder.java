/*
 * Base RecyclerView holder that keeps a data binding and uses the binding's root as the item view.
 * The binding is reachable through the public field or getBindObject.
 */
package com.zenvenor.sorianamovil.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public T bindObject;

    public BindViewHolder(@NonNull T objectView) {
        super(objectView.getRoot());
        bindObject = objectView;
    }

    public T getBindObject() {
        return bindObject;
    }
}
