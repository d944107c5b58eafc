package com.zenvenor.sorianamovil.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zenvenor.sorianamovil.R;

public class AttributeUtils {
    private static final String LOG_TAG = "AttributeUtils";

    //BindingAdapter helps to retrieve additional attributes from the layout file only by writing the static utility methods you can easily add any type of attribute you want to support in xml.

    @BindingAdapter("app:visibleAdapter")
    public static void visibleAdapter(View view, boolean isEnabled) {
        // INVISIBLE keeps the view's space in the layout, unlike gone and shows below.
        view.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("app:gone")
    public static void gone(View view, boolean value) {
        // This is the inverse of shows: true removes the view from the layout.
        view.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("app:shows")
    public static void shows(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("app:textLinkAdapter")
    public static void textLinkAdapter(TextView view, boolean hasUnderline) {
        // false leaves the current text color as it is, so a reused view keeps the accent color.
        if (hasUnderline)
            view.setTextColor(view.getResources().getColor(R.color.colorAccent));
    }

    @BindingAdapter("app:setImageResource")
    public static void setImageResource(ImageView imageView, int resource) {
        // 0 means no resource: the existing image and scale type are left untouched.
        if (resource != 0 ){
            imageView.setImageResource(resource);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
