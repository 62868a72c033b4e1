// Stand-in for the pull-to-refresh library's list helpers in this project: a RecyclerView holder
// that forwards item clicks and finds child views with a typed lookup.
package com.scwang.smartrefresh.layout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SmartViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SmartViewHolder(final View itemView, final OnItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onItemClick(itemView, position);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }
}
