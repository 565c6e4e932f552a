/*
 * Fills a grid from two parallel resource string arrays, one holding labels and one holding page
 * classes, and opens the page at the clicked position through ActivityLauncher. The label array
 * sets how many cells there are and what each says. Each cell asks the shared iconLoader for the
 * icon at its position. onDestroy releases what the loader holds.
 */
package com.mivorio.dev24957.app43275;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Dashboard: a grid of the app's pages, each with its label and icon; a click opens the page.
 */
public class Activity000 extends SherlockActivity {

    IconLoader iconLoader;
    /**
     * classes[i] and labels[i] describe the same page; classes must have at least as many entries
     * as labels, since the cell count comes from labels alone.
     */
    private String[] classes;
    private String[] labels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_000);

        classes = getResources().getStringArray(R.array.activity_000_classes);
        labels = getResources().getStringArray(R.array.activity_000_labels);
        // Built before the adapter is set, because getView uses it as soon as the grid lays out
        // its cells.
        iconLoader = new IconLoader(new LruDrawableCache(this), this);

        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                // One cell per label, so an empty label array gives an empty grid.
                return labels.length;
            }

            public Object getItem(int position) {
                return labels[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a cell the grid recycled; otherwise it inflates a new one without
                // attaching it, because the grid adds the returned view itself.
                View item = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.activity_000_item, parent, false);
                ((TextView) item.findViewById(R.id.label)).setText(labels[position]);
                ImageView icon = (ImageView) item.findViewById(R.id.icon);
                // The tag ties the view to this request; a recycled view drops older icons.
                icon.setTag(position);
                iconLoader.loadIcon(position, new ImageViewTarget(icon, position));
                return item;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both arrays; for example, the second cell (position 1)
                // launches classes[1] with labels[1].
                ActivityLauncher.launch(Activity000.this, classes[position], labels[position]);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Called on the way out so the loader's held icons do not outlive the dashboard.
        iconLoader.recycleArray();
        super.onDestroy();
    }
}
