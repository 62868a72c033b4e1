// Stand-in for the pull-to-refresh library's list helpers in this project: a single-layout
// RecyclerView adapter over its own copy of the items, binding each row through a typed hook.
package com.scwang.smartrefresh.layout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final int layoutId;
    private final List<T> items = new ArrayList<>();
    private SmartViewHolder.OnItemClickListener clickListener;

    public SmartRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Looks the listener up at click time, so one set after rows exist still applies.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false),
                new SmartViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (clickListener != null) clickListener.onItemClick(view, position);
                    }
                });
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SmartRecyclerAdapter<T> refresh(Collection<T> collection) {
        items.clear();
        if (collection != null) items.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public SmartRecyclerAdapter<T> setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }
}
