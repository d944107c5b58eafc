/*
 * Wraps a RecyclerView in a data-bound layout whose visible part follows an integer state held in
 * the binding, along with the empty and error texts and the button title. The view makes itself
 * the binding's presenter, so the layout's reload button ends in onReloadClicked, which passes the
 * click on to the registered callback. Callers set the adapter, texts and callback, then move the
 * state with updateRecyclerState as their load ends.
 */
package com.zenvenor.sorianamovil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.databinding.WorkingRecyclerBinding;

/**
 * A list with the states a loaded list goes through: 1 loading (a spinner), 2 error (title,
 * message and a button that asks the callback to reload), 3 empty (title and message) and
 * 4 content (the list). It starts loading.
 */
public class WorkingRecyclerView extends FrameLayout {

    /**
     * Implemented by the owner of the list, to start its load again from the error state.
     */
    public interface RecyclerCallback {
        void onReloadClicked();
    }

    private final WorkingRecyclerBinding binding;
    private RecyclerCallback callback;

    public WorkingRecyclerView(Context context) {
        this(context, null);
    }

    public WorkingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = WorkingRecyclerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setPresenter(this);
        binding.setState(1);
    }

    public void setCallbackListener(RecyclerCallback callback) {
        this.callback = callback;
    }

    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        binding.workingRecycler.setLayoutManager(layoutManager);
        binding.workingRecycler.setAdapter(adapter);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        binding.workingRecycler.addOnScrollListener(listener);
    }

    public void updateRecyclerState(int state) {
        binding.setState(state);
    }

    public void setEmptyTexts(String title, String message) {
        binding.setEmptyTitle(title);
        binding.setEmptyMessage(message);
    }

    public void setErrorTexts(String title, String message) {
        binding.setErrorTitle(title);
        binding.setErrorMessage(message);
    }

    public void setButtonText(String text) {
        binding.setButtonTitle(text);
    }

    /**
     * The error state's button.
     */
    public void onReloadClicked() {
        // Clicks before setCallbackListener, or after it is given null, are dropped.
        if (callback != null) {
            callback.onReloadClicked();
        }
    }
}
