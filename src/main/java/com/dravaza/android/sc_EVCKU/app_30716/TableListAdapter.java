/*
 * Shows the activity's operations in a list, one plain text row for each Operation, built from its
 * two operands, its operator and its result.
 */
package com.dravaza.android.sc_EVCKU.app_30716;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the open table, read from the activity's own operations list, e.g. "7 x 3 = 21".
 */
public class TableListAdapter extends ArrayAdapter<Operation> {

    public TableListAdapter(AppActivity activity) {
        // simple_list_item_1 is a layout whose root is a single TextView, so each row is one text
        // line.
        super(activity, android.R.layout.simple_list_item_1, activity.operations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates the row or reuses convertView, so the cast holds only while the
        // layout above is used.
        TextView row = (TextView) super.getView(position, convertView, parent);
        Operation op = getItem(position);
        // This text replaces the row's default toString text.
        row.setText(op.firstOperand + " " + op.operation + " " + op.secondOperand + " = " + op.result);
        return row;
    }
}
