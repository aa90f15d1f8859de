/*
 * Caches the five text views of one list row, looked up once by ids from ViewInfo so that binding
 * need not search the view tree again.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import resources.ViewInfo;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView summaryView;
    public TextView dateView;
    public TextView authorView;
    public TextView countView;

    public ItemViewHolder(View itemView) {
        // findViewById returns null when the row layout lacks an id, so any of these fields can be
        // null.
        super(itemView);
        titleView = itemView.findViewById(ViewInfo.titleId);
        summaryView = itemView.findViewById(ViewInfo.summaryId);
        dateView = itemView.findViewById(ViewInfo.dateId);
        authorView = itemView.findViewById(ViewInfo.authorId);
        countView = itemView.findViewById(ViewInfo.countId);
    }
}
