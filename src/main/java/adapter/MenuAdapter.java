/*
 * Shows a list of strings as white text rows and darkens the row whose index equals
 * selectedPosition. getView rebuilds each row's colours every time it is called, so the highlight
 * only moves when the list redraws its rows after a caller changes selectedPosition.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The drawer's entries, one text row each; the row at selectedPosition is highlighted.
 */
public class MenuAdapter extends ArrayAdapter<String> {
    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index.
     */
    public int selectedPosition;

    public MenuAdapter(Context context, List<String> menuItems) {
        super(context, android.R.layout.simple_list_item_1, menuItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTextColor(Color.WHITE);
        // 0x40000000 is black at alpha 0x40, about 25%. Every other row is reset to transparent
        // because a recycled convertView may still carry the highlight.
        row.setBackgroundColor(position == selectedPosition ? 0x40000000 : Color.TRANSPARENT);
        return row;
    }
}
