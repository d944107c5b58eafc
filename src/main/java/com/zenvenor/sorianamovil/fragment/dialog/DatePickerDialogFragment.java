/*
 * Opens a DatePickerDialog preset to today. When the user sets a date, it builds a Date for
 * midnight local time on that day and passes it to the host activity together with the output id.
 * The output id is kept in the fragment arguments, so it is still there after the fragment is
 * recreated.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker. The chosen date goes to the host activity, which implements Callback, together
 * with the output id given to newInstance, so one screen can tell several date fields apart.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface Callback {
        void onDateSelected(int outputId, Date date);
    }

    private static final String FRAG_ARG_OUTPUT_ID = "FRAG_ARG_OUTPUT_ID";

    public static DatePickerDialogFragment newInstance(int outputId) {
        Bundle bundle = new Bundle(1);
        bundle.putInt(FRAG_ARG_OUTPUT_ID, outputId);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.getInstance() is the current moment in the default time zone; its year, month
        // and day preset the picker.
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(requireContext(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calling clear() zeroes the hour, minute, second and millisecond, so set(year, month,
        // dayOfMonth) gives 00:00:00.000 of that day; month is zero-based as in the picker, with 0
        // meaning January.
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, dayOfMonth);
        // A host that does not implement Callback gets nothing, and the chosen date is dropped.
        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onDateSelected(getArguments().getInt(FRAG_ARG_OUTPUT_ID), date.getTime());
        }
    }
}
