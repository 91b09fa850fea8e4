/* Stand-in for RongCloud IMKit's widget.adapter.BaseAdapter: a ListAdapter over an ArrayList field mList, building rows with newView/bindView. */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected ArrayList<T> mList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View view, int position, T data);

    public void add(T item) {
        mList.add(item);
    }

    public void add(T item, int position) {
        mList.add(position, item);
    }

    public void addCollection(Collection<T> items) {
        mList.addAll(items);
    }

    public void remove(int position) {
        mList.remove(position);
    }

    public void removeAll() {
        mList.clear();
    }

    public int findPosition(T item) {
        return mList.indexOf(item);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }
}
