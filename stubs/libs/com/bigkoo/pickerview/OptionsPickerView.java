// Stand-in for Android-PickerView 2.x OptionsPickerView: a dialog of up to three linked wheels that hands back the chosen indexes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private String title;
    private boolean cancelable = true;
    private boolean[] cyclic = new boolean[3];
    private int[] select = new int[3];
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /**
     * The linkage flag is ignored here: the second and third wheels always follow the wheels
     * before them, while the library uses the flag to decide whether they do.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = new boolean[]{cyclic, cyclic, cyclic};
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
    }

    public void setSelectOptions(int option1) {
        select = new int[]{option1, 0, 0};
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select = new int[]{option1, option2, option3};
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a centred AlertDialog of NumberPickers rather than the library's own wheel panel that
     * slides up from the bottom of the screen.
     */
    public void show() {
        LinearLayout row = new LinearLayout(context);
        final NumberPicker[] wheels = new NumberPicker[items3 != null ? 3 : items2 != null ? 2 : 1];
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(wheels, 0, true);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheels, picker == wheels[0] ? 1 : 2, false);
            }
        };
        for (int i = 0; i < wheels.length - 1; i++) wheels[i].setOnValueChangedListener(relink);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int[] v = new int[3];
                        for (int i = 0; i < wheels.length; i++) v[i] = wheels[i].getValue();
                        if (listener != null) listener.onOptionsSelect(v[0], v[1], v[2]);
                    }
                })
                .show();
    }

    private void fill(NumberPicker[] wheels, int from, boolean initial) {
        for (int i = from; i < wheels.length; i++) {
            List<?> items = i == 0 ? items1 : i == 1 ? at(items2, wheels[0].getValue())
                    : at(at(items3, wheels[0].getValue()), wheels[1].getValue());
            if (items == null) items = Collections.emptyList();
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int j = 0; j < items.size(); j++) labels[j] = String.valueOf(items.get(j));
            NumberPicker p = wheels[i];
            p.setDisplayedValues(null);
            p.setMinValue(0);
            p.setMaxValue(labels.length - 1);
            p.setDisplayedValues(labels);
            p.setValue(initial ? Math.min(select[i], labels.length - 1) : 0);
            p.setWrapSelectorWheel(cyclic[i]);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
