/*
 * Adapts a View click to a shared callback: each instance holds a listener and an integer id, and
 * onClick passes that id on with the clicked view.
 */
package com.zenvenor.sorianamovil.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int i, View view);
    }
}
